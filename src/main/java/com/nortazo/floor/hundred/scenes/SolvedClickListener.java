/*
 * Ends the lock level when the arrow fires. It saves sceneId + 1, which is 35 after show2, as the
 * highest level, plays footsteps, and runs the level animation from 34 to 35.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class SolvedClickListener extends com.badlogic.gdx.f.a.c.e {
    final CombinationLockScene scene;

    SolvedClickListener(CombinationLockScene screen) {
        scene = screen;
    }

    @Override
    public final void a(com.badlogic.gdx.f.a.f inputevent, float x, float y) {
        super.a(inputevent, x, y);
        // The new highest level is saved before the animation starts.
        GameSettings.setMaxLevel(scene.sceneId + 1);
        scene.arrow.b(this);
        SoundManager.getInstance().playFootsteps();
        GameSettings.playLevelAnimation(scene.sceneId, scene.sceneId + 1);
    }
}
