/*
 * Tween callback whose onEvent does nothing; FinalFadeCallback2 attaches it to the arrow's fade-in
 * timeline.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class EmptyTweenCallback2 implements TweenCallback {
    final DigitLockScene scene;

    EmptyTweenCallback2(DigitLockScene digitLockScene) {
        this.scene = digitLockScene;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> baseTween) {
    }
}
