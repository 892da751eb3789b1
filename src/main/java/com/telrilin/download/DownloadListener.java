package com.telrilin.download;

import java.io.File;

/**
 * DownloadManager的回调，可能在下载线程中调用
 */
public interface DownloadListener {

	/**
	 * 没有正在进行的下载
	 */
	public void onDownloadIdle();

	/**
	 * 安装文件已完整存在，没有再次下载
	 */
	public void onApkExist(DownloadInfo downloadInfo, File apkFile);
}
