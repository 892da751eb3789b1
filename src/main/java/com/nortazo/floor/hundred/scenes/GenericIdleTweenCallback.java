/*
 * Tween callback that holds a PlantScene. Its handler does nothing, so a timeline that ends with
 * it takes no further action.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class GenericIdleTweenCallback implements TweenCallback {
    final PlantScene scene;

    GenericIdleTweenCallback(PlantScene scene) {
        this.scene = scene;
    }

    @Override
    public void onEvent(int i, BaseTween<?> tween) {
    }
}
