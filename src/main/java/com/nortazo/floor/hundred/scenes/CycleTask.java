/*
 * Timer task that walks the Mondo scene's cursor through solutionOrder: each run bumps stepIndex
 * and gives cursorActor the lightFrames entry for that step, and once stepIndex is 7 the next run
 * sets it back to -1 so MondoClickListener can start a new cycle.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.utils.Timer;

final class CycleTask extends Timer.Task {
	final MondoClickListener owner;

	CycleTask(MondoClickListener mondoClickListener) {
		this.owner = mondoClickListener;
	}

	@Override
	public void run() {
		if (owner.scene.stepIndex == 7) {
			owner.scene.stepIndex = -1;
			owner.scene.cursorActor.a(false);
		} else {
			owner.scene.cursorActor.a(true);
			owner.scene.stepIndex++;
			// Example: when stepIndex becomes 0, solutionOrder[0] is 7, so the cursor gets
			// lightFrames[7].
			owner.scene.cursorActor.a(new com.badlogic.gdx.f.a.c.h(
					owner.scene.lightFrames[owner.scene.solutionOrder[owner.scene.stepIndex]]));
		}
	}
}
