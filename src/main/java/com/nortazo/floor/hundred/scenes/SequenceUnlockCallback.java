/*
 * Runs when the button-sequence doors finish opening, and reveals the arrow. It passes the scene's
 * arrow image to the stage and fades its alpha to 1 over 2 seconds, with
 * ButtonSequenceSceneCallback as the end callback. It then attaches ButtonSequenceExitListener and
 * starts an endless pulse to scale 0.9 and back, 0.7 seconds each way.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class SequenceUnlockCallback
	implements TweenCallback
{

	final SequenceButtonListener4 clickListener;

	SequenceUnlockCallback(SequenceButtonListener4 clickListener)
	{
		super();
		this.clickListener = clickListener;
	}

	@Override
	public void onEvent(int i, BaseTween basetween)
	{
		final ButtonSequenceScene scene = clickListener.scene;
		scene.stage.a(scene.buttonImage);
		scene.buttonImage.a(1.0F, 1.0F, 1.0F, 0.0F);
		((Timeline) Timeline.createSequence().beginSequence()
				.push(Tween.to(scene.buttonImage, ActorAccessor.ALPHA, 2.0F).target(1.0F)
						.ease(Linear.INOUT)).end()
				.setCallback(new ButtonSequenceSceneCallback(scene)))
				.start(scene.tweenManager);

		// The exit listener is attached only here, so the arrow leads onward only after the
		// sequence is completed.
		scene.buttonImage.a(new ButtonSequenceExitListener(scene));
		scene.buttonImage.g();
		((Timeline) Timeline.createSequence().beginSequence()
				.push(Tween.to(scene.buttonImage, ActorAccessor.SCALE, 0.7F).target(0.9F, 0.9F)
						.ease(Linear.INOUT)).push(Tween
						.to(scene.buttonImage, 3, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT)).end()
				.repeat(-1, 0.0F)
		).start(scene.tweenManager);
	}
}
