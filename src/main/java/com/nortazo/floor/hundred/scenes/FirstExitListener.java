/*
 * Exit handler for ShakeScene's arrow. After the superclass handling it raises the max level to
 * the next scene, passes itself to arrowButton.b, plays footsteps and starts the transition from
 * sceneNumber to sceneNumber + 1, for example from 1 to 2.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class FirstExitListener extends com.badlogic.gdx.f.a.c.e {

	final ShakeScene scene;
	FirstExitListener(ShakeScene s) {this.scene = s;}
	
	@Override
	public void a(com.badlogic.gdx.f.a.f event, float x, float y) {
		super.a(event, x, y);

		// cambio il livello massimo raggiungibile
		GameSettings.setMaxLevel(scene.sceneNumber + 1);
		scene.arrowButton.b(this);
		// effetto sonoro
		SoundManager.getInstance().playFootsteps();
		// cambio la scena
		GameSettings.playLevelAnimation(scene.sceneNumber, scene.sceneNumber + 1);
	}
	
}
