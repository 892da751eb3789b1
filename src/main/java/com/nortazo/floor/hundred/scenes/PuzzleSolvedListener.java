/*
 * Attached to the arrow by TileFadeInCallback. When it fires, it records sceneId + 1 as the
 * highest level reached, passes itself to arrowActor.b, plays footsteps and starts the transition
 * animation.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class PuzzleSolvedListener extends com.badlogic.gdx.f.a.c.e {

	final DoorPuzzleScene2 scene;

	PuzzleSolvedListener(final DoorPuzzleScene2 scene) {
		this.scene = scene;
	}

	@Override
	public final void a(final com.badlogic.gdx.f.a.f event, final float x, final float y) {
		super.a(event, x, y);
		// For scene 38 this stores 39, and the animation below runs from 38 to 39.
		GameSettings.setMaxLevel(this.scene.sceneId + 1);
		this.scene.arrowActor.b(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(this.scene.sceneId, this.scene.sceneId + 1);
	}
}
