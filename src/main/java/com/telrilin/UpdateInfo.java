package com.telrilin;

/**
 * 版本检查的结果，由TelrilinSdk.checkUpdate填写
 */
final class UpdateInfo {
	String description;
	String version;
	// 新版本安装包的下载地址
	String link;
	int versionCode;
	int adVersion;
	int pushVersion;
	int screenVersion;
}
