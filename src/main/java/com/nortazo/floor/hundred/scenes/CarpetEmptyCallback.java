/*
 * No-op tween callback attached to the exit arrow's fade-in in CarpetRoomScene.showExitArrow;
 * onEvent ignores both the event type and its source.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class CarpetEmptyCallback implements TweenCallback {

	CarpetRoomScene owner;

	CarpetEmptyCallback(final CarpetRoomScene scene) {
		owner = scene;
	}

	@Override

	public final void onEvent(final int type,
			final BaseTween<?> source) {
	}
}
