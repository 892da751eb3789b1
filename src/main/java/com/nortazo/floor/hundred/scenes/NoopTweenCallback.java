/*
 * Completion callback for the closing panel's fade in PanelFadeCallback2; it holds the lock screen
 * and does nothing when called.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class NoopTweenCallback implements TweenCallback {
	final LockScreen scene;
	NoopTweenCallback(LockScreen scene) {
		this.scene = scene;
	}
    @Override
    public void onEvent(int type, BaseTween<?> source) {
    }
}
