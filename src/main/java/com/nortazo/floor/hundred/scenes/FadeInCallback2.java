package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Callback run once the exit arrow of PuzzleScene2 has faded in.
 * It does nothing.
 */
final class FadeInCallback2 implements TweenCallback {

    /** Reference to the outer scene. */
    final PuzzleScene2 scene;

    /**
     * Creates the callback.
     *
     * @param scene the outer scene instance
     */
    FadeInCallback2(PuzzleScene2 scene) {
        this.scene = scene;
    }

    /**
     * Fired when the arrow fade-in timeline from RevealArrowCallback completes. It changes no
     * scene state.
     */
    @Override
    public void onEvent(int type, BaseTween source) {
        // no-op
    }
}
