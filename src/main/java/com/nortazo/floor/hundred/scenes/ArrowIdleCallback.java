package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**

 * Callback al termine dell'animazione di apparizione

 * della freccia: non esegue nulla.

 */

final class ArrowIdleCallback implements TweenCallback {

    final Scene14Screen scene;
    ArrowIdleCallback(Scene14Screen scene) { this.scene = scene; }

    /**
     * Does nothing. The arrow's pulse runs on its own timeline, started alongside the fade-in.
     */
    @Override
    public void onEvent(int type, BaseTween<?> source) {
      
    }
}
