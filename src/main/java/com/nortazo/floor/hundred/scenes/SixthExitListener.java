/*
 * Exit handler for SixthScene's arrow, attached by SixthIntroAnimation. After the superclass
 * handling it sets the max level to sceneIndex + 1, passes itself to arrowImage.b, plays footsteps
 * and starts the transition, for example from 6 to 7.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class SixthExitListener extends com.badlogic.gdx.f.a.c.e {

	final SixthScene scene;
	SixthExitListener(SixthScene s) {this.scene = s;
	}
	@Override
	public void a(com.badlogic.gdx.f.a.f event, float x, float y) {
		super.a(event, x, y);

		// cambio il livello massimo raggiungibile
		GameSettings.setMaxLevel(scene.sceneIndex + 1);
		scene.arrowImage.b(this);
		// effetto sonoro
		SoundManager.getInstance().playFootsteps();
		// cambio la scena
		GameSettings.playLevelAnimation(scene.sceneIndex, scene.sceneIndex + 1);
	}
}
