/*
 * Runs when both door tweens of the sequence puzzle finish: it passes the arrow to stage.a, fades
 * it to alpha 1 over 2 seconds ending in SequenceSceneEndCallback, attaches
 * SequenceArrowClickListener2 and starts a pulse.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class SequenceCompleteCallback implements TweenCallback {
    final SequenceButtonListener2 buttonListener;

    SequenceCompleteCallback(SequenceButtonListener2 listener) {
	   this.buttonListener = listener;
    }

    @Override
    public final void onEvent(int eventType, BaseTween source) {
	   SequencePuzzleScene scene = this.buttonListener.scene;
	   scene.stage.a(scene.arrow);
	   scene.arrow.a(1.0F, 1.0F, 1.0F, 0.0F);
	   Timeline.createSequence().beginSequence()
	   .push(Tween.to(scene.arrow, ActorAccessor.ALPHA, 2.0F)
	   .target(1.0F).ease(Linear.INOUT)).end().setCallback
	   (new SequenceSceneEndCallback(scene)).start(scene.tweenManager);
	   scene.arrow.a(new SequenceArrowClickListener2(scene));
	   scene.arrow.g();
	   // The pulse goes from scale 1 to 0.9 and back, 0.7 s each way, and repeat(-1) keeps it
	   // looping while tweenManager is updated.
	   Timeline.createSequence().beginSequence().push(Tween.to(scene.arrow, 
			    ActorAccessor.SCALE, 0.7F).target(0.9F, 0.9F).ease(Linear.INOUT)).
				 push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().repeat(-1, 0.0F).start(scene.tweenManager);
    }
}
