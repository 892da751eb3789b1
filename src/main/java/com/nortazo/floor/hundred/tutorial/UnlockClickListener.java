/*
 * Positive-button handler of the unlock prompt. Each press asks the points store to deduct points
 * and gives it an AdRewardCallback holding this listener and the floor. That callback then either
 * saves the unlock and shows the image, or opens the points page.
 */
package com.nortazo.floor.hundred.tutorial;

import android.content.DialogInterface;

import com.nortazo.floor.hundred.settings.GameSettings;

/**
 * Positive button. The floor is marked unlocked only when AdRewardCallback's onPoints(int) runs.
 */
final class UnlockClickListener implements DialogInterface.OnClickListener {
	final GuideScreen screen;
	private final int floor;

	UnlockClickListener(GuideScreen guideScreen, int floor) {
		this.screen = guideScreen;
		this.floor = floor;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		com.telrilin.PointsStore.getInstance(GameSettings.activity).deductPoints(new AdRewardCallback(this, floor));
	}
}
