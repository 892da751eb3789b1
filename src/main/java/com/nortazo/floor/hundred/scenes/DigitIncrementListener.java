package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;

/**
 * Tap handler for one digit. Every tap rechecks the whole lock.
 */
final class DigitIncrementListener extends com.badlogic.gdx.f.a.c.e
{
	final DigitLockScreen scene;
	private final int digitIndex;

	DigitIncrementListener(DigitLockScreen paramDigitLockScreen, int paramInt)
	{
		this.scene = paramDigitLockScreen;
		this.digitIndex = paramInt;
	}

	public final void a(com.badlogic.gdx.f.a.f paramf, float paramFloat1, float paramFloat2)
	{
		super.a(paramf, paramFloat1, paramFloat2);
		SoundManager.getInstance().playClick2();
		DigitLockScreen localDigitLockScreen = this.scene;
		int i = this.digitIndex;
		// The digit wraps modulo 10, so 9 becomes 0 and overshooting the target costs ten more
		// taps.
		int j = (1 + localDigitLockScreen.digits[i]) % 10;
		localDigitLockScreen.digits[i] = j;
		localDigitLockScreen.digitLabels[i].a("" + localDigitLockScreen.digits[i]);
		DigitLockScreen.checkSolution(localDigitLockScreen);
	}
}
