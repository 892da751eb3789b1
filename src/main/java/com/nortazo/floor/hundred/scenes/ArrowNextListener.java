/*
 * When the arrow's listener fires in PadlockScene, records the next scene as reached, plays
 * footsteps and starts the level transition from this scene's number to the next one.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class ArrowNextListener extends com.badlogic.gdx.f.a.c.e {

	final PadlockScene scene;

	ArrowNextListener(final PadlockScene scene) {
		this.scene = scene;
	}

	@Override
	public final void a(final com.badlogic.gdx.f.a.f event, final float x, final float y) {
		super.a(event, x, y);
		// For sceneNumber 39 this stores 40, and playLevelAnimation below gets 39 and 40.
		GameSettings.setMaxLevel(this.scene.sceneNumber + 1);
		this.scene.arrowActor.b(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(this.scene.sceneNumber, this.scene.sceneNumber + 1);
	}
}
