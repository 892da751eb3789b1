package com.telrilin;

import android.content.DialogInterface;

import java.io.File;

/**
 * 删除安装包
 */
final class DeleteApkListener implements DialogInterface.OnClickListener {
	private final File apkFile;

	DeleteApkListener(DownloadService service, File apkFile) {
		this.apkFile = apkFile;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!apkFile.delete()) {
			Logger.warn(DeleteApkListener.class, "not deleted:" + apkFile);
		}
	}
}
