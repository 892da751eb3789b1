/*
 * Tween callback set on the porta scene's arrow fade-in. Its handler does nothing, so that fade
 * ends with no further step.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class IdleTweenCallback implements TweenCallback {
    final PortaPuzzleScene scene;

    IdleTweenCallback(PortaPuzzleScene scene) {
        this.scene = scene;
    }

    @Override
    public void onEvent(int i, BaseTween<?> tween) {
    }
}
