package com.telrilin;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回的广告列表。The text is a JSON object {"ads":[...]}; each entry carries AdInfo's
 * fields under the same names, and id, packageName and link are required.
 */
final class AdList {
	// 请求时服务器的广告版本
	final int adVersion;
	boolean success = false;
	List<AdInfo> ads = new ArrayList<AdInfo>();

	AdList(int adVersion) {
		this.adVersion = adVersion;
	}

	/**
	 * Fills ads and sets success; bad text or a bad entry leaves success false and ads empty.
	 */
	final void parse(Context context, String rawText) {
		List<AdInfo> parsed = new ArrayList<AdInfo>();
		try {
			JSONArray array = new JSONObject(rawText).getJSONArray("ads");
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				AdInfo ad = new AdInfo();
				ad.id = json.getInt("id");
				ad.packageName = json.getString("packageName");
				ad.link = json.getString("link");
				if (TextUtils.isEmpty(ad.packageName) || TextUtils.isEmpty(ad.link)) {
					Logger.error(AdList.class, "entry " + i + " without packageName or link");
					return;
				}
				ad.title = json.optString("title", ad.packageName);
				ad.logo = json.optString("logo", "");
				ad.adType = json.optString("adType", "");
				ad.category = json.optString("category", "");
				ad.memo = json.optString("memo", "");
				ad.extraText = json.optString("extraText", "");
				ad.extra = json.optString("extra", "");
				ad.permission = json.optString("permission", "");
				ad.flags = json.optInt("flags", 111);
				ad.apkVersion = json.optString("apkVersion", "");
				ad.installHint = json.optString("installHint", "");
				ad.appName = json.optString("appName", ad.title);
				ad.points = json.optInt("points", 0);
				ad.rank = json.optInt("rank", 0);
				parsed.add(ad);
			}
		} catch (JSONException e) {
			Logger.error(AdList.class, e.getMessage());
			return;
		}
		ads = parsed;
		success = true;
	}
}
