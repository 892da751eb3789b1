/*
 * Empty end-of-fade callback for the DoorPuzzleScene2 arrow; TileFadeInCallback attaches the
 * arrow's listener and pulse without waiting for it.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class PuzzleEndCallback implements TweenCallback {

	final DoorPuzzleScene2 scene;

	PuzzleEndCallback(final DoorPuzzleScene2 scene) {
		this.scene = scene;
	}

	@Override
    public final void onEvent(final int n, final BaseTween baseTween) {
	}
}
