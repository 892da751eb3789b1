/*
 * Handles a tap on the figure scene's arrow. It raises the stored maximum level to level + 1,
 * passes itself to scene.arrow.b, and starts the level animation from 21 to 22.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SoundManager;

final class FigureDoorClickListener extends com.badlogic.gdx.f.a.c.e {
	final FigurePuzzleScene scene;
	FigureDoorClickListener(FigurePuzzleScene s) { scene = s; }
	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
		super.a(event, x, y);
		GameSettings.setMaxLevel(scene.level + 1);
		scene.arrow.b(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(scene.level, scene.level + 1);
	}
}
