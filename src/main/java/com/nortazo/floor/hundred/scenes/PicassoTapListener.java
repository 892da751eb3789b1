/*
 * Final step of the porta scene: a tap on the arrow unlocks level sceneNumber + 1 (57 here), plays
 * footsteps and starts the transition to that level.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SoundManager;

final class PicassoTapListener extends ClickListener {
    final PortaPuzzleScene scene;

    PicassoTapListener(PortaPuzzleScene scene) {
        this.scene = scene;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        super.clicked(inputEvent, x, y);
        GameSettings.setMaxLevel(this.scene.sceneNumber + 1);
        // The listener removes itself so that a second tap cannot start the transition again.
        this.scene.arrowImage.removeListener(this);
        SoundManager.getInstance().playFootsteps();
        GameSettings.playLevelAnimation(this.scene.sceneNumber, this.scene.sceneNumber + 1);
    }
}
