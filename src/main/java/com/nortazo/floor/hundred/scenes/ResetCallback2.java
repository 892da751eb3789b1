/*
 * End callback of the shake countdown in TiltPuzzleScene: it plays the error sound and clears
 * animating, so tile drops stop snapping and a new shake can start another round.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.nortazo.floor.hundred.scene.SoundManager;

final class ResetCallback2 implements TweenCallback {
    final TiltPuzzleScene scene;

    ResetCallback2(TiltPuzzleScene sceneInput) {
        this.scene = sceneInput;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        SoundManager.getInstance()
                .playError();
        this.scene.animating = false;
    }
}
