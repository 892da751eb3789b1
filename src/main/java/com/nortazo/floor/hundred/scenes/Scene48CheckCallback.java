/*
 * Judges one press of the check button against the current answer row, then resets the wheels and
 * schedules Scene48WinCallback after a 2 s pause. It reaches the scene's fields through the button
 * listener that created it.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.scene.SoundManager;

final class Scene48CheckCallback implements TweenCallback {
    final Scene48ButtonListener buttonListener;

    Scene48CheckCallback(Scene48ButtonListener listener) {
        buttonListener = listener;
    }

    @Override
    public void onEvent(int type, BaseTween source) {
        boolean result = true;
        int i;
        // Keeps the row lookup in range once step has reached 6, the number of rows.
        if (buttonListener.scene.step >= buttonListener.scene.solutions.length) {
            return;
        }
        // Every wheel is compared with no early exit, and a single mismatch fails the check. For
        // example, at step 1 the row is {false, true, true}, so states {true, true, false} fail
        // and step returns to 0.
        for (i = 0; i < buttonListener.scene.solutions[buttonListener.scene.step].length; i++) {
            if (buttonListener.scene.solutions[buttonListener.scene.step][i] != buttonListener.scene.wheelStates[i]) {
                result = false;
            }
        }

        if (result) {
            SoundManager.getInstance().playSynth();
            buttonListener.scene.step++;
            buttonListener.scene.buttonImage.setDrawable(new TextureRegionDrawable(buttonListener.scene.buttonRegions[1]));
        } else {
            SoundManager.getInstance().playError();
            buttonListener.scene.step = 0;
            buttonListener.scene.buttonImage.setDrawable(new TextureRegionDrawable(buttonListener.scene.buttonRegions[2]));
        }

        for (i = 0; i < buttonListener.scene.wheelImages.length; i++) {
            // Any running wheel tween is stopped first; otherwise it would keep scaling the wheel
            // after the snap back to 1.
            buttonListener.scene.tweenManager.killTarget(buttonListener.scene.wheelImages[i]);
            buttonListener.scene.wheelStates[i] = false;
            buttonListener.scene.wheelImages[i].setScale(1.0F, 1.0F);
        }

        // The 2 s pause keeps the success or error image on the button before Scene48WinCallback
        // restores the idle one.
        if (i >= buttonListener.scene.wheelImages.length) {
            Timeline.createSequence()
                .beginSequence()
                .pushPause(2f)
                .end()
                .setCallback(new Scene48WinCallback(this))
                .start(buttonListener.scene.tweenManager);
        }
    }
}
