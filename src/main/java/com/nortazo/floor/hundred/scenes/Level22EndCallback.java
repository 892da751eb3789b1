/*
 * Tween callback that keeps the level 22 screen and does nothing when it fires; it closes the
 * arrow fade-in timeline.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class Level22EndCallback implements TweenCallback {
	final Level22Screen screen;

	Level22EndCallback(Level22Screen level22Screen) {
		screen = level22Screen;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {

	}

}
