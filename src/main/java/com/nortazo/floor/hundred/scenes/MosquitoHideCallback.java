/*
 * Ends one mosquito appearance: once the spawn timeline finishes, the faded-out mosquito is made
 * untouchable so taps on it no longer count.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class MosquitoHideCallback implements TweenCallback {
	final MosquitoSpawnTask owner;
	MosquitoHideCallback(MosquitoSpawnTask scene) {
		owner = scene;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		owner.owner.mosquitoImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
	  
	}

}
