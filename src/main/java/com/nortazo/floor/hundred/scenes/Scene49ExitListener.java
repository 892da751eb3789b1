/*
 * On a click on the arrow, this raises the stored maximum level to scene 50, plays footsteps and
 * starts the transition from scene 49 to 50.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class Scene49ExitListener extends ClickListener {
    final Scene49 scene;

    Scene49ExitListener(Scene49 scene) {
        super();
        this.scene = scene;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        GameSettings.setMaxLevel(scene.sceneNumber + 1);
        // Detaching itself means further clicks on the arrow start no second transition.
        scene.arrowImage.removeListener(this);
        SoundManager.getInstance().playFootsteps();
        GameSettings.playLevelAnimation(scene.sceneNumber, scene.sceneNumber + 1);
    }
}
