/*
 * Tween callback bound to the clock scene and set on the arrow fade-in timeline; its onEvent body
 * takes no action when the timeline ends.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ClockDoorIdleCallback implements TweenCallback {
	final ClockDoorScene scene;

	ClockDoorIdleCallback(final ClockDoorScene scene) {
		this.scene = scene;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
				
	}

}
