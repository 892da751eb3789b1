/*
 * Mutable, serializable record of one ad, with public fields set and read directly;
 * TelrilinSdk.isAdVisible tests its flags mask against the current network type.
 */
package com.telrilin;

import java.io.Serializable;

/**
 * 表示一个广告.
 *
 *
 */
public final class AdInfo implements Serializable {
	public int id;
	public String packageName;
	public String title;
	public String link;
	public String logo;
	public String adType;
	public String category;
	public String memo;
	public String extraText;
	public String extra;
	public String permission;
	// 按网络类型过滤广告的标志: 1=WIFI, 100=移动网络, 10=其他
	public int flags = 111;
	public String apkVersion;
	public String installHint;
	public String appName;
	public int points;
	public Integer rank = 0;


	@Override
	public final String toString() {
		// Prints only five of the fields and leaves out id, flags, points and the rest.
		return "AdInfo [packageName=" + packageName + ", title=" + title + ", link="
				+ link + ", memo=" + memo + ", logo=" + logo + "]";
	}
}
