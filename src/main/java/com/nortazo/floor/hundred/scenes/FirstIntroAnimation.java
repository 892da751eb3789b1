/*
 * Reveals ShakeScene's exit arrow when a tween completes: it adds arrowButton to the stage, fades
 * its alpha to 1 over 2 s and attaches FirstExitListener. It then starts an endless pulse down to
 * 0.9 scale and back, 0.7 s each way, which makes 1.4 s per cycle.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class FirstIntroAnimation implements TweenCallback {
	
	final ShakeScene scene;
	FirstIntroAnimation(ShakeScene s) {this.scene = s;}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// rendo visibile la freccia
		scene.stage.a(scene.arrowButton);
		scene.arrowButton.a(1, 1, 1, 0);
		// Fade and pulse are separate timelines on the same tweenManager, so they play at the same
		// time rather than one after the other.
		Timeline.createSequence().beginSequence()
		.push(Tween.to(scene.arrowButton, ActorAccessor.ALPHA, 2).target(1).ease(Linear.INOUT))
		.end().setCallback(new FirstFadeDoneCallback(scene)).start(scene.tweenManager);
		// listener per la freccia
		scene.arrowButton.a(new FirstExitListener(scene));
		scene.arrowButton.g();
		
		// animazione "pulsare" la freccia
				Timeline.createSequence()
					.beginSequence()
					.push(Tween.to(scene.arrowButton, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT))
					.push(Tween.to(scene.arrowButton, ActorAccessor.SCALE, 0.7f).target(1, 1).ease(Linear.INOUT))
					.end().repeat(Tween.INFINITY, 0).start(scene.tweenManager);
	}
	
}
