/*
 * Changes one DigitLockScreen digit on each a call. The stored digit goes up by one, the label
 * text is rewritten from it, and checkSolution runs on the new state.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;

final class DigitIncrementListener extends com.badlogic.gdx.f.a.c.e
{
	final DigitLockScreen scene;
	private final int digitIndex;

	DigitIncrementListener(DigitLockScreen scene, int digitIndex)
	{
		this.scene = scene;
		this.digitIndex = digitIndex;
	}

	public final void a(com.badlogic.gdx.f.a.f event, float x, float y)
	{
		super.a(event, x, y);
		SoundManager.getInstance().playClick2();
		DigitLockScreen screen = this.scene;
		int i = this.digitIndex;
		// Modulo 10 wraps 9 back to 0, so a digit that starts at 0 stays within 0 to 9.
		int j = (1 + screen.digits[i]) % 10;
		screen.digits[i] = j;
		screen.digitLabels[i].setText("" + screen.digits[i]);
		DigitLockScreen.checkSolution(screen);
	}
}
