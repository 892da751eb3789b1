/*
 * A tween callback that DoorOpenCallback3 sets on the arrow's fade-in; its empty onEvent means the
 * end of that fade starts nothing further.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class PortaIdleCallback implements TweenCallback {
    final PortaScene scene;

    PortaIdleCallback(PortaScene scene) {
        this.scene = scene;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
    }
}
