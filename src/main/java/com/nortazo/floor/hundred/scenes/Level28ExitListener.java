/*
 * Handles a press on the scene 28 exit arrow. It stores 29 through GameSettings.setMaxLevel,
 * passes itself to arrowImage.b, plays footsteps and calls playLevelAnimation(28, 29).
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.f.a.c.e;
import com.badlogic.gdx.f.a.f;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SoundManager;

final class Level28ExitListener extends e {

	final Level28Screen screen;
	
	Level28ExitListener(Level28Screen screen) {
		super();

		this.screen = screen;
	}
	
	@Override
	public void a(f event, float x, float y) {
		super.a(event, x, y);

		GameSettings.setMaxLevel(screen.sceneId + 1);

		screen.arrowImage.b(this);

		SoundManager.getInstance().playFootsteps();
		
		GameSettings.playLevelAnimation(screen.sceneId, screen.sceneId + 1);
	}
	
}
