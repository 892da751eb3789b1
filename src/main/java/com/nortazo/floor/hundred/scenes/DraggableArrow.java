/*
 * An image actor built from a region over the scene's carpetTexture, so that texture must be
 * loaded first. It registers DragArrowListener, and its a(batch, parentAlpha) override passes the
 * region and its own f(), g() to the batch.
 */
package com.nortazo.floor.hundred.scenes;

final class DraggableArrow extends com.badlogic.gdx.f.a.b.a {
    boolean dragging;
    com.badlogic.gdx.graphics.g2d.y sprite;
    final BallPuzzleScene scene;

    public DraggableArrow(final BallPuzzleScene scene) {
        this.dragging = false;
        this.scene = scene;
        this.sprite = new com.badlogic.gdx.graphics.g2d.y(scene.carpetTexture);
        this.d(this.sprite.d());
        this.e(this.sprite.e());
        this.a(new DragArrowListener(this));
    }

    @Override
    public final void a(final com.badlogic.gdx.graphics.g2d.s batch, final float parentAlpha) {
        batch.a(this.sprite, this.f(), this.g());
    }
}
