/*
 * Moves one key of KeyPuzzleScene with pointer 0 and judges where it is let go. The boolean a
 * accepts only pointer 0 for keys not yet placed, the four-argument a moves the key to the event
 * point, and b checks the drop against the scene's nextIndex, solutionOrder and tolerance. A right
 * drop fixes the key in its slot, advances nextIndex and, on the seventh, opens the doors; a wrong
 * one sends the key back.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class KeyTouchListener extends com.badlogic.gdx.f.a.h {
    final KeyActor keyActor;
    private final int index;
    KeyTouchListener(KeyActor actor, int index) {
	   keyActor = actor;
	   this.index = index;
    }
    @Override
    public final void a(com.badlogic.gdx.f.a.f e, float x, float y, int pointer) {
	   super.a(e, x, y, pointer);
	   // Only after launch, and only for keys not yet placed, does the key follow the event point,
	   // centred by half of h() and i().
	   if (pointer == 0 && index >= keyActor.scene.nextIndex && keyActor.scene.animating) {
		  keyActor.a(e.j() - keyActor.h() / 2.0F, e.k() - keyActor.i() / 2.0F);
	   }
    }
    @Override
    public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
	   // Keys with an index below nextIndex are already placed and are refused here, as is every
	   // pointer but 0.
	   if (pointer != 0 || index < keyActor.scene.nextIndex) {
		  return false;
	   } else {
		  return true;
	   }
    }
    @Override
    public final void b(com.badlogic.gdx.f.a.f e, float x, float y, int p, int b) {
	   super.b(e, x, y, p, b);
	   if (p == 0 && index >= keyActor.scene.nextIndex && keyActor.scene.animating) {
		  KeyPuzzleScene ul = keyActor.scene;
		  int base = index;
		  int id = ul.solutionOrder[ul.nextIndex];
		  // Both values from f() and g() must lie within tolerance of slot
		  // solutionOrder[nextIndex]; e.g. at nextIndex 1 the target is slot 4 (130, 391), so x
		  // must be 70 to 190 and y 331 to 451.
		  boolean left = ul.keys[base].f() <= ul.slotX[id] + ul.tolerance && ul.keys[base].f() >= ul.slotX[id] - ul.tolerance;
		  boolean top = ul.keys[base].g() <= ul.slotY[id] + ul.tolerance && ul.keys[base].g() >= ul.slotY[id] - ul.tolerance;
		  // Any later key can be moved, but only key nextIndex can be right, so any other key
		  // fails here and returns to its start.
		  boolean correct = left && top && base == ul.nextIndex;
		  if (correct) {
			 int k = keyActor.scene.solutionOrder[keyActor.scene.nextIndex];
			 SoundManager.getInstance().playSnap();
			 keyActor.scene.keys[index].a(11);
			 keyActor.b(keyActor.scene.slotX[k]);
			 keyActor.c(keyActor.scene.slotY[k]);
			 Timeline.createSequence().beginSequence()
			 .push(Tween.to(keyActor.scene.keys[index], ActorAccessor.SCALE, 0.5F).target(0.95F, 0.95F).ease(Linear.INOUT))
			 .push(Tween.to(keyActor.scene.keys[index], ActorAccessor.SCALE, 0.5F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().repeat(-1, 0.0F).start(keyActor.scene.tweenManager);
			 ++keyActor.scene.nextIndex;
			 // nextIndex reaching 7 means every key is placed; both doors then go to zero x scale
			 // over 1.2 s before KeyCompleteCallback runs.
			 if (keyActor.scene.nextIndex == keyActor.scene.solutionOrder.length) {
				SoundManager.getInstance().playDoorOpen();
				for (int i = 0; i < keyActor.scene.keys.length; i++) {
				    keyActor.scene.keys[i].a();
				}
				Timeline.createSequence().beginParallel()
				    .push(Tween.to(keyActor.scene.doors[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT))
				    .push(Tween.to(keyActor.scene.doors[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT))
				    .end().setCallback(new KeyCompleteCallback(this)).start(keyActor.scene.tweenManager);
			 }
		  } else {
			 SoundManager.getInstance().playError();
			 // A wrong drop glides back to startX/startY over 1 s and leaves nextIndex unchanged.
			 Timeline.createSequence().beginSequence()
			 .push(Tween.to(keyActor.scene.keys[index], ActorAccessor.POSITION, 1.0F).target(keyActor.scene.startX[index], keyActor.scene.startY[index]).ease(Linear.INOUT))
			 .end().start(keyActor.scene.tweenManager);
		  }
	   }
    }
}
