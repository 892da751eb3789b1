/*
 * Tween callback that ArrowRevealCallback3 puts on RugHoldScene's arrow fade-in; its onEvent is
 * empty, so nothing follows the fade.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SceneIdleCallback implements TweenCallback {
	final RugHoldScene scene;

	SceneIdleCallback(RugHoldScene rugHoldScene) {
		this.scene = rugHoldScene;
	}

	@Override
	public void onEvent(final int type, final BaseTween<?> source) {
	}
}
