package com.torraro;

import android.content.Context;
import android.text.TextUtils;

/**
 * 推送服务器地址。The base address is a setting: the system property "ad.server", else the
 * meta-data "AD_SERVER" of the application, else http://127.0.0.1:8080.
 */
public final class ServerUrls {

	// 推送配置，后接应用ID
	public String pushConfigUrl;
	// 推送列表，后接广告ID
	public String updatePushUrl;
	// 推送应用安装上报，后接推送ID
	public String pushClickUrl;
	// 安装上报，后接包名
	String installReportUrl;

	/**
	 * Reads the setting on every call, so a changed address applies to the next request.
	 */
	public static ServerUrls getInstance(Context context) {
		return new ServerUrls(context);
	}

	private ServerUrls(Context context) {
		String base = System.getProperty("ad.server");
		if (TextUtils.isEmpty(base)) {
			base = AdHelper.getMetaData(context, "AD_SERVER");
		}
		if (TextUtils.isEmpty(base)) {
			base = "http://127.0.0.1:8080";
		}
		pushConfigUrl = base + "/push/config?appid=";
		updatePushUrl = base + "/push/list?clientId=";
		pushClickUrl = base + "/report/pushclick?adid=";
		installReportUrl = base + "/report/pushinstall?clientId=" + AdHelper.getAdsId(context) + "&pkg=";
	}
}
