/*
 * When the spin room's arrow fires, this saves sceneId + 1, which is 36 after show2, as the
 * highest level, plays footsteps, and runs the level animation from 35 to 36.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class SpinSolvedClickListener extends com.badlogic.gdx.f.a.c.e {
    final SpinWheelScene scene;

    SpinSolvedClickListener(SpinWheelScene screen) {
        scene = screen;
    }

    @Override
    public final void a(com.badlogic.gdx.f.a.f inputevent, float f, float f1) {
        super.a(inputevent, f, f1);
        GameSettings.setMaxLevel(scene.sceneId + 1);
        scene.arrow.b(this);
        SoundManager.getInstance().playFootsteps();
        GameSettings.playLevelAnimation(scene.sceneId, scene.sceneId + 1);
    }
}
