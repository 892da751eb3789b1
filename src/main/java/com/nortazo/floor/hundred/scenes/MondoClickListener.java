/*
 * Handles taps on the spinning globe of MondoPuzzleScene: a tap starts a light cycle only when
 * none is running (stepIndex is -1) and the puzzle is unsolved.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.utils.Timer;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;

final class MondoClickListener extends com.badlogic.gdx.f.a.c.e {
	final MondoPuzzleScene scene;

	MondoClickListener(MondoPuzzleScene mondoPuzzleScene) {
		this.scene = mondoPuzzleScene;
	}

	@Override
	public void a(final com.badlogic.gdx.f.a.f event, final float x, final float y) {
		super.a(event, x, y);
		if (scene.stepIndex == -1 && !scene.solved) {
			SoundManager.getInstance().playClick1();

			// A fresh Timer replaces the stopped one, and the CycleTask runs at once, then every 2
			// s, with a repeat count of 9.
			Utils.stopTimer(scene.timer);
			scene.timer = new Timer();
			scene.timer.scheduleTask(new CycleTask(this), 0, 2, 9);

		}
	}
}
