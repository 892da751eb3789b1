package com.torraro;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 一条推送。An entry of the push list is a JSON object with AdInfo's fields under the same names
 * plus "sound"; id, packageName, title and link are required.
 */
public class PushAd extends AdInfo {
	// 通知时是否响铃
	public boolean sound;

	/**
	 * Returns null for an entry without a positive id, a package name, a title or a link.
	 */
	public static PushAd parse(Context context, JSONObject json) {
		PushAd ad = new PushAd();
		ad.id = json.optInt("id", 0);
		ad.packageName = json.optString("packageName", "");
		ad.title = json.optString("title", "");
		ad.link = json.optString("link", "");
		if (ad.id <= 0 || TextUtils.isEmpty(ad.packageName) || TextUtils.isEmpty(ad.title)
				|| TextUtils.isEmpty(ad.link)) {
			Logger.error(PushAd.class, "invalid push:" + json);
			return null;
		}
		ad.memo = json.optString("memo", "");
		ad.logo = json.optString("logo", "");
		ad.targetMask = json.optInt("targetMask", 111);
		ad.fileName = json.optString("fileName", ad.packageName + ".apk");
		ad.points = json.optInt("points", 0);
		ad.sound = json.optBoolean("sound", false);
		return ad;
	}
}
