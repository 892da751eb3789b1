package com.nortazo.floor.hundred.scenes;

/**
 * The index must match this tile's position in tiles, homeX, homeY and tileSlots.
 */
final class DraggableTile extends com.badlogic.gdx.f.a.b.a
{
	final TileRotateScreen scene;

	public DraggableTile(TileRotateScreen paramTileRotateScreen, com.badlogic.gdx.graphics.p paramp, int paramInt)
	{
		super(paramp);
		this.scene = paramTileRotateScreen;
		a(new TileDragListener(this, paramInt));
	}
}
