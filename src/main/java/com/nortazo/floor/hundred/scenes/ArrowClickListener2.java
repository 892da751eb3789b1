/*
 * Moves play on from the key puzzle: when its callback fires it records the next scene as reached,
 * passes itself to the arrow's b method, plays footsteps and starts the level animation to sceneId
 * + 1.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class ArrowClickListener2 extends com.badlogic.gdx.f.a.c.e {
    final KeyPuzzleScene scene;
    ArrowClickListener2(KeyPuzzleScene scene) {
	   this.scene = scene;
    }
    @Override
    public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
	   super.a(event, x, y);
	   GameSettings.setMaxLevel(scene.sceneId + 1);
	   scene.arrow.b(this);
	   SoundManager.getInstance().playFootsteps();
	   GameSettings.playLevelAnimation(scene.sceneId, scene.sceneId + 1);
    }
}
