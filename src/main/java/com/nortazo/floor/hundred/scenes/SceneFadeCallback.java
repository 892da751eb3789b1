/*
 * Tween callback that TilesSolvedCallback puts on the Mondo arrow's fade-in; its onEvent is empty,
 * so the fade ends with no further action.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SceneFadeCallback implements TweenCallback {
	final MondoPuzzleScene scene;

	SceneFadeCallback(MondoPuzzleScene mondoPuzzleScene) {
		this.scene = mondoPuzzleScene;
	}

	@Override
	public void onEvent(final int type, final BaseTween<?> source) {
	}
}
