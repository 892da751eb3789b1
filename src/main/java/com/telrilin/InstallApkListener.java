package com.telrilin;

import android.content.DialogInterface;

import com.telrilin.download.DownloadInfo;

import java.io.File;

/**
 * 直接安装
 */
final class InstallApkListener implements DialogInterface.OnClickListener {
	private final DownloadService service;
	private final DownloadInfo downloadInfo;
	private final File apkFile;

	InstallApkListener(DownloadService service, DownloadInfo downloadInfo, File apkFile) {
		this.service = service;
		this.downloadInfo = downloadInfo;
		this.apkFile = apkFile;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DownloadService.installApk(service, downloadInfo, apkFile);
	}
}
