/*
 * Handles a click on ColorMatchScene's arrow. It raises the max level to sceneId + 1, hands itself
 * to arrow.b, plays footsteps, and then runs the level animation from sceneId to sceneId + 1.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.c.e;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class ColorArrowClickListener extends e {
	final ColorMatchScene scene;

	ColorArrowClickListener(final ColorMatchScene colorMatchScene) {
		this.scene = colorMatchScene;
	}

	@Override
	public final void a(final f f, final float x, final float y) {
		super.a(f, x, y);
		// With the sceneId of 19 set in show2, the max level becomes 20 and the animation runs
		// from 19 to 20.
		GameSettings.setMaxLevel(this.scene.sceneId + 1);
		this.scene.arrow.b(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(this.scene.sceneId,
				this.scene.sceneId + 1);
	}
}
