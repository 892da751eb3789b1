/*
 * Door actor built from the scene's doorTexture that carries its own DoorDragListener. Its
 * constructor reads scene.doorTexture, so the scene must load that texture first. Its a override
 * passes the sprite and f(), g() to batch.a.
 */
package com.nortazo.floor.hundred.scenes;

final class DraggableDoor extends com.badlogic.gdx.f.a.b.a {
	boolean dragging = false;
	com.badlogic.gdx.graphics.g2d.y sprite;
	final DoorPuzzleScene scene;
	public DraggableDoor(DoorPuzzleScene s) {
		super();
		scene = s;
		this.sprite = new com.badlogic.gdx.graphics.g2d.y(scene.doorTexture);
		this.d(sprite.d());
		this.e(sprite.e());
		this.a(new DoorDragListener(this));
	}

	 @Override
	public final void a(com.badlogic.gdx.graphics.g2d.s batch, float alpha) {
       batch.a(this.sprite, f(), g());
     }
}
