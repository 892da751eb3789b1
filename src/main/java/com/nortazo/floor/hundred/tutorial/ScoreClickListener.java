/*
 * Neutral-button handler of the unlock prompt. Each press gets the telrilin SDK instance for the
 * activity, then opens its points page, the same two calls AdRewardCallback makes on a shortfall.
 */
package com.nortazo.floor.hundred.tutorial;

import android.content.Context;
import android.content.DialogInterface;

import com.nortazo.floor.hundred.settings.GameSettings;

/**
 * Neutral button. It makes the same two telrilin calls as AdRewardCallback.a().
 */
final class ScoreClickListener implements DialogInterface.OnClickListener {
	final GuideScreen screen;

	ScoreClickListener(GuideScreen guideScreen) {
		this.screen = guideScreen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		com.telrilin.TelrilinSdk.getInstance((Context) GameSettings.activity);
	    com.telrilin.TelrilinSdk.showPointsPage(GameSettings.activity);
	}

}
