package com.telrilin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Brings DownloadService.onApkExist, which may come from a download thread, to the main thread.
 */
final class InstallHandler extends Handler {
	private final DownloadService service;

	InstallHandler(DownloadService service) {
		super(Looper.getMainLooper());
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 75137) {
			DownloadService.showApkExistDialog(service, service.pendingDownload, service.pendingFile);
		}
	}
}
