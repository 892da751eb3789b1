/*
 * Click handler on lifeActor that drives slot 0: state 0 sends the actor to the slot, state 1
 * selects it and state 2 resets it, with a metal click on every tap.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;

final class Level23LifeListener extends ClickListener {
	final Level23Screen screen;

	Level23LifeListener(Level23Screen level23Screen) {
		screen = level23Screen;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		SoundManager.getInstance().playMetalClick();
		// A state outside 0 to 2 matches no branch and changes nothing but the sound.
		if (SlotManager.getInstance().getSlotState(0) == 0) {
			SlotManager.getInstance().animateToSlot(0, screen.lifeActor);
		} else if (SlotManager.getInstance().getSlotState(0) == 1) {
			SlotManager.getInstance().selectSlot(0);
		} else if (SlotManager.getInstance().getSlotState(0) == 2) {
			SlotManager.getInstance().resetSlot(0);
		}
	}
}
