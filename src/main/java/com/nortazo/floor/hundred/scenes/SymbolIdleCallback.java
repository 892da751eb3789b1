/*
 * An empty TweenCallback given to the arrow fade, so nothing happens when the fade completes.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SymbolIdleCallback implements TweenCallback {
    final SymbolScene scene;

    SymbolIdleCallback(SymbolScene symbolScene) {
	this.scene = symbolScene;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> baseTween) {
    }
}
