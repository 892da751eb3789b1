/*
 * Completion callback for the figure scene's arrow fade-in; onEvent does nothing, so the fade
 * simply ends.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class FigureNoOpCallback implements TweenCallback {
	final FigurePuzzleScene scene;
	FigureNoOpCallback(FigurePuzzleScene s) { scene = s; }
	@Override
	public final void onEvent(int type, BaseTween<?> source) { }
}
