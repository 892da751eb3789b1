package com.torraro;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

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
 * 清单中的应用配置、网络状态和HTTP请求
 */
public final class AdHelper {

	private AdHelper() {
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

	public static String getAdsId(Context context) {
		return getMetaData(context, "MAIN_ADS_ID");
	}

	public static String getAppId(Context context) {
		return getMetaData(context, "MAIN_APP_ID");
	}

	/**
	 * Empty when the meta-data is absent.
	 */
	public static String getChannel(Context context) {
		String channel = getMetaData(context, "MAIN_ADS_CHANNLE");
		return channel == null ? "" : channel;
	}

	/**
	 * Reads the stream to its end as UTF-8 text; null when reading fails.
	 */
	public static String readStream(InputStream in) {
		try {
			return new String(readAll(in), "UTF-8");
		} catch (IOException e) {
			Logger.error(AdHelper.class, e.getMessage());
			return null;
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifiNetwork(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * A connected mobile network of 3G or faster; 2G counts as slow.
	 */
	public static boolean isFastMobileNetwork(Context context) {
		NetworkInfo info = activeNetwork(context);
		if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return false;
		}
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return false;
		default:
			return true;
		}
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
			byte[] body = readAll(in);
			in.close();
			ByteArrayEntity entity = new ByteArrayEntity(body);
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
			final String url = ServerUrls.getInstance(context).installReportUrl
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
