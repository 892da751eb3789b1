/*
 * Tween callback set on the parallel fade of all pieces in PieceDragListener2; it keeps that
 * listener but does nothing when the fade completes.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class EmptyCallback implements TweenCallback {
    final PieceDragListener2 listener;

    EmptyCallback(final PieceDragListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(final int i, final BaseTween baseTween) {
    }
}
