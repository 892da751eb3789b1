/*
 * Exit handler for the seventh scene: saves sceneIndex+1 as the max level, calls the arrow's b
 * with this listener, plays footsteps and asks GameSettings to animate from this scene to the
 * next.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SoundManager;

final class NextLevelClick extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

	 final SeventhScene owner;
	 NextLevelClick(SeventhScene scene) {
		owner = scene;
	}

	 @Override
	 public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		GameSettings.setMaxLevel(owner.sceneIndex+1);
		owner.arrowImage.b(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(owner.sceneIndex, owner.sceneIndex+1);
	}

}
