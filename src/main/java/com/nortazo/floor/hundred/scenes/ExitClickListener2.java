/*
 * Click handler for the exit arrow: it stores level + 1 as the highest level, passes itself to the
 * arrow's b method, plays footsteps and starts the level animation from level to level + 1, so
 * level 53 stores 54.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class ExitClickListener2 extends com.badlogic.gdx.f.a.c.e {
    final TiltPuzzleScene scene;

    ExitClickListener2(TiltPuzzleScene sceneInput) {
        this.scene = sceneInput;
    }

    @Override
    public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
        super.a(event, x, y);
        GameSettings.setMaxLevel(this.scene.level + 1);
        this.scene.arrow.b(this);
        SoundManager.getInstance().playFootsteps();
        GameSettings.playLevelAnimation(this.scene.level, this.scene.level + 1);
    }
}
