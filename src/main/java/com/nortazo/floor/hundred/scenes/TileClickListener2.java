/*
 * Handles one tile of DoorPuzzleScene2 and shares the scene's currentTile, lastTile and
 * tileRotations with every other tile's listener. An accepted tile gains a quarter turn and may
 * move currentTile on. When currentTile reaches the tile count, the tiles are locked out, the
 * doors are tweened, and TileFadeInCallback follows. A tile touched out of turn sends every tile
 * back to zero turns.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class TileClickListener2 extends com.badlogic.gdx.f.a.c.e {
	
	final DoorPuzzleScene2 scene;

	private final int tileIndex;

	TileClickListener2(final DoorPuzzleScene2 scene, final int tileIndex) {
		this.scene = scene;
		this.tileIndex = tileIndex;
	}

	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
		super.a(event, x, y);
		// Tiles must be turned in order; the last turned tile may still be turned again
		if (this.scene.currentTile == this.tileIndex || (this.scene.currentTile - 1 == this.tileIndex && this.scene.lastTile == this.tileIndex)) {
			this.scene.lastTile = this.tileIndex;
			SoundManager.getInstance().playWheel2();
			int[] tileRotations = this.scene.tileRotations;
			final int tileIndex = this.tileIndex;
			tileRotations[tileIndex] += 1;
			// Integer math gives 90 degrees per turn, and the count is never wrapped, so a fifth
			// turn tweens to 450 rather than back to 90.
			float rotation = this.scene.tileRotations[this.tileIndex] * 360 / 4;
			Tween.to(this.scene.tileActors[this.tileIndex], ActorAccessor.ROTATION, 0.5f).target(rotation).ease(Linear.INOUT).start(this.scene.tweenManager);
			if (this.scene.tileRotations[this.tileIndex] % 4 == this.scene.requiredTurns[this.tileIndex]) {
				this.scene.currentTile = this.tileIndex + 1;
			} else {
				this.scene.currentTile = this.tileIndex;
			}
			// Tile 7 needs 1 turn, so when that turn matches, currentTile becomes 8, the length of
			// requiredTurns, and the puzzle is solved.
			if (this.scene.currentTile == this.scene.requiredTurns.length) {
				for (int i = 0; i < this.scene.tileActors.length; ++i) {
					this.scene.tileActors[i].a(false);
					this.scene.tileActors[i].a(com.badlogic.gdx.f.a.l.disabled);
				}
				SoundManager.getInstance().playDoorOpen();
				Timeline.createSequence().beginParallel().push(Tween.to(this.scene.doorActors[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).push(Tween.to(this.scene.doorActors[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).end().setCallback(new TileFadeInCallback(this)).start(this.scene.tweenManager);
			}
		} else {
			final DoorPuzzleScene2 scene = this.scene;
			SoundManager.getInstance().playError();
			// lastTile is left unchanged and only currentTile and the counts return to 0, so tile
			// 0 is the only tile accepted next.
			scene.currentTile = 0;
			for (int j = 0; j < scene.tileRotations.length; ++j) {
				Tween.to(scene.tileActors[j], ActorAccessor.ROTATION, 0.5f).target(0.0f).ease(Linear.INOUT).start(scene.tweenManager);
				scene.tileRotations[j] = 0;
			}
		}
	}
}
