/*
 * Touch listener for one digit of the dial lock. Each event advances that digit, shows it, and
 * compares all entered digits with targetCode. On a full match it plays a bell, grows and fades
 * every label, and hands over to DialUnlockCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class DialDigitListener extends com.badlogic.gdx.f.a.c.e
{

	final DialLockScene scene;
	private final int digitIndex;
    DialDigitListener(DialLockScene scene, int digitIndex)
	{
		super();
		this.scene = scene;
        this.digitIndex = digitIndex;
	}

	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float f1, float f2)
	{
		super.a(event, f1, f2);
		SoundManager.getInstance().playClick2();
		// Wraps 9 back to 0, so from 0 a target of 3 needs three touches, and a digit one past its
		// target needs nine more.
		scene.enteredCode[digitIndex] = (scene.enteredCode[digitIndex] + 1) % 10;
		scene.digitLabels[digitIndex].setText((new StringBuilder()).append(scene.enteredCode[digitIndex]).toString());
		// the lock opens once every dial shows its target digit
        boolean correct = true;
		for(int i = 0; i < scene.enteredCode.length; i++)
        {
            if(scene.enteredCode[i] != scene.targetCode[i])
            {
                correct = false;
            }
        }

        if(correct)
		{
			SoundManager.getInstance().playBell();
			Timeline timeline = Timeline.createSequence().beginParallel();
            int index = 0;
			for(; index < scene.digitLabels.length; index++)
			
			{
				timeline.push(Tween.to(scene.digitLabels[index], ActorAccessor.SCALE, 2.0F).target(15F, 15F).ease(Linear.INOUT));
				timeline.push(Tween.to(scene.digitLabels[index], ActorAccessor.ALPHA, 2.0F).target(0.0F).ease(Linear.INOUT));
				// Disabled labels take no more touches, so during the fade the code cannot change
				// and the unlock cannot start again.
				scene.digitLabels[index].setTouchable(com.badlogic.gdx.f.a.l.disabled);
			}

			if(index >= scene.digitLabels.length)
			{
				// The doors open only once both the grow and the fade have run their 2 seconds.
				timeline.end().setCallback(new DialUnlockCallback(scene)).start(scene.tweenManager);
			}
		}
	}
}
