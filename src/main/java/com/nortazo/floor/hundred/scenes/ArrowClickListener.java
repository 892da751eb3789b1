/*
 * Handles the arrow shown after the Mondo tile puzzle is solved: when a runs, it stores
 * sceneNumber + 1 as the max level, hands itself to arrowActor.b, plays footsteps and starts the
 * level animation from this scene to the next.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SoundManager;

final class ArrowClickListener extends com.badlogic.gdx.f.a.c.e {
	final MondoPuzzleScene scene;

	ArrowClickListener(MondoPuzzleScene mondoPuzzleScene) {
		this.scene = mondoPuzzleScene;
	}

	@Override
	public void a(com.badlogic.gdx.f.a.f event, final float x, final float y) {
		super.a(event, x, y);
		GameSettings.setMaxLevel(scene.sceneNumber + 1);
		scene.arrowActor.b(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(scene.sceneNumber, scene.sceneNumber + 1);
	}
}
