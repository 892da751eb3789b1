/*
 * Tween callback that keeps the level 23 screen and does nothing when it fires; it closes the
 * arrow fade-in timeline.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class Level23EndCallback implements TweenCallback {
	final Level23Screen screen;

	Level23EndCallback(Level23Screen level23Screen) {
		screen = level23Screen;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {

	}
}
