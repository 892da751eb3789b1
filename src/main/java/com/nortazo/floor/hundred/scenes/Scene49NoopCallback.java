/*
 * A tween callback whose onEvent does nothing; it keeps a reference to a Scene49 but never reads
 * it.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class Scene49NoopCallback implements TweenCallback {
    final Scene49 scene;

    Scene49NoopCallback(Scene49 scene) {
        this.scene = scene;
    }

    @Override
    public void onEvent(int type, BaseTween source) {}
}
