package com.torraro.utils;

import java.io.Serializable;

/**
 * 下载一条推送的安装包所需的参数
 */
public final class DownloadParams implements Serializable {
	public final int adId;
	public final AdType type;
	public final String link;
	public final String title;
	public final String packageName;
	public final int points;
	public final String fileName;

	public DownloadParams(int adId, AdType type, String link, String title, String packageName, int points,
			String fileName) {
		this.adId = adId;
		this.type = type;
		this.link = link;
		this.title = title;
		this.packageName = packageName;
		this.points = points;
		this.fileName = fileName;
	}
}
