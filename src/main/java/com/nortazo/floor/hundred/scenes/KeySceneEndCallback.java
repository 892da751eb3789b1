/*
 * Ends the arrow fade started in KeyCompleteCallback; its onEvent body is empty, so the end of the
 * fade triggers nothing further.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class KeySceneEndCallback implements TweenCallback {
    final KeyPuzzleScene scene;
    KeySceneEndCallback(KeyPuzzleScene scene) {
	   this.scene = scene;
    }
    @Override
    public final void onEvent(int type, BaseTween source) {
	   // Freccia finita
    }
}
