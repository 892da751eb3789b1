package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

/**
 * Last step of the win chain. It reaches the screen only through parent.scene.
 */
final class ArrowPulseCallback implements TweenCallback
{
	final DoorOpenCallback parent;

	ArrowPulseCallback(DoorOpenCallback paramDoorOpenCallback)
	{
		this.parent = paramDoorOpenCallback;
	}

	public final void onEvent(int paramInt, BaseTween<?> paramBaseTween)
	{
		DigitLockScreen localDigitLockScreen = this.parent.scene;
		localDigitLockScreen.stage.a(localDigitLockScreen.arrow);
		localDigitLockScreen.arrow.a(1.0F, 1.0F, 1.0F, 0.0F);
		((Timeline)Timeline.createSequence().beginSequence()
				.push(Tween.to(localDigitLockScreen.arrow, ActorAccessor.ALPHA, 2.0F).target(1.0F).ease(Linear.INOUT))
				.end()
				.setCallback(
						new DigitFadeEndCallback(localDigitLockScreen)))
						.start(localDigitLockScreen.tweenManager);
		// The tap handler is attached while the 2 s tween is still running, so the arrow can be
		// tapped before that tween ends.
		localDigitLockScreen.arrow.a(new Scene13AdvanceListener(localDigitLockScreen));
		// Each pulse goes to 0.9 in 0.7 s and back to 1.0 in 0.7 s, making a 1.4 s cycle that
		// repeats forever.
		localDigitLockScreen.arrow.g();
		((Timeline)Timeline.createSequence().beginSequence()
				.push(Tween.to(localDigitLockScreen.arrow, ActorAccessor.SCALE, 0.7F).target(0.9F, 
						0.9F).ease(Linear.INOUT))
						.push(Tween.to(localDigitLockScreen.arrow, ActorAccessor.SCALE, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT))
						.end().repeat(-1, 0.0F)).start(localDigitLockScreen.tweenManager);
	}
}
