/*
 * Click handler for a PlantScene's arrow: it raises the maximum level to scene.level + 1, calls
 * scene.arrow.b with itself, plays footsteps, and then starts the level animation from scene.level
 * to the next level.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class DoorArrowListener extends ClickListener {

	PlantScene scene;

	DoorArrowListener(PlantScene scene) {
		this.scene = scene;
	}

	@Override

	public final void clicked(InputEvent event,
			float x, float y) {
		super.clicked(event, x, y);
		GameSettings.setMaxLevel(scene.level + 1);
		scene.arrow.b(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(scene.level, scene.level + 1);
	}
}
