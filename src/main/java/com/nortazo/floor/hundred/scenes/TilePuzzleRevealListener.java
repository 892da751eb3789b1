/*
 * Level hand-off for WheelRoomScene's arrow: stores sceneId + 1 as the max level, plays footsteps
 * and starts the animation from sceneId to the next level.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class TilePuzzleRevealListener extends com.badlogic.gdx.f.a.c.e {
	final WheelRoomScene scene;

	TilePuzzleRevealListener(WheelRoomScene wheelroomscene) {
		super();
		scene = wheelroomscene;
	}

	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
		super.a(event, x, y);
		GameSettings.setMaxLevel(scene.sceneId+1);
		// Removing itself means later events on the arrow no longer reach this handler, so the
		// hand-off runs once.
		scene.arrowActor.removeListener(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(scene.sceneId, scene.sceneId+1);
	}
}
