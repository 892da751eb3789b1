/*
 * Handles the result of the points deduction that UnlockClickListener starts. onPoints saves the
 * floor as unlocked in the "hundredfloor" preferences, then shows that floor's image.
 * onInsufficientPoints opens the points page instead.
 */
package com.nortazo.floor.hundred.tutorial;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortazo.floor.hundred.settings.GameSettings;

final class AdRewardCallback implements com.telrilin.ScoreCallback {
	final UnlockClickListener parent;
	private final int floor;

	AdRewardCallback(UnlockClickListener unlockClickListener, int floor) {
		this.parent = unlockClickListener;
		this.floor = floor;
	}

	/**
	 * Makes the same two telrilin calls as the neutral 获取积分 button.
	 */
	@Override
	public final void onInsufficientPoints() {
		com.telrilin.TelrilinSdk.getInstance((Context) GameSettings.activity);
		com.telrilin.TelrilinSdk.showPointsPage(GameSettings.activity);
	}

	@Override
	public final void onPoints(int point) {
		int n = floor;

		// The key is the floor as text, so floor 12 is saved as "12" = true. showUnlockDialog
		// reads the same key, so a later visit to floor 12 skips the prompt.
		SharedPreferences p = GameSettings.activity.getSharedPreferences("hundredfloor", Context.MODE_PRIVATE);
		// commit() writes synchronously, so the flag is saved before the image dialog opens.
		p.edit().putBoolean(String.valueOf(n), true).commit();
		parent.screen.showFloorDialog(floor);
	}
}
