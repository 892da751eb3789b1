/*
 * Final step of the circle scene: a tap on the arrow unlocks level sceneNumber + 1 (58 here),
 * plays footsteps and starts the transition from the current level to that one.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SoundManager;

final class CirclePicassoTapListener extends ClickListener {
    final CerchioRotateScene scene;

    CirclePicassoTapListener(CerchioRotateScene scene) {
        this.scene = scene;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        super.clicked(inputEvent, x, y);
        GameSettings.setMaxLevel(this.scene.sceneNumber + 1);
        // The listener removes itself, so later taps during the transition start nothing more.
        this.scene.arrowImage.removeListener(this);
        SoundManager.getInstance().playFootsteps();
        GameSettings.playLevelAnimation(this.scene.sceneNumber, this.scene.sceneNumber + 1);
    }
}
