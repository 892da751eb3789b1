/*
 * When its a handler runs, it records level + 1 (51 for level 50) through GameSettings.setMaxLevel
 * and passes itself to arrowImage.b. It then plays footsteps and starts GameSettings' level
 * animation from level to level + 1.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class NextLevelListener2 extends com.badlogic.gdx.f.a.c.e {
    final DigitLockScene scene;

    NextLevelListener2(DigitLockScene digitLockScene) {
        this.scene = digitLockScene;
    }

    @Override
    public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
        super.a(event, x, y);
        GameSettings.setMaxLevel(this.scene.level + 1);
        this.scene.arrowImage.b(this);
        SoundManager.getInstance().playFootsteps();
        GameSettings.playLevelAnimation(this.scene.level, this.scene.level + 1);
    }
}
