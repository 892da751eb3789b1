/*
 * In its a handler, raises the stored max level to sceneId + 1, plays footsteps and starts the
 * level animation from sceneId to sceneId + 1, which with sceneId 62 means 62 to 63.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class PyramidRevealListener extends com.badlogic.gdx.f.a.c.e {
	final PyramidLockScene scene;

	PyramidRevealListener(PyramidLockScene pyramidlockscene) {
		super();
		scene = pyramidlockscene;
	}

	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
		super.a(event, x, y);
		GameSettings.setMaxLevel(scene.sceneId+1);
		scene.arrowImage.b(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(scene.sceneId, scene.sceneId+1);
	}
}
