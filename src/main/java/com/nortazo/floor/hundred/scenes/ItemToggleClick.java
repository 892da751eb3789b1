/*
 * Tap handler for the seventh scene's phone image that plays a metal click and steps slot 0 on
 * through SlotManager.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;

final class ItemToggleClick extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
final SeventhScene owner;
ItemToggleClick(SeventhScene scene) {
	owner = scene;
}
@Override
public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
	super.clicked(event, x, y);
	
	SoundManager.getInstance().playMetalClick();
	 // Slot state 0 passes the phone to animateToSlot, state 1 selects the slot and state 2 resets
	 // it; any other state only gets the sound.
	 if (SlotManager.getInstance().getSlotState(0) == 0)
     {
         SlotManager.getInstance().animateToSlot(0, owner.phoneImage);  
     }
     else if (SlotManager.getInstance().getSlotState(0) == 1)
         SlotManager.getInstance().selectSlot(0);  
     else if (SlotManager.getInstance().getSlotState(0) == 2)
         SlotManager.getInstance().resetSlot(0);
	
}
}
