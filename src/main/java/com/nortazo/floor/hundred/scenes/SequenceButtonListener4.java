/*
 * Touch listener for one button of the sequence lock, holding that button's index. Each event
 * plays a click, pulses the button to 0.9 and back over 0.4 seconds, and moves the scene's
 * sequenceIndex. On reaching the end of correctSequence it opens both doors and passes on to
 * SequenceUnlockCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class SequenceButtonListener4 extends com.badlogic.gdx.f.a.c.e
{

	final ButtonSequenceScene scene;
	private final int buttonIndex;

	SequenceButtonListener4(ButtonSequenceScene scene, int buttonIndex)
	{
		super();
		this.scene = scene;
        this.buttonIndex = buttonIndex;
	}

	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float f1, float f2)
	{
		super.a(event, f1, f2);
		SoundManager.getInstance().playClick2();
		Timeline.createSequence().beginSequence()
			.push(Tween.to(scene.buttonImages[buttonIndex], ActorAccessor.SCALE, 0.2F).target(0.9F, 0.9F).ease(Linear.INOUT))
			.push(Tween
				.to(scene.buttonImages[buttonIndex], 3, 0.2F).target(1.0F, 1.0F).ease(Linear.INOUT)).end()
			.start(scene.tweenManager);
		// Once the sequence is complete, sequenceIndex equals the length, so later presses only
		// click and pulse.
		if(scene.sequenceIndex < scene.correctSequence.length)
		{
			// a wrong press restarts the sequence, counting as its first step when it matches it
			if(scene.correctSequence[scene.sequenceIndex] == buttonIndex)
			{
				scene.sequenceIndex++;
			} else
			if(scene.correctSequence[0] == buttonIndex)
			{
				scene.sequenceIndex = 1;
			} else
			{
				scene.sequenceIndex = 0;
			}
			if(scene.sequenceIndex == scene.correctSequence.length)
			{
				for(int i = 0; i < scene.buttonImages.length; i++)
				{
					scene.buttonImages[i].a();
				}

				// The doors shrink to zero width over 1.2 seconds; SequenceUnlockCallback receives
				// this listener to reach the scene.
				SoundManager.getInstance().playDoorOpen();
				((Timeline)Timeline.createSequence().beginParallel()
					.push(Tween.to(scene.doorImages[0], ActorAccessor.SCALE, 1.2F)
					.target(0.0F, 1.0F).ease(Linear.INOUT))
					.push(Tween.to(scene.doorImages[1], ActorAccessor.SCALE, 1.2F)
					.target(0.0F, 1.0F).ease(Linear.INOUT)).end()
					.setCallback(new SequenceUnlockCallback(this)))
				.start(scene.tweenManager);
			}
		}
	}
}
