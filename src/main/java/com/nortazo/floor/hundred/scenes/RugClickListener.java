/*
 * Handles taps on the rug in RugHoldScene: it plays a metal click, then moves slot 0 one state on:
 * state 0 animates rugActor into the slot, 1 selects the slot and 2 resets it; any other state
 * does nothing.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;

final class RugClickListener extends com.badlogic.gdx.f.a.c.e {
	final RugHoldScene scene;

	RugClickListener(RugHoldScene rugHoldScene) {
		this.scene = rugHoldScene;
	}

	@Override
	public void a(com.badlogic.gdx.f.a.f event, final float x, final float y) {
		super.a(event, x, y);
		SoundManager.getInstance().playMetalClick();

		// The slot state is read again in each branch, and at most one branch runs per tap.
		if (SlotManager.getInstance().getSlotState(0) == 0) {
			SlotManager.getInstance().animateToSlot(0, scene.rugActor);
		} else if (SlotManager.getInstance().getSlotState(0) == 1) {
			SlotManager.getInstance().selectSlot(0);
		} else if (SlotManager.getInstance().getSlotState(0) == 2) {
			SlotManager.getInstance().resetSlot(0);
		}
	}
}
