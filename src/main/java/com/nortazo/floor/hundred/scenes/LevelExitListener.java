/*
 * Click handler given to the exit arrow by UnlockCallback: it passes levelId + 1, 48 for this
 * scene, to GameSettings.setMaxLevel, passes itself to the arrow's b, plays footsteps and calls
 * playLevelAnimation from levelId to levelId + 1.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.f.a.c.e;
import com.badlogic.gdx.f.a.f;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class LevelExitListener extends e {
    final PuzzleScene3 scene;

    LevelExitListener(final PuzzleScene3 scene) {
        this.scene = scene;
    }

    @Override
    public final void a(final f event, final float x, final float y) {
        super.a(event, x, y);
        GameSettings.setMaxLevel(this.scene.levelId + 1);
        this.scene.arrow.b(this);
        SoundManager.getInstance().playFootsteps();
        GameSettings.playLevelAnimation(this.scene.levelId, this.scene.levelId + 1);
    }
}
