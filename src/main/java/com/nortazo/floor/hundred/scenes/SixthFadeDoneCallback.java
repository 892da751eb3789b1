/*
 * Completion callback for SixthScene's arrow fade-in; onEvent is empty, so the fade ends with no
 * further action.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SixthFadeDoneCallback implements TweenCallback {
	
	final SixthScene scene;
	SixthFadeDoneCallback(SixthScene s) {this.scene = s;}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		
	}
}
