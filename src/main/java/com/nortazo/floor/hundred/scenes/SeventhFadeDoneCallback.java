/*
 * Tween callback bound to a SeventhScene; its onEvent is empty, so the tween it is given to ends
 * with no further action.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SeventhFadeDoneCallback implements TweenCallback {
	
	final SeventhScene scene;
	SeventhFadeDoneCallback(SeventhScene s) { this.scene = s;}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		
	}
}
