package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

/**
 * Drag-and-drop for one tile. Only pointer 0 moves or drops it.
 */
final class TileDragListener extends com.badlogic.gdx.f.a.c.e
{
	final DraggableTile tile;
	private final int tileIndex;

	TileDragListener(DraggableTile paramDraggableTile, int paramInt)
	{
		this.tile = paramDraggableTile;
		this.tileIndex = paramInt;
	}

	public final void a(com.badlogic.gdx.f.a.f paramf, float paramFloat1, float paramFloat2, int paramInt)
	{
		super.a(paramf, paramFloat1, paramFloat2, paramInt);
		if (paramInt == 0)
			this.tile.a(paramf.j() - this.tile.h() / 2.0F, paramf.k() - this.tile.i() / 2.0F);
	}

	public final boolean a(com.badlogic.gdx.f.a.f paramf, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2)
	{
		// Returning false for other pointers keeps a second finger from starting a drag.
		return paramInt1 == 0;
	}

	public final void b(com.badlogic.gdx.f.a.f paramf, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2)
	{
		super.b(paramf, paramFloat1, paramFloat2, paramInt1, paramInt2);
		if (paramInt1 == 0)
		{
			TileRotateScreen localTileRotateScreen = this.tile.scene;
			int i = this.tileIndex;
			int m = 1;
			int j;
			for (j = 0; j < localTileRotateScreen.tiles.length; j++)
			{
				// A slot matches only when both coordinates lie strictly within tolerance 20. For
				// slot (5,622) that means -15 to 25 and 602 to 642.
				if ((localTileRotateScreen.tiles[i].f() <= localTileRotateScreen.slotX[j] - localTileRotateScreen.tolerance)
						|| (localTileRotateScreen.tiles[i].f() >= localTileRotateScreen.slotX[j] + localTileRotateScreen.tolerance)
						|| (localTileRotateScreen.tiles[i].g() <= localTileRotateScreen.slotY[j] - localTileRotateScreen.tolerance)
						|| (localTileRotateScreen.tiles[i].g() >= localTileRotateScreen.slotY[j] + localTileRotateScreen.tolerance))
					continue;
				int k = 0;
				// the slot counts as taken while another tile sits in it
				for (int n = 0; n < localTileRotateScreen.tileSlots.length; n++)
					if (n != i && localTileRotateScreen.tileSlots[n] == j)
						k = 1;

				if (k == 0)
				{
					SoundManager.getInstance().playSnap();
					localTileRotateScreen.tileSlots[i] = j;
					localTileRotateScreen.tiles[i].a(localTileRotateScreen.slotX[j], localTileRotateScreen.slotY[j]);
					// A cleared flag means the tile snapped. If the flag stays set, the tile goes
					// back home.
					m = 0;
				}
			}

			if (j >= localTileRotateScreen.tileSlots.length)
			{
				if (m != 0)
				{
					SoundManager.getInstance().playError();
					// A miss plays the error sound, tweens the tile home over 1 s and drops any
					// earlier slot.
					Timeline.createSequence().beginSequence().push(Tween.to(localTileRotateScreen.tiles[i], ActorAccessor.POSITION, 1.0F).target(localTileRotateScreen.homeX[i],
							localTileRotateScreen.homeY[i]).ease(Linear.INOUT)).end().start(localTileRotateScreen.tweenManager);
					localTileRotateScreen.tileSlots[i] = -1;
				}

				int k = 1;
				// Every tile must sit in its solution slot, and any -1 fails.
				for (int i1 = 0; i1 < localTileRotateScreen.solution.length; i1++)
					if (localTileRotateScreen.solution[i1] != localTileRotateScreen.tileSlots[i1])
						k = 0;

				int n = 0;
				if (k != 0)
					for (; n < localTileRotateScreen.solution.length; n++)
						localTileRotateScreen.tiles[n].a(com.badlogic.gdx.f.a.l.disabled);

				// n reaches tiles.length only when the check passed, so the doors open only on a
				// solved drop.
				if (n >= localTileRotateScreen.tiles.length)
				{
					SoundManager.getInstance().playDoorOpen();
					((Timeline)Timeline.createSequence().beginParallel().push(Tween.to(localTileRotateScreen.doors[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(
							Linear.INOUT)).push(Tween.to(localTileRotateScreen.doors[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).end()
							.setCallback(new ArrowRevealCallback(localTileRotateScreen))).start(localTileRotateScreen.tweenManager);
				}
			}
		}
	}
}
