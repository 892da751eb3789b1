/*
 * Completion callback for the door scene's arrow fade-in started in ArrowFadeInCallback; onEvent
 * does nothing.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class NoOpCallback implements TweenCallback {
	final DoorPuzzleScene scene;
	NoOpCallback(DoorPuzzleScene s) { scene = s; }
	@Override
	public final void onEvent(int type, BaseTween<?> source) { }
}
