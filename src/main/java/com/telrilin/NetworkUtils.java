package com.telrilin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;

/**
 * 网络状态、清单中的应用配置和HTTP请求
 */
public final class NetworkUtils {

	private NetworkUtils() {
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifi(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isMobile(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	/**
	 * Returns null when the meta-data is absent; a numeric value comes back as its text.
	 */
	static String getMetaData(Context context, String name) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle metaData = ai.metaData;
			if (metaData != null && metaData.get(name) != null) {
				return String.valueOf(metaData.get(name));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getAppId(Context context) {
		return getMetaData(context, "MAIN_APP_ID");
	}

	public static String getAdId(Context context) {
		return getMetaData(context, "MAIN_ADS_ID");
	}

	/**
	 * Empty when the meta-data is absent.
	 */
	public static String getChannel(Context context) {
		String channel = getMetaData(context, "MAIN_ADS_CHANNLE");
		return channel == null ? "" : channel;
	}

	/**
	 * The SDK build's own distribution channel. This build has none, so every component is
	 * checked.
	 */
	public static String getSdkChannel(Context context) {
		return "";
	}

	/**
	 * Blocking GET. Returns the whole body, or null on any failure or a status other than 2xx.
	 */
	public static HttpEntity httpGet(Context context, String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) {
				Logger.warn("http " + code + ":" + url);
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			ByteArrayEntity entity = new ByteArrayEntity(out.toByteArray());
			String type = conn.getContentType();
			entity.setContentType(type != null ? type : "text/plain; charset=UTF-8");
			return entity;
		} catch (IOException e) {
			Logger.warn(url + ":" + e.getMessage());
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 安装上报。Called on the main thread, so the request goes out on a thread of its own.
	 */
	public static void reportInstall(final Context context, String packageName) {
		try {
			final String url = ServerConfig.getInstance(context).installReportUrl
					+ URLEncoder.encode(packageName, "UTF-8");
			new Thread("reportInstall") {
				@Override
				public void run() {
					httpGet(context, url);
				}
			}.start();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
