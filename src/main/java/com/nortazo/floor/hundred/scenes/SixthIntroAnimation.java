/*
 * Runs when BottleTapListener's door-opening timeline completes. It adds arrowImage to the stage,
 * fades its alpha to 1 over 2 s ending in SixthFadeDoneCallback, and attaches SixthExitListener.
 * It then starts a pulse to 0.9 scale and back, 0.7 s each way, repeated with no end.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class SixthIntroAnimation implements TweenCallback {

	final SixthScene scene;
	SixthIntroAnimation(SixthScene s) { 
		this.scene = s;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {

		// rendo visibile la freccia
		scene.stage.a(scene.arrowImage);
		scene.arrowImage.a(1, 1, 1, 0);
		// Fade and pulse are separate timelines on the same tweenManager, so they overlap.
		Timeline.createSequence().beginSequence()
		.push(Tween.to(scene.arrowImage, ActorAccessor.ALPHA, 2).target(1).ease(Linear.INOUT))
		.end().setCallback(new SixthFadeDoneCallback(scene)).start(scene.tweenManager);
		scene.arrowImage.a(new SixthExitListener(scene));
		scene.arrowImage.g();
		
		// animazione "pulsare" la freccia
		Timeline.createSequence()
			.beginSequence()
			.push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT))
			.push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7f).target(1, 1).ease(Linear.INOUT))
			.end().repeat(Tween.INFINITY, 0).start(scene.tweenManager);
	}
	
}
