/*
 * Runs when checkSolution's label timeline ends. It plays the door sound and tweens both
 * DigitLockScreen doors in parallel toward SCALE targets (0, 1) over 1.2 s, then hands itself to
 * ArrowPulseCallback, which reaches the screen through this.scene.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class DoorOpenCallback
implements TweenCallback
{
	final DigitLockScreen scene;

	DoorOpenCallback(DigitLockScreen scene)
	{
		this.scene = scene;
	}

	public final void onEvent(int type, BaseTween<?> source)
	{
		// Both door tweens share one parallel timeline, so its callback fires once, after both 1.2
		// s tweens have ended.
		SoundManager.getInstance().playDoorOpen();
		((Timeline)Timeline.createSequence().beginParallel()
				.push(Tween.to(this.scene.doors[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(
						Linear.INOUT))
						.push(Tween.to(this.scene.doors[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT))
						.end().setCallback(
								new ArrowPulseCallback(this))).start(this.scene.tweenManager);
	}
}
