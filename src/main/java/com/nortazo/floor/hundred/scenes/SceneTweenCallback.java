/*
 * Its onEvent is empty, so the end of the arrow's fade-in, where ArrowRevealCallback5 attaches it,
 * triggers nothing further.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SceneTweenCallback implements TweenCallback {
    final BallPuzzleScene scene;

    SceneTweenCallback(final BallPuzzleScene scene) {
        this.scene = scene;
    }

    public final void onEvent(final int type, final BaseTween baseTween) {
    }
}
