/*
 * Moves play on from ButtonScene: it records sceneId + 1 as the highest level, removes itself from
 * arrowActor so later events there no longer reach it, plays footsteps and starts the level
 * animation to the next scene.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class SceneArrowClickListener extends com.badlogic.gdx.f.a.c.e {
    final ButtonScene scene;
    SceneArrowClickListener(ButtonScene scene) {
	   this.scene = scene;
    }
    @Override
    public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
	   super.a(event, x, y);
	   GameSettings.setMaxLevel(scene.sceneId + 1);
	   scene.arrowActor.removeListener(this);
	   SoundManager.getInstance().playFootsteps();
	   GameSettings.playLevelAnimation(scene.sceneId, scene.sceneId + 1);
    }
}
