/*
 * An empty TweenCallback given to the arrow fade, so nothing happens when the fade completes.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SlotIdleCallback implements TweenCallback {
    final SlotPuzzleScene scene;

    SlotIdleCallback(SlotPuzzleScene slotPuzzleScene) {
	this.scene = slotPuzzleScene;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> baseTween) {
    }
}
