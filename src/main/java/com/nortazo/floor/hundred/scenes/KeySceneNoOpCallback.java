/*
 * Completion hook for the KeyRopeScene arrow's 2 s fade-in. onEvent does nothing, so the fade ends
 * with no follow-up.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class KeySceneNoOpCallback implements TweenCallback {
    final KeyRopeScene scene;


    KeySceneNoOpCallback(final KeyRopeScene scene) {
        this.scene = scene;
    }


    @Override
    public void onEvent(int type, BaseTween source) {
    }
}
