/*
 * When arrowImage's a(event, x, y) fires, it raises the max level, passes itself to arrowImage.b,
 * plays footsteps and starts the level animation. From scene 63 this is setMaxLevel(64) and then
 * playLevelAnimation(63, 64).
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class LevelExitListener2 extends com.badlogic.gdx.f.a.c.e {
    final BallPuzzleScene scene;

    LevelExitListener2(final BallPuzzleScene scene) {
        this.scene = scene;
    }

    @Override
    public final void a(final com.badlogic.gdx.f.a.f event, final float x, final float y) {
        super.a(event, x, y);
        GameSettings.setMaxLevel(this.scene.sceneNumber + 1);
        this.scene.arrowImage.b(this);
        SoundManager.getInstance().playFootsteps();
        GameSettings.playLevelAnimation(this.scene.sceneNumber, this.scene.sceneNumber + 1);
    }
}
