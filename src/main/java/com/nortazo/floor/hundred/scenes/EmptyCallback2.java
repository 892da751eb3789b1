/*
 * Tween callback whose onEvent does nothing; RevealCallback sets it as the end callback of the
 * arrow's two-second alpha fade.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class EmptyCallback2 implements TweenCallback {
    final TiltPuzzleScene scene;

    EmptyCallback2(TiltPuzzleScene sceneInput) {
        this.scene = sceneInput;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
    }
}
