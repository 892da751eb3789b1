/*
 * Runs when the continue button's press animation completes, stopping the music and starting the
 * level animation with 0 as the first argument and the highest level reached as the second.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class ContinueCallback
implements TweenCallback {
    final ContinueButtonListener continueButtonListener;

    ContinueCallback(ContinueButtonListener continueButtonListener) {
        this.continueButtonListener = continueButtonListener;
    }

    @Override
    public final void onEvent(int type, BaseTween baseTween) {
        SoundManager.getInstance().stopMusic();
        GameSettings.playLevelAnimation(0, GameSettings.getMaxLevel());
    }
}
