/*
 * Runs when a tile's press animation completes, stopping the music and starting the level
 * animation with the screen's sceneId and the level number fixed when the callback was made.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class LevelStartCallback
implements TweenCallback {
    final LevelSelectScreen screen;
    private final int levelNumber;

    LevelStartCallback(LevelSelectScreen levelSelectScreen, int level) {
        this.screen = levelSelectScreen;
        this.levelNumber = level;
    }

    @Override
    public final void onEvent(int type, BaseTween baseTween) {
        SoundManager.getInstance().stopMusic();
        GameSettings.playLevelAnimation(this.screen.sceneId, this.levelNumber);
    }
}
