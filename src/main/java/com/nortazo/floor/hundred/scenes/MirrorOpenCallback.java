/*
 * Runs when the mirror door has opened and reaches the scene through the code button listener that
 * started the tween. It adds the exit arrow at zero alpha, fades it in over 2 s and pulses it
 * between 0.9 and full scale forever.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class MirrorOpenCallback implements TweenCallback {
	final MirrorCodeButtonListener button;

	MirrorOpenCallback(final MirrorCodeButtonListener button) {
		this.button = button;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		MirrorDoorScene scene = button.scene;
		scene.stage.addActor(scene.fadeActor);
		scene.fadeActor.setColor(1, 1, 1, 0);
		Timeline.createSequence().beginSequence().push(Tween.to(scene.fadeActor, ActorAccessor.ALPHA, 2).target(1).ease(Linear.INOUT)).end().setCallback(new MirrorIdleCallback(scene))
		.start(scene.tweenManager);
		// The listener is attached before the fade ends, so the arrow responds to taps while it is
		// still fading in.
		scene.fadeActor.addListener(new MirrorArrowClickListener(scene));
		scene.fadeActor.getY();
		Timeline
		.createSequence()
		.beginSequence()
		.push(Tween.to(scene.fadeActor, ActorAccessor.SCALE, .7f).target(.9f, .9f).ease(Linear.INOUT))
		.push(Tween.to(scene.fadeActor, ActorAccessor.SCALE, .7f).target(1, 1).ease(Linear.INOUT)).end()
		.repeat(Tween.INFINITY, 0f)
		.start(scene.tweenManager);
	}

}
