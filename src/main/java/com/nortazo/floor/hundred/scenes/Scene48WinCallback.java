/*
 * Runs 2 s after every check. It restores the button's idle image and, once step has reached 6,
 * ends the puzzle. At that point the button and wheels become untouchable and the door sound
 * plays. Both door halves then shrink in width to 0 over 1.2 s in parallel, after which
 * Scene48FadeInCallback brings in the exit arrow.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class Scene48WinCallback implements TweenCallback {
    final Scene48CheckCallback checkCallback;

    Scene48WinCallback(Scene48CheckCallback callback) {
        checkCallback = callback;
    }

    @Override
    public void onEvent(int type, BaseTween source) {
        // This runs on every check, so the success or error image lasts exactly the 2 s pause.
        checkCallback.buttonListener.scene.buttonImage.setDrawable(new TextureRegionDrawable(checkCallback.buttonListener.scene.buttonRegions[0]));

        // 6 equals the number of solution rows, so this holds only after six correct checks in a
        // row.
        if (checkCallback.buttonListener.scene.step == 6) {
            checkCallback.buttonListener.scene.buttonImage.setTouchable(Touchable.disabled);

            for (int i = 0; i < checkCallback.buttonListener.scene.wheelImages.length; i++) {
                checkCallback.buttonListener.scene.wheelImages[i].setTouchable(Touchable.disabled);
            }

            SoundManager.getInstance().playDoorOpen();

            // Target (0, 1) collapses only the X scale; with the origins set in
            // Scene48.buildScene, each half folds toward its outer edge.
            Timeline.createSequence()
                .beginParallel()
                .push(Tween.to(
                    checkCallback.buttonListener.scene.doorImages[0], ActorAccessor.SCALE, 1.2f)
                        .target(0f, 1f)
                        .ease(Linear.INOUT))
                .push(Tween.to(
                    checkCallback.buttonListener.scene.doorImages[1], ActorAccessor.SCALE, 1.2f)
                        .target(0f, 1f)
                        .ease(Linear.INOUT))
                .end()
                .setCallback(
                    new Scene48FadeInCallback(this))
                .start(checkCallback.buttonListener.scene.tweenManager);
        }
    }
}
