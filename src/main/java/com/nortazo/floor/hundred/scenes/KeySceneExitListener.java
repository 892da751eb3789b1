/*
 * Handles a tap on the KeyRopeScene exit arrow. It calls setMaxLevel with 28, passes itself to
 * arrowImage.b, plays footsteps and starts the level 27 to 28 animation.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class KeySceneExitListener extends com.badlogic.gdx.f.a.c.e {
    final KeyRopeScene scene;


    KeySceneExitListener(final KeyRopeScene scene) {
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
