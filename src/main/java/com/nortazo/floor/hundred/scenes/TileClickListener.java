/*
 * Handles taps on one tile of MondoPuzzleScene, identified by index. Each tap plays a click; while
 * the puzzle is unsolved it also pulses the tile and checks it against the next entry of
 * solutionOrder. The eighth correct tap marks the puzzle solved, passes l.disabled to every tile,
 * disposes the cycle timer and opens the curtains, with TilesSolvedCallback revealing the arrow
 * afterwards.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;

final class TileClickListener extends com.badlogic.gdx.f.a.c.e {
	final MondoPuzzleScene scene;
	/**
	 * Position of this tile in scene.tiles, fixed when buildScene attaches the listener.
	 */
	private final int index;

	TileClickListener(MondoPuzzleScene mondoPuzzleScene, final int index) {
		this.scene = mondoPuzzleScene;
		this.index = index;
	}

	@Override
	public void a(final com.badlogic.gdx.f.a.f event, final float x, final float y) {
		super.a(event, x, y);
		SoundManager.getInstance().playClick2();

		// The click sound above plays even after the puzzle is solved; only this block is skipped.
		if (!scene.solved) {
			((Timeline) Timeline.createSequence().beginSequence()
					.push(Tween.to(scene.tiles[index], ActorAccessor.SCALE, 0.1f)
							.target(0.9f,
									0.9f).ease(Linear.INOUT))
							.push(Tween.to(scene.tiles[index], ActorAccessor.SCALE, 0.1f)
									.target(1.1f,
											1.1f).ease(Linear.INOUT)))
											.end().start(scene.tweenManager);
			// Only the next expected tile advances solvedCount, and wrong taps do not reset it:
			// with order 7, 1, ..., tapping 7, then 3, then 1 leaves solvedCount at 2.
			if (scene.solutionOrder[scene.solvedCount] == index) {
				scene.solvedCount++;
			}
			
			// Eight matches means every entry of solutionOrder has been tapped in order.
			if (scene.solvedCount == 8) {
				for (int i = 0; i < scene.tiles.length; i++) {
					scene.tiles[i].a(
							com.badlogic.gdx.f.a.l.disabled);
				}
				// solved is set before solvedCount is cleared below, so later taps skip this block
				// instead of starting the count again.
				scene.solved = true;
				Utils.disposeQuietly(scene.timer);
				
				scene.cursorActor.a(false);
				
				SoundManager.getInstance().playDoorOpen();
				
				((Timeline) Timeline.createSequence().beginParallel()
						.push(Tween.to(scene.curtains[0], ActorAccessor.SCALE, 1.2f).target(0,
								1.0f).ease(Linear.INOUT))
						.push(Tween.to(scene.curtains[1], ActorAccessor.SCALE, 1.2f).target(0,
								1.0f).ease(Linear.INOUT)).end()
								.setCallback(new TilesSolvedCallback(this)))
								.start(scene.tweenManager);
				
				scene.solvedCount = 0;
			}
		}
	}
}
