/*
 * Handles a click on the exit arrow: it raises the stored maximum level to the next scene, plays
 * footsteps and starts the transition from scene 48 to 49.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class Scene48ExitListener extends ClickListener {
    final Scene48 scene;

    Scene48ExitListener(Scene48 scene) {
        super();
        this.scene = scene;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        GameSettings.setMaxLevel(scene.sceneNumber + 1);
        // Detaching itself makes later clicks on the arrow do nothing, so the level change starts
        // only once.
        scene.arrowImage.removeListener(this);
        SoundManager.getInstance().playFootsteps();

        GameSettings.playLevelAnimation(scene.sceneNumber, scene.sceneNumber + 1);
    }
}
