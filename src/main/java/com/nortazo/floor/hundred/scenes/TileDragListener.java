/*
 * Handles one DraggableTile in TileRotateScreen and acts only for pointer 0. The four-argument a
 * moves the tile from the event's j() and k(). b decides where the tile lands: it snaps into a
 * free slot within tolerance, or it tweens back home and its tileSlots entry is cleared. After
 * each landing, tileSlots is compared with solution, and a full match locks every tile and opens
 * the doors, which leads on to ArrowRevealCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class TileDragListener extends com.badlogic.gdx.f.a.c.e
{
	final DraggableTile tile;
	private final int tileIndex;

	TileDragListener(DraggableTile tile, int tileIndex)
	{
		this.tile = tile;
		this.tileIndex = tileIndex;
	}

	/**
	 * Calls for any pointer other than 0 leave the tile where it is.
	 */
	public final void a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer)
	{
		super.a(event, x, y, pointer);
		if (pointer == 0)
			this.tile.a(event.j() - this.tile.h() / 2.0F, event.k() - this.tile.i() / 2.0F);
	}

	/**
	 * Returns true only for pointer 0; the other two handlers ignore other pointers in the same
	 * way.
	 */
	public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button)
	{
		return pointer == 0;
	}

	public final void b(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button)
	{
		super.b(event, x, y, pointer, button);
		if (pointer == 0)
		{
			TileRotateScreen screen = this.tile.scene;
			int i = this.tileIndex;
			int m = 1;
			int j;
			// Every slot is tested, but any two slots differ by at least 272 on one axis while
			// each window spans under 40, so at most one slot can match a position.
			for (j = 0; j < screen.tiles.length; j++)
			{
				if ((screen.tiles[i].f() <= screen.slotX[j] - screen.tolerance)
						|| (screen.tiles[i].f() >= screen.slotX[j] + screen.tolerance)
						|| (screen.tiles[i].g() <= screen.slotY[j] - screen.tolerance)
						|| (screen.tiles[i].g() >= screen.slotY[j] + screen.tolerance))
					continue;
				int k = 0;
				// the slot counts as taken while another tile sits in it
				for (int n = 0; n < screen.tileSlots.length; n++)
					if (n != i && screen.tileSlots[n] == j)
						k = 1;

				// Because the taken check skips tile i itself, dropping a tile back into the slot
				// it already holds still snaps. Clearing m records that the drop found a slot.
				if (k == 0)
				{
					SoundManager.getInstance().playSnap();
					screen.tileSlots[i] = j;
					screen.tiles[i].a(screen.slotX[j], screen.slotY[j]);
					m = 0;
				}
			}

			if (j >= screen.tileSlots.length)
			{
				// m is still 1 when no free slot was within tolerance, including a drop on a slot
				// another tile holds. The tile then tweens home over 1 second and loses any slot
				// it had.
				if (m != 0)
				{
					SoundManager.getInstance().playError();
					Timeline.createSequence().beginSequence().push(Tween.to(screen.tiles[i], ActorAccessor.POSITION, 1.0F).target(screen.homeX[i],
							screen.homeY[i]).ease(Linear.INOUT)).end().start(screen.tweenManager);
					screen.tileSlots[i] = -1;
				}

				// Every tile must sit in its solution slot; a single -1 or wrong entry leaves k at
				// 0.
				int k = 1;
				for (int i1 = 0; i1 < screen.solution.length; i1++)
					if (screen.solution[i1] != screen.tileSlots[i1])
						k = 0;

				int n = 0;
				if (k != 0)
					for (; n < screen.solution.length; n++)
						screen.tiles[n].a(com.badlogic.gdx.f.a.l.disabled);

				// n reaches tiles.length only when the disabling loop ran to solution.length, and
				// both lengths are 4. So the doors open only on a full match.
				if (n >= screen.tiles.length)
				{
					SoundManager.getInstance().playDoorOpen();
					((Timeline)Timeline.createSequence().beginParallel().push(Tween.to(screen.doors[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(
							Linear.INOUT)).push(Tween.to(screen.doors[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).end()
							.setCallback(new ArrowRevealCallback(screen))).start(screen.tweenManager);
				}
			}
		}
	}
}
