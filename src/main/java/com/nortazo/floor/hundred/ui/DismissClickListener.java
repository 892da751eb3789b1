/*
 * Closes the FloorImageDialog it was built with when the clicked view is tapped; FloorImageDialog
 * attaches it to its image.
 */
package com.nortazo.floor.hundred.ui;

import android.view.View;

final class DismissClickListener implements android.view.View.OnClickListener {
	final FloorImageDialog dialog;

	DismissClickListener(FloorImageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
