/*
 * Runs once both door tweens of the key puzzle finish and brings in the exit arrow: it passes the
 * arrow to stage.a, fades it in, attaches ArrowClickListener2 and starts a looping pulse.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class KeyCompleteCallback implements TweenCallback {
    final KeyTouchListener keyListener;
    KeyCompleteCallback(KeyTouchListener listener) {
	   keyListener = listener;
    }
    @Override
    public final void onEvent(int idx, BaseTween event) {
	   KeyPuzzleScene scene = keyListener.keyActor.scene;
	   scene.stage.a(scene.arrow);
	   scene.arrow.a(1.0F, 1.0F, 1.0F, 0.0F);
	   // The fade ends at alpha 1 after 2 seconds and then calls KeySceneEndCallback.
	   Timeline.createSequence().beginSequence()
			 .push(Tween.to(scene.arrow, ActorAccessor.ALPHA, 2.0F).target(1.0F).ease(Linear.INOUT))
			 .end().setCallback(new KeySceneEndCallback(scene)).start(scene.tweenManager);
	   scene.arrow.a(new ArrowClickListener2(scene));
	   scene.arrow.g();
	   // The pulse goes from scale 1 to 0.9 and back, 0.7 s each way, and repeat(-1) keeps it
	   // looping for as long as the scene's tweenManager is updated.
	   Timeline.createSequence().beginSequence()
			 .push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7F).target(0.9F, 0.9F).ease(Linear.INOUT))
			 .push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT))
			 .end().repeat(-1, 0.0F).start(scene.tweenManager);
    }
}
