/*
 * Tween callback bound to the ninth scene whose onEvent is empty, so invoking it has no effect.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class Scene9IdleCallback implements TweenCallback {

	final Scene9Screen owner;
	 Scene9IdleCallback(Scene9Screen scene) {
		owner = scene;
}
	@Override
	public void onEvent(int type, BaseTween<?> source) {

	}
}
