/*
 * Tween callback set on the circle scene's arrow fade-in. Its handler does nothing, so the end of
 * that fade triggers no further step.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class CircleIdleTweenCallback implements TweenCallback {
    final CerchioRotateScene scene;

    CircleIdleTweenCallback(CerchioRotateScene scene) {
        this.scene = scene;
    }

    @Override
    public void onEvent(int i, BaseTween<?> tween) {
    }
}
