/*
 * Completion hook for the DialPuzzleScene arrow's 2 s fade-in. onEvent does nothing, so the fade
 * ends with no follow-up.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SceneFadeCallback2 implements TweenCallback {
    final DialPuzzleScene scene;


    SceneFadeCallback2(final DialPuzzleScene scene) {
        this.scene = scene;
    }


    @Override
    public void onEvent(int type, BaseTween source) {
    }
}
