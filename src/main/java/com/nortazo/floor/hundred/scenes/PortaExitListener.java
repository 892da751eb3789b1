/*
 * Click handler for PortaScene's exit arrow. It passes sceneNumber + 1 to
 * GameSettings.setMaxLevel, plays footsteps, and animates from this scene to the next one.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class PortaExitListener extends com.badlogic.gdx.f.a.c.e {
    final PortaScene scene;

    PortaExitListener(PortaScene scene) {
        this.scene = scene;
    }

    @Override
    public void a(com.badlogic.gdx.f.a.f event, float x, float y) {
        super.a(event, x, y);
        // With sceneNumber set to 43 by PortaScene.show2, this stores 44 and animates from 43 to
        // 44.
        GameSettings.setMaxLevel(scene.sceneNumber + 1);

        // This is the same listener that DoorOpenCallback3 attached with arrow.a; it is handed to
        // arrow.b before the transition.
        scene.arrow.b(this);
        SoundManager.getInstance().playFootsteps();
        GameSettings.playLevelAnimation(scene.sceneNumber, scene.sceneNumber + 1);
    }
}
