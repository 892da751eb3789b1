/*
 * Completion callback for the arrow image's fade in FadeInCallback5; it keeps the scene, but its
 * onEvent does nothing.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class CloseWindowCallback implements TweenCallback {
	final ArrowPuzzleScene scene;
	CloseWindowCallback(ArrowPuzzleScene scene) {
		this.scene = scene;
	}
	@Override
	public final void onEvent (int type, BaseTween source) {
	}
}
