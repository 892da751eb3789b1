/*
 * Runs once DigitLockScreen's doors finish opening and brings in the exit arrow. The arrow is
 * passed to stage.a, its ALPHA tweens to 1 over 2 seconds, and a Scene13AdvanceListener is
 * attached to it. A SCALE pulse then starts: it goes to 0.9 and back to 1.0 over 0.7 s each way,
 * and repeat(-1, 0) loops that 1.4 s cycle with no end or pause. Both timelines run on the
 * screen's tweenManager, so they move only while update feeds it.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class ArrowPulseCallback implements TweenCallback
{
	final DoorOpenCallback parent;

	ArrowPulseCallback(DoorOpenCallback parent)
	{
		this.parent = parent;
	}

	public final void onEvent(int type, BaseTween<?> source)
	{
		// The screen is reached through the parent DoorOpenCallback, so this class keeps no screen
		// field of its own.
		DigitLockScreen screen = this.parent.scene;
		screen.stage.a(screen.arrow);
		screen.arrow.a(1.0F, 1.0F, 1.0F, 0.0F);
		((Timeline)Timeline.createSequence().beginSequence()
				.push(Tween.to(screen.arrow, ActorAccessor.ALPHA, 2.0F).target(1.0F).ease(Linear.INOUT))
				.end()
				.setCallback(
						new DigitFadeEndCallback(screen)))
						.start(screen.tweenManager);
		screen.arrow.a(new Scene13AdvanceListener(screen));
		screen.arrow.g();
		((Timeline)Timeline.createSequence().beginSequence()
				.push(Tween.to(screen.arrow, ActorAccessor.SCALE, 0.7F).target(0.9F, 
						0.9F).ease(Linear.INOUT))
						.push(Tween.to(screen.arrow, ActorAccessor.SCALE, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT))
						.end().repeat(-1, 0.0F)).start(screen.tweenManager);
	}
}
