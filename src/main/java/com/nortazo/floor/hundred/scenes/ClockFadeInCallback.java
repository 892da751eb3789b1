/*
 * Runs when the clock door has opened: it adds the exit arrow at zero alpha, fades it in over 2 s
 * and starts an endless pulse between 0.9 and full scale, 0.7 s each way, all on the scene's tween
 * manager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class ClockFadeInCallback implements TweenCallback {
	final ClockDoorScene scene;

	ClockFadeInCallback(final ClockDoorScene scene) {
		this.scene = scene;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		scene.stage.addActor(scene.arrowActor);
		scene.arrowActor.setColor(1, 1, 1, 0);
		Timeline.createSequence().beginSequence().push(Tween.to(scene.arrowActor, ActorAccessor.ALPHA, 2).target(1).ease(Linear.INOUT)).end().setCallback(new ClockDoorIdleCallback(scene))
				.start(scene.tweenManager);
		// The listener is attached before the fade ends, so the arrow can be tapped while it is
		// still fading in.
		scene.arrowActor.addListener(new ClockArrowClickListener(scene));
		scene.arrowActor.getY();
		Timeline
				.createSequence()
				.beginSequence()
				.push(Tween.to(scene.arrowActor, ActorAccessor.SCALE, .7f).target(.9f, .9f).ease(Linear.INOUT))
				.push(Tween.to(scene.arrowActor, ActorAccessor.SCALE, .7f).target(1, 1).ease(Linear.INOUT)).end()
				.repeat(Tween.INFINITY, 0f)
				.start(scene.tweenManager);
	}

}
