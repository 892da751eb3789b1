/*
 * Click handler that CarpetRoomScene.showExitArrow puts on the exit arrow: it raises the maximum
 * level to sceneId + 1, plays footsteps, and starts the level animation from this scene to the
 * next.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class CarpetArrowListener extends ClickListener {

	CarpetRoomScene owner;

	CarpetArrowListener(final CarpetRoomScene scene) {
		owner = scene;
	}

	@Override

	public final void clicked(final InputEvent event,
			final float x, final float y) {
		super.clicked(event, x, y);
		GameSettings.setMaxLevel(owner.sceneId + 1);
		// Removing itself means a second click cannot repeat the unlock and the animation.
		owner.arrowActor.removeListener(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(owner.sceneId,
				owner.sceneId + 1);
	}
}
