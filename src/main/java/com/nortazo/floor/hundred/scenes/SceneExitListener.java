/*
 * Handles a tap on the DialPuzzleScene exit arrow. It calls setMaxLevel with 27, passes itself to
 * arrowImage.b, plays footsteps and starts the level 26 to 27 animation.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class SceneExitListener extends com.badlogic.gdx.f.a.c.e {
    final DialPuzzleScene scene;


    SceneExitListener(final DialPuzzleScene scene) {
        super();
        this.scene = scene;
    }


    @Override
    public void a(com.badlogic.gdx.f.a.f event, float x, float y) {
        super.a(event, x, y);
        GameSettings.setMaxLevel(scene.level + 1);
        scene.arrowImage.b(this);
        SoundManager.getInstance().playFootsteps();
        GameSettings.playLevelAnimation(scene.level, scene.level + 1);
    }
}
