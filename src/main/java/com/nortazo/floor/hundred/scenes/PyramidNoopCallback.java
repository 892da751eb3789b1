/*
 * Tween callback with an empty onEvent; PyramidRevealCallback attaches it to the arrow fade-in, so
 * that timeline's completion has no effect.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class PyramidNoopCallback implements TweenCallback {
	final PyramidLockScene scene;

	PyramidNoopCallback(PyramidLockScene pyramidlockscene) {
		super();
		scene = pyramidlockscene;
	}

	@Override
	public final void onEvent(int type, BaseTween basetween) {
	}
}
