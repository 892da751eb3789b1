/*
 * Each call to a plays a click, adds one to the code digit this label shows (wrapping 9 to 0),
 * redraws every label sharing that digit, then calls PyramidLockScene.checkSolution.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;

final class DigitDialListener extends com.badlogic.gdx.f.a.c.e {
	final PyramidLockScene scene;
	private final int digitIndex;

	DigitDialListener(PyramidLockScene pyramidlockscene, int i) {
		super();
		scene = pyramidlockscene;
		digitIndex = i;
	}

	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
		super.a(event, x, y);
		SoundManager.getInstance().playClick2();
		int ai[] = scene.digitValues;
		// j is the code digit, not the label, so a call on any of labels 0 to 2 changes digit 0.
		int j = scene.digitSlots[digitIndex];
		ai[j] = (ai[j] + 1) % 10;
		// refresh every label that shows the same code digit
		for (int i = 0; i < scene.digitSlots.length; i++)
			if (scene.digitSlots[i] == scene.digitSlots[digitIndex])
				scene.digitLabels[i].setText(""+scene.digitValues[scene.digitSlots[digitIndex]]);
		PyramidLockScene.checkSolution(scene);
	}
}
