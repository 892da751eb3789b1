/*
 * Exit arrow handler for the eighth scene: saves sceneNumber+1 as the max level, removes itself
 * from the arrow so later taps do nothing, plays footsteps and starts the level animation to the
 * next scene.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SoundManager;

final class Scene8ExitClick extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

	 final Scene8Screen owner;
	
	 Scene8ExitClick(Scene8Screen scene) {
		owner = scene;
}
	 @Override
	 public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		
		GameSettings.setMaxLevel(owner.sceneNumber+1);
		owner.arrowImage.removeListener(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(owner.sceneNumber, owner.sceneNumber+1);
	}
}
