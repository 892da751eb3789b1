/*
 * Tween callback attached to the arrow's fade-in by UnlockCallback; it holds the scene but takes
 * no action when that fade completes.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class IdleCallback2 implements TweenCallback {
    final PuzzleScene3 scene;

    IdleCallback2(final PuzzleScene3 scene) {
        this.scene = scene;
    }

    @Override
    public final void onEvent(final int i, final BaseTween baseTween) {
    }
}
