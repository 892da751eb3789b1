/*
 * Tween callback for the slide scene that ignores every event, so the arrow's fade-in ends with no
 * further action.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SlidePuzzleNoopCallback implements TweenCallback {
    final SlidePuzzleScene scene;

    SlidePuzzleNoopCallback(SlidePuzzleScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
    }
}
