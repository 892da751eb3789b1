/*
 * Process-wide singleton that saves the details of a downloaded app into the "apk_config"
 * preferences, keyed by package name. The install receiver reads that record back when the same
 * package is later installed.
 */
package com.torraro;

import android.content.Context;
import android.content.SharedPreferences;

import com.torraro.utils.AdType;

public final class ApkConfigStore {
	private static ApkConfigStore instance = null;
	private SharedPreferences prefs;

	public synchronized static ApkConfigStore getInstance(Context context) {
		if (instance == null) {
			instance = new ApkConfigStore(context.getApplicationContext());
		}
		return instance;
	}

	private ApkConfigStore(Context context) {
		prefs = context.getSharedPreferences("apk_config", Context.MODE_PRIVATE);
	}

	public final void saveApkRecord(int appId, AdType type, long lastDownloadTime, String packageName, int points,
			int notificationId, String fileName, String memo) {
		SharedPreferences.Editor editor = prefs.edit();
		// Keys are the package name plus a suffix, so a second call for the same package
		// overwrites the earlier record; commit writes synchronously.
		editor.putInt(packageName + "_id", appId);
		editor.putInt(packageName + "_type", type.getValue());
		editor.putLong(packageName + "_t", lastDownloadTime);
		editor.putInt(packageName + "_p", points);
		editor.putInt(packageName + "_n", notificationId);
		editor.putString(packageName + "_f", fileName);
		editor.putString(packageName + "_m", memo);
		editor.commit();
	}
}
