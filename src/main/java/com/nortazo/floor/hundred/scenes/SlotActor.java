package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Draggable slot reel actor in PuzzleScene2;
 * dragging is handled by its SlotDragListener.
 */
final class SlotActor extends Image {

    /** Reference to the outer scene. */
    final PuzzleScene2 scene;

    /** Busy flag preventing concurrent drags. */
    boolean busy = false;

    /**
     * Creates an interactive slot actor.
     *
     * @param scene the outer scene instance
     * @param texture slot reel texture
     * @param index slot index (1-based)
     */
    public SlotActor(PuzzleScene2 scene,
            Texture texture, int index) {
        super(texture);
        this.scene = scene;
        // Each reel owns one listener. busy sits on the actor so SlotUnlockCallback can clear it
        // through the listener.
        addListener(new SlotDragListener(this, index));
    }
}
