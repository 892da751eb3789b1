/*
 * Negative-button handler for the exit dialog. Its onClick does nothing, so the dialog closes and
 * the game keeps running.
 */
package com.nortazo.floor.hundred.ui;

import android.content.DialogInterface;

final class CancelClickListener implements android.content.DialogInterface.OnClickListener {
	final MainActivity mainActivity;
	CancelClickListener(MainActivity activity) {
		this.mainActivity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
	}
}
