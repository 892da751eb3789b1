/*
 * Tween callback that ends a picture bounce in the porta scene. It sets shakeReady back to true,
 * so the next shake or space press can start a new bounce.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ShakeReenableCallback implements TweenCallback {
    final PortaPuzzleScene scene;

    ShakeReenableCallback(PortaPuzzleScene scene) {
        this.scene = scene;
    }

    @Override
    public void onEvent(int i, BaseTween<?> tween) {
        this.scene.shakeReady = true;
    }
}
