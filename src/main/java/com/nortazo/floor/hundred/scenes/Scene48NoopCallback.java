/*
 * A tween callback that does nothing when fired; Scene48FadeInCallback passes it to the arrow's
 * fade timeline, and it keeps the scene without reading it.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class Scene48NoopCallback implements TweenCallback {
    final Scene48 scene;

    Scene48NoopCallback(Scene48 scene) {
        this.scene = scene;
    }

    @Override
    public void onEvent(int type, BaseTween source) {}
}
