/*
 * Tween callback holding a ButtonScene; its onEvent body is empty, so a tween ending with it
 * triggers nothing.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class Level27FadeListener implements TweenCallback {
	
	final ButtonScene scene;
	
	Level27FadeListener(ButtonScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		
	}
	
}
