/*
 * Handles taps on the key in KeyRopeScene. Taps are ignored until the rope puzzle is solved.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;

final class KeyTapListener extends com.badlogic.gdx.f.a.c.e {
    final KeyRopeScene scene;


    KeyTapListener(final KeyRopeScene scene) {
        super();
        this.scene = scene;
    }


    @Override
    public void a(com.badlogic.gdx.f.a.f event, float x, float y) {
        super.a(event, x, y);
        if (scene.solved) {
            SoundManager.getInstance().playMetalClick();
            // Slot 0 in state 0 sends the key to the slot, state 1 selects the slot and state 2
            // resets it. Any other value only plays the click.
            if (SlotManager.getInstance().getSlotState(0) != 0) {
                if (SlotManager.getInstance().getSlotState(0) == 1) {
                    SlotManager.getInstance().selectSlot(0);
                } else if (SlotManager.getInstance().getSlotState(0) == 2) {
                    SlotManager.getInstance().resetSlot(0);
                }
            } else {
                SlotManager.getInstance().animateToSlot(0, scene.keyImage);
            }

        }
    }
}
