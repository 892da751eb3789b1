/*
 * Reacts to the ButtonScene button by playing a metal click and then branching on the state
 * SlotManager reports for slot 0. State 0 stops the button's own animations and sends it to slot
 * 0, state 1 selects the slot, and state 2 resets it. Any other value does nothing further.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;

final class StateClickListener extends com.badlogic.gdx.f.a.c.e {
    final ButtonScene scene;

    StateClickListener(ButtonScene buttonscene) {
        this.scene = buttonscene;
    }

    @Override
    public final void a(com.badlogic.gdx.f.a.f inputevent, float x, float y) {
        super.a(inputevent, x, y);
        SoundManager.getInstance().playMetalClick();
        // What a click does depends on the state of slot 0
        if (SlotManager.getInstance().getSlotState(0) == 0) {
            // Both timelines are killed before rotation and scale are set back to 0 and 1, so they
            // no longer drive the actor while it moves to the slot.
            this.scene.rotateTimeline.kill();
            this.scene.pulseTimeline.kill();
            this.scene.buttonActor.setRotation(0.0f);
            this.scene.buttonActor.setScale(1.0f);
            Utils.setOriginCenter((com.badlogic.gdx.scenes.scene2d.Actor) this.scene.buttonActor);
            SlotManager.getInstance().animateToSlot(0, this.scene.buttonActor);
        } else if (SlotManager.getInstance().getSlotState(0) == 1) {
            SlotManager.getInstance().selectSlot(0);
        } else if (SlotManager.getInstance().getSlotState(0) == 2) {
            SlotManager.getInstance().resetSlot(0);
        }
    }
}
