/*
 * Runs after one ring's move timeline and acts on the ring whose index it was built with, ignoring
 * the event type and source.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class RingTileFadeCallback implements TweenCallback {
    final RingPuzzleScene scene;
    private final int tileIndex;

    RingTileFadeCallback(RingPuzzleScene scene, int tileIndex) {
        this.scene = scene;
        this.tileIndex = tileIndex;
    }

    @Override
    public final void onEvent(int type, BaseTween source) {
        this.scene.tileImages[this.tileIndex].g(0.0F);
    }
}
