/*
 * Positive-button handler for the exit dialog. It schedules a push through PushConfig with the
 * application context and then ends the process with System.exit(0).
 */
package com.nortazo.floor.hundred.ui;

import android.content.DialogInterface;

import com.torraro.PushConfig;

final class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {
	final MainActivity mainActivity;
	ExitConfirmListener(MainActivity activity) {
		this.mainActivity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		PushConfig pushConfig = PushConfig.getInstance(mainActivity
				.getApplicationContext());
		// This must come before System.exit, because nothing after that call runs.
		pushConfig.schedulePush();
		System.exit(0);
	}
}
