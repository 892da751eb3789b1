package com.telrilin;

import android.content.DialogInterface;

/**
 * 取消: the dialog closes itself, nothing else happens.
 */
final class CancelInstallListener implements DialogInterface.OnClickListener {

	CancelInstallListener(DownloadService service) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
