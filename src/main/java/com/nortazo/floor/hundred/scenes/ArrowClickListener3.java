package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

/**
 * Click listener for the exit arrow in PuzzleScene2.
 */
final class ArrowClickListener3 extends ClickListener {

    /** Reference to the outer scene. */
    final PuzzleScene2 scene;

    /**
     * Creates the click listener.
     *
     * @param scene the outer scene instance
     */
    ArrowClickListener3(PuzzleScene2 scene) {
        super();
        this.scene = scene;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // With sceneId 42 this unlocks level 43 and plays the transition from 42 to 43. This
        // listener exists only after the doors have opened.
        super.clicked(event, x, y);

        // Unlock next level
        GameSettings.setMaxLevel(scene.sceneId + 1);
        scene.arrowImage.removeListener(this);

        // Play footsteps and move on to the next level
        SoundManager.getInstance().playFootsteps();
        GameSettings.playLevelAnimation(
            scene.sceneId, scene.sceneId + 1);
    }
}
