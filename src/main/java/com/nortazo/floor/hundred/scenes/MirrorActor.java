/*
 * Draggable mirror piece for the mirror scene, sized to the scene's mirror texture so its touch
 * area matches the picture, with MirrorDragListener moving it.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class MirrorActor extends Image {
	final MirrorDoorScene scene;
	boolean dragging;
	TextureRegion region;

	public MirrorActor(final MirrorDoorScene scene) {
		this.dragging = false;
		this.scene = scene;
		this.region = new TextureRegion(scene.mirrorTexture);
		this.setWidth(region.getRegionWidth());
		this.setHeight(region.getRegionHeight());
		this.addListener(new MirrorDragListener(this));
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		// Draws the whole region at the actor's position only; scale, rotation, colour and
		// parentAlpha are not applied.
		batch.draw(region, this.getX(), this.getY());
	}

}
