package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Draggable jigsaw piece actor in PuzzleScene2;
 * dragging is handled by its PieceDragListener.
 */
final class PieceActor extends Image {

    /** Reference to the outer scene. */
    final PuzzleScene2 scene;

    /**
     * Creates an interactive piece actor.
     *
     * @param scene the outer scene instance
     * @param texture piece texture
     * @param index piece index (0-based)
     */
    public PieceActor(PuzzleScene2 scene,
            Texture texture, int index) {
        super(texture);
        this.scene = scene;
        // The 0-based index selects this piece's slot, start and scattered entries in the scene
        // arrays.
        addListener(new PieceDragListener(this, index));
    }
}
