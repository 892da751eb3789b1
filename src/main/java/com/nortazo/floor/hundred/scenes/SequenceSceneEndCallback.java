/*
 * Ends the arrow fade started by SequenceCompleteCallback; onEvent has an empty body, so the end
 * of the fade sets off nothing more.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SequenceSceneEndCallback implements TweenCallback {
    final SequencePuzzleScene scene;
    SequenceSceneEndCallback(SequencePuzzleScene scene) {
	   this.scene = scene;
    }
    @Override
    public final void onEvent(int type, BaseTween source) {
        // Freccia finita
    }
}
