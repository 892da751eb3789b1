/*
 * Tween callback that CarpetRoomScene.dropBall attaches to the ball's drop timeline; when it fires
 * it plays the metal click sound, so the click marks the end of the bounce.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.nortazo.floor.hundred.scene.SoundManager;

final class BounceEndCallback implements TweenCallback {

	CarpetRoomScene owner;

	BounceEndCallback(final CarpetRoomScene scene) {
		owner = scene;
	}

	@Override

	public final void onEvent(final int type,
			final BaseTween<?> source) {
		SoundManager.getInstance().playMetalClick();
	}
}
