package com.telrilin.download;

/**
 * 一个下载任务
 */
public final class DownloadInfo {
	private final DownloadParams params;

	DownloadInfo(DownloadParams params) {
		this.params = params;
	}

	public final DownloadParams getParams() {
		return params;
	}
}
