/*
 * Negative-button handler of the unlock prompt. Its onClick does nothing, so pressing the button
 * only closes the dialog, as AlertDialog does for any button.
 */
package com.nortazo.floor.hundred.tutorial;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final GuideScreen screen;

	CancelClickListener(GuideScreen guideScreen) {
		this.screen = guideScreen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}

}
