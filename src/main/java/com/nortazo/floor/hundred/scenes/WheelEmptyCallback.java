/*
 * No-op tween callback that holds a WheelRoomScene; onEvent ignores both the event type and its
 * source.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class WheelEmptyCallback implements TweenCallback {

	WheelRoomScene scene;

	WheelEmptyCallback(final WheelRoomScene scene) {
		this.scene = scene;
	}

	@Override

	public final void onEvent(final int type,
			final BaseTween<?> source) {
	}
}
