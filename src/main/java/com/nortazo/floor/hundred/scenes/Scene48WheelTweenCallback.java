/*
 * The end-of-tween hook for a wheel toggle. It does nothing, because Scene48WheelListener has
 * already flipped the wheel's state before the tween starts.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class Scene48WheelTweenCallback implements TweenCallback {
    final Scene48WheelListener wheelListener;

    Scene48WheelTweenCallback(Scene48WheelListener listener) {
        wheelListener = listener;
    }

    @Override
    public void onEvent(int type, BaseTween source) {}
}
