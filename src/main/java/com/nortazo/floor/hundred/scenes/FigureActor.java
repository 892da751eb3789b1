/*
 * An Image that keeps its SlotPuzzleScene and attaches a FigureDragListener carrying its index.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class FigureActor extends Image {
    final SlotPuzzleScene scene;

    public FigureActor(SlotPuzzleScene slotPuzzleScene, Drawable drawable, int index) {
	super(drawable);
	this.scene = slotPuzzleScene;
	addListener(new FigureDragListener(this, index));
    }
}
