/*
 * Empty completion callback for the spin room's arrow fade-in, so nothing else starts when the
 * fade ends.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SpinSceneIdleCallback implements TweenCallback {
    final SpinWheelScene scene;

    SpinSceneIdleCallback(SpinWheelScene screen) {
        scene = screen;
    }

    @Override
    public final void onEvent(int i, BaseTween basetween) {
    }
}
