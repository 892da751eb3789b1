/*
 * Posted to the Android UI thread by PlayTweenCallback, because showUnlockDialog builds an
 * AlertDialog or a Toast, which need that thread.
 */
package com.nortazo.floor.hundred.tutorial;

final class PlayRunnable implements Runnable {
	final PlayTweenCallback callback;
	private final int floor;

	PlayRunnable(PlayTweenCallback playTweenCallback, int floor) {
		this.callback = playTweenCallback;
		this.floor = floor;
	}

	@Override
	public final void run() {
		callback.listener.screen.showUnlockDialog(floor);
	}
}
