/*
 * Handles a click on the arrow puzzle's final arrow image. It raises the stored maximum level to
 * the next scene, detaches itself, plays footsteps, and starts the level animation from this scene
 * to the next.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class NextLevelClickListener extends com.badlogic.gdx.f.a.c.e {
	final ArrowPuzzleScene scene;
	NextLevelClickListener(ArrowPuzzleScene scene) {
		this.scene = scene;
	}
	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
		super.a(event, x, y);
		GameSettings.setMaxLevel(scene.sceneNumber + 1);
		scene.arrowImage.b(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(scene.sceneNumber, scene.sceneNumber + 1);
	}
}
