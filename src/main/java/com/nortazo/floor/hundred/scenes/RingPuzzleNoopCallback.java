/*
 * Tween callback for the ring scene that ignores every event it receives, so attaching it to a
 * timeline adds no behaviour when that timeline ends.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class RingPuzzleNoopCallback implements TweenCallback {
    final RingPuzzleScene scene;

    RingPuzzleNoopCallback(RingPuzzleScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
    }
}
