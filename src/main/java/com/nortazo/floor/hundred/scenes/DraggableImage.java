/*
 * Image actor for ArrowPuzzleScene that keeps a scene reference, so its DragHandler can read the
 * scene's drag bounds.
 */
package com.nortazo.floor.hundred.scenes;

final class DraggableImage extends com.badlogic.gdx.f.a.b.a {
	final ArrowPuzzleScene scene;
    public DraggableImage (ArrowPuzzleScene scene, com.badlogic.gdx.graphics.g2d.y region) {
        super(region);
        this.scene = scene;
        // Listener that drags the image vertically
        a(new DragHandler(this));
    }
}
