/*
 * Steps one stack of ColorMatchScene forward each time any of its cells is clicked.
 * cellCounts[row] counts the cells above index 0 that are switched on; it cycles 0, 1, …, length -
 * 1 and then wraps to 0. After every click the whole board is compared with requiredCounts. On a
 * match it plays a bell, runs one parallel timeline of 2-second tweens over every cell with touch
 * disabled, and then hands off to ColorIntroCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.c.e;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.nortazo.floor.hundred.scene.SoundManager;

final class ColorCellClickListener extends e {
	final ColorMatchScene scene;
	private final int row;
	private final int col;

	ColorCellClickListener(final ColorMatchScene colorMatchScene, final int row,
			final int col) {
		this.scene = colorMatchScene;
		this.row = row;
		this.col = col;
	}

	@Override
	public final void a(final f f, final float x, final float y) {
		super.a(f, x, y);
		SoundManager.getInstance().playClick2();
		final ColorMatchScene scene = this.scene;
		final int row = this.row;
		int j = 1;
		// With 6 cells per stack, a click at count 5 turns off cells 1 to 5 and wraps the count to
		// 0. Cell 0 is left as it is.
		if (scene.cellCounts[row] == scene.cells[row].length - 1) {
			for (int i = 1; i < scene.cells[row].length; ++i) {
				scene.cells[row][i].a(false);
				scene.cells[row][i].a(Touchable.disabled);
			}
			scene.cellCounts[row] = 0;
		} else {
			final int[] cellCounts = scene.cellCounts;
			final int n = row;
			++cellCounts[n];
			scene.cells[row][scene.cellCounts[n]].a(true);
			scene.cells[row][scene.cellCounts[n]].a(Touchable.enabled);
		}
		// Solved once every column shows its required number of cells
		for (int k = 0; k < scene.cellCounts.length; ++k) {
			// The + 1 counts cell 0, so a required value of 4 means a count of 3.
			if (scene.cellCounts[k] + 1 != scene.requiredCounts[k]) {
				j = 0;
			}
		}
		if (j != 0) {
			SoundManager.getInstance().playBell();
			final Timeline beginParallel = Timeline.createSequence()
					.beginSequence().beginParallel();
			for (int l = 0; l < scene.cells.length; ++l) {
				for (int n2 = 0; n2 < scene.cells[l].length; ++n2) {
					beginParallel.push(Tween
							.to(scene.cells[l][n2], 5, 2.0f)
							.target(0.0f)
							.ease(Linear.INOUT));
					scene.cells[l][n2].a(Touchable.disabled);
				}
			}
			beginParallel.end().end()
					.setCallback(new ColorIntroCallback(scene))
					.start(scene.tweenManager);
		}
	}
}
