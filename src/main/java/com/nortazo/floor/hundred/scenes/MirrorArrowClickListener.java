/*
 * Handles a tap on the mirror scene's exit arrow: it passes the next scene number to setMaxLevel,
 * detaches itself so later taps do nothing, plays footsteps and starts the level animation from
 * this scene to the next.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class MirrorArrowClickListener extends ClickListener {
	final MirrorDoorScene scene;

	MirrorArrowClickListener(final MirrorDoorScene scene) {
		this.scene = scene;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		GameSettings.setMaxLevel(scene.sceneNumber + 1);
		scene.fadeActor.removeListener(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(scene.sceneNumber, scene.sceneNumber + 1);

	}
}
