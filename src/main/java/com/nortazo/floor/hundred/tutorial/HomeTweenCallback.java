/*
 * Completion callback for the home button's press timeline. It sets the home flag in GameSettings,
 * then calls playLevelAnimation with the stored floor and 0, ignoring type and source.
 */
package com.nortazo.floor.hundred.tutorial;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.nortazo.floor.hundred.settings.GameSettings;

final class HomeTweenCallback implements TweenCallback {
	final HomeButtonListener listener;
	private final int floor;

	HomeTweenCallback(HomeButtonListener homeButtonListener, int floor) {
		this.listener = homeButtonListener;
		this.floor = floor;
	}

	@Override
	public final void onEvent(int type, BaseTween source) {
		GameSettings.setHomeFlag(true);	
		GameSettings.playLevelAnimation(floor, 0);
	}
}
