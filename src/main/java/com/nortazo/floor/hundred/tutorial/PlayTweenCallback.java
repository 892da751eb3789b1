/*
 * Completion callback for the play button's press timeline. It does not open the dialog itself; it
 * wraps the floor in a PlayRunnable and hands it to runOnUiThread, so the prompt is built on
 * Android's UI thread.
 */
package com.nortazo.floor.hundred.tutorial;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.nortazo.floor.hundred.settings.GameSettings;

final class PlayTweenCallback implements TweenCallback {
	final PlayButtonListener listener;
	private final int floor;

	PlayTweenCallback(PlayButtonListener playButtonListener, int floor) {
		this.listener = playButtonListener;
		this.floor = floor;
	}

	@Override
	public final void onEvent(int type, BaseTween source) {
		
			    GameSettings.activity.runOnUiThread(new PlayRunnable(this, floor));

	}
}
