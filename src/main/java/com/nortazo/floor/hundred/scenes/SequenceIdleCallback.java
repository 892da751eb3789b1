package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Empty TweenCallback attached by SequenceFadeCallback to the arrow's fade-in timeline. Its
 * onEvent does nothing, so the end of that fade starts no further step.
 */
final class SequenceIdleCallback implements TweenCallback {
    final SequenceScene scene;
    
    SequenceIdleCallback(final SequenceScene scene) {
        this.scene = scene;
    }
    
    @Override
    public final void onEvent(final int n, final BaseTween<?> baseTween) {
    }
}
