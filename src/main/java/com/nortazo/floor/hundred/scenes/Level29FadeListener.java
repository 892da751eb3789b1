/*
 * Completion callback for the arrow fade that Level29RevealListener starts; onEvent is empty, so
 * nothing follows the fade.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class Level29FadeListener implements TweenCallback {

	final Level29Screen screen;
	
	Level29FadeListener(Level29Screen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		
	}
	
}
