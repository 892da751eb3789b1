/*
 * Handles a click on the ring scene's exit arrow. It records sceneId + 1 as the max level, plays
 * footsteps and starts the level animation from this scene to the next, for example 52 to 53.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class RingArrowClickListener extends com.badlogic.gdx.f.a.c.e {
    final RingPuzzleScene scene;

    RingArrowClickListener(RingPuzzleScene scene) {
        this.scene = scene;
    }

    @Override
    public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
        super.a(event, x, y);
        GameSettings.setMaxLevel(this.scene.sceneId + 1);
        this.scene.arrowImage.b(this);
        SoundManager.getInstance().playFootsteps();
        GameSettings.playLevelAnimation(this.scene.sceneId, this.scene.sceneId + 1);
    }
}
