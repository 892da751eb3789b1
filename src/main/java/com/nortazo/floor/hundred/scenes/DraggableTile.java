/*
 * Built from a texture for one TileRotateScreen tile. Its constructor passes a TileDragListener
 * carrying this tile's index to a(), and it keeps the screen so that listener can reach the
 * screen's arrays.
 */
package com.nortazo.floor.hundred.scenes;

final class DraggableTile extends com.badlogic.gdx.f.a.b.a
{
	final TileRotateScreen scene;

	public DraggableTile(TileRotateScreen scene, com.badlogic.gdx.graphics.p texture, int tileIndex)
	{
		super(texture);
		this.scene = scene;
		a(new TileDragListener(this, tileIndex));
	}
}
