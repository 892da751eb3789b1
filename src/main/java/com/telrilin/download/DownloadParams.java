package com.telrilin.download;

import com.telrilin.AdInfo;
import com.telrilin.b.AdType;

import java.io.File;
import java.io.Serializable;

/**
 * 下载一个积分应用所需的参数，随Intent在DownloadService和通知之间传递
 */
public final class DownloadParams implements Serializable {
	public File directory;
	public int downloadedSize;
	// 文件总长度，下载开始后才知道
	public int totalSize;
	public String url;
	public String title;
	public int adId;
	public String packageName;
	public int points;
	public AdType adType;
	// 安装提示，非空时安装后弹出说明
	public String message;
	public String memo;
	public int apkType;
	private int startTime;

	public DownloadParams(AdInfo ad) {
		url = ad.link;
		title = ad.appName != null && ad.appName.length() > 0 ? ad.appName : ad.title;
		adId = ad.id;
		packageName = ad.packageName;
		points = ad.points;
		adType = AdType.Normal;
		for (AdType type : AdType.values()) {
			if (type.name().equals(ad.adType)) {
				adType = type;
			}
		}
		message = ad.installHint;
		memo = ad.memo;
	}

	/**
	 * The notification title, and the name of the downloaded file.
	 */
	public String appName() {
		return title;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int progressPercent() {
		return totalSize > 0 ? (int) (downloadedSize * 100L / totalSize) : 0;
	}

	/**
	 * One notification per package.
	 */
	public int notificationId() {
		return packageName.hashCode();
	}
}
