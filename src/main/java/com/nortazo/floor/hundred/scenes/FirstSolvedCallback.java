/*
 * Completion callback for the door animation that starts when the ball leaves the first rug on the
 * final step; it shows the exit arrow.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class FirstSolvedCallback implements TweenCallback {

	CarpetRoomScene owner;

	FirstSolvedCallback(final CarpetRoomScene scene) {
		owner = scene;
	}

	@Override

	public final void onEvent(final int type,
			final BaseTween<?> source) {
		owner.showExitArrow();
	}
}
