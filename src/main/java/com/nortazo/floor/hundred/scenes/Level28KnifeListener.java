/*
 * Steps slot 0 through its states on each press of knifeImage, always playing the metal click
 * first. An empty slot gets knifeImage animated into it, state 1 becomes selected, and a selected
 * slot goes back through resetSlot. Only the selected state lets Level28InputListener count
 * swipes.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.f.a.c.e;
import com.badlogic.gdx.f.a.f;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;

final class Level28KnifeListener extends e {

	final Level28Screen screen;

	Level28KnifeListener(Level28Screen screen) {
		super();

		this.screen = screen;
	}

	@Override
	public void a(f event, float x, float y) {
		super.a(event, x, y);
		SoundManager.getInstance().playMetalClick();

		// slot states: 0 empty, 1 selectable, 2 selected
		if (SlotManager.getInstance().getSlotState(0) == 0) {
			SlotManager.getInstance().animateToSlot(0, screen.knifeImage);
		} else {
			if (SlotManager.getInstance().getSlotState(0) == 1) {
				SlotManager.getInstance().selectSlot(0);
			} else if  (SlotManager.getInstance().getSlotState(0) == 2) {
				SlotManager.getInstance().resetSlot(0);
			}
		}
	}
}
