/*
 * Completion callback for the arrow fade that Level28RevealListener starts; onEvent is empty, so
 * nothing follows the fade.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class Level28FadeListener implements TweenCallback {

	final Level28Screen screen;
	
	Level28FadeListener(Level28Screen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
	}
	
}
