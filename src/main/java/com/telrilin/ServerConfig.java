package com.telrilin;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 服务器地址。The base address is a setting: the system property "ad.server", else the
 * meta-data "AD_SERVER" of the application, else http://127.0.0.1:8080.
 */
public final class ServerConfig {

	// 版本检查，后接应用ID
	public String updateUrl;
	// 广告列表，依次填入广告ID、页号、本地广告版本、应用ID
	public String adListUrl;
	// 按广告类型上报，后接广告ID
	public String genterReportUrl;
	public String appOfferReportUrl;
	public String recommendReportUrl;
	// 安装上报，后接包名
	String installReportUrl;
	// 错误上报，后接消息
	String errorReportUrl;
	private Context context;

	/**
	 * Reads the setting on every call, so a changed address applies to the next request.
	 */
	public static ServerConfig getInstance(Context context) {
		return new ServerConfig(context);
	}

	private ServerConfig(Context context) {
		this.context = context;
		String base = serverAddress(context);
		String appId = NetworkUtils.getAppId(context);
		updateUrl = base + "/update?appid=";
		adListUrl = base + "/ads?adid=%s&page=%s&ver=%d&appid=%s";
		genterReportUrl = base + "/report/genter?adid=";
		appOfferReportUrl = base + "/report/appoffer?adid=";
		recommendReportUrl = base + "/report/recommend?adid=";
		installReportUrl = base + "/report/install?appid=" + appId + "&pkg=";
		errorReportUrl = base + "/report/error?appid=" + appId + "&msg=";
	}

	static String serverAddress(Context context) {
		String base = System.getProperty("ad.server");
		if (TextUtils.isEmpty(base)) {
			base = NetworkUtils.getMetaData(context, "AD_SERVER");
		}
		if (TextUtils.isEmpty(base)) {
			base = "http://127.0.0.1:8080";
		}
		return base;
	}

	/**
	 * 上报错误信息，在调用者的线程中发送
	 */
	public final void reportError(String message) {
		try {
			NetworkUtils.httpGet(context, errorReportUrl + URLEncoder.encode(String.valueOf(message), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
