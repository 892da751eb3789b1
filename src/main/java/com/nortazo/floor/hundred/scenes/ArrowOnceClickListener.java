/*
 * Handles the arrow revealed in RugHoldScene: when a runs, it stores sceneNumber + 1 as the max
 * level, hands itself to arrowActor.b, plays footsteps and starts the level animation to the next
 * scene; with sceneNumber 17 both targets are 18.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SoundManager;

final class ArrowOnceClickListener extends com.badlogic.gdx.f.a.c.e {
	final RugHoldScene scene;

	ArrowOnceClickListener(RugHoldScene rugHoldScene) {
		this.scene = rugHoldScene;
	}

	@Override
	public void a(com.badlogic.gdx.f.a.f event, final float x, final float y) {
		super.a(event, x, y);
		GameSettings.setMaxLevel(scene.sceneNumber + 1);
		
		scene.arrowActor.b(this);
		
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(scene.sceneNumber, scene.sceneNumber + 1);
	}
}
