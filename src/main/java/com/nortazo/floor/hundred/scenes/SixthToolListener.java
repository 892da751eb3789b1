/*
 * Hammer handler for SixthScene. After the superclass handling it reads slot 0's state and steps
 * it: state 0 animates hammerImage into the slot, state 1 selects the slot and state 2 resets it.
 * BottleTapListener breaks bottles only while the state is 2.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SlotManager;

final class SixthToolListener extends com.badlogic.gdx.f.a.c.e {
	
	final SixthScene scene;
	SixthToolListener(SixthScene s) { 
		this.scene = s;
		}
	@Override
	public void a(com.badlogic.gdx.f.a.f event, float x, float y) {
		super.a(event, x, y);
		// stati dello slot: 0 libero, 1 occupato, 2 selezionato
		if (SlotManager.getInstance().getSlotState(0) == 0) {
			SlotManager.getInstance().animateToSlot(0, scene.hammerImage);
		} else if (SlotManager.getInstance().getSlotState(0) == 1) {
			SlotManager.getInstance().selectSlot(0);
		} else if (SlotManager.getInstance().getSlotState(0) == 2) {
			SlotManager.getInstance().resetSlot(0);
		}
	}
	
}
