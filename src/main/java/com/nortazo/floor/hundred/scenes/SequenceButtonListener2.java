/*
 * Handles one of the three buttons in SequencePuzzleScene: each press spins the button once and
 * tests it against progress, the counter this listener shares with the scene.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class SequenceButtonListener2 extends com.badlogic.gdx.f.a.c.e {
    final SequencePuzzleScene scene;
    private final int index;
    SequenceButtonListener2(SequencePuzzleScene scene, int idx) {
	   this.scene = scene;
	   this.index = idx;
    }
    @Override
    public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
	   Timeline.createSequence().beginParallel()
	   .push(Tween.set(this.scene.buttons[index], ActorAccessor.ROTATION)
	   .target(0.0F).ease(Linear.INOUT)).push(Tween.to(this.scene.buttons[index], ActorAccessor.ROTATION, 0.5F)
	   .target(360.0F).ease(Linear.INOUT)).end().start(this.scene.tweenManager);
	   // Captured before any change, so the doors open only on the press that takes progress to 7
	   // and not on later presses.
	   final boolean wasSolved = this.scene.progress >= 7;
	   // A press is right when buttonAnswers[index] equals progress; e.g. with progress 2, a
	   // button whose answer is 2 calls a(true) on step 2 and moves progress to 3.
	   if(this.scene.progress != this.scene.buttonAnswers[index]) {
		  // Once the puzzle is solved a wrong press changes nothing; before that it resets
		  // progress to 0 and calls a(false) on all seven step actors.
		  if(this.scene.progress < 7) {
			 SoundManager.getInstance().playError();
			 this.scene.progress = 0;

			 for(int id = 0; id < this.scene.sequenceActors.length; ++id) {
				this.scene.sequenceActors[id].a(false);
			 }
		  }
	   } else {
		  SoundManager.getInstance().playEat();
		  this.scene.sequenceActors[this.scene.progress].a(true);
		  ++this.scene.progress;
	   }
	   if(!wasSolved && this.scene.progress == 7) {
		  SoundManager.getInstance().playDoorOpen();
		  Timeline.createSequence().beginParallel()
		  .push(Tween.to(this.scene.doors[0], ActorAccessor.SCALE, 1.2F)
		  .target(0.0F, 1.0F).ease(Linear.INOUT))
		  .push(Tween.to(this.scene.doors[1], ActorAccessor.SCALE, 1.2F)
		  .target(0.0F, 1.0F).ease(Linear.INOUT)).end().setCallback(new SequenceCompleteCallback(this)).start(this.scene.tweenManager);
	   }

	   return super.a(event, x, y, pointer, button);
    }
}
