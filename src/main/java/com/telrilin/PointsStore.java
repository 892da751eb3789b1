/*
 * Singleton over the private "Config" preferences that keeps the user's point balance encrypted
 * under one key and per-ad download records under key-prefixed entries. Every balance change runs
 * read, decrypt, compute, encrypt and write through readPoints and writePoints. Callers get
 * balances through ScoreCallback rather than return values.
 */
package com.telrilin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telrilin.b.AdType;
import com.telrilin.b.Crypto;

/**
 * 
 * 加密保存用户积分，记录广告下载状态
 */
public final class PointsStore {

	private SharedPreferences prefs;

	private static PointsStore instance = null;

	public static synchronized PointsStore getInstance(Context context) {
		if (instance == null) {
			// Built once from the application context; later calls return the same instance
			// whatever context they pass.
			instance = new PointsStore(context.getApplicationContext());
		}
		return instance;
	}

	private PointsStore(Context context) {
		prefs = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
	}

	private int readPoints() {
		int points = 0;
		String text = prefs.getString("5c4c87021772015e", "");
		// A missing, undecryptable or non-numeric value yields 0; errors are logged, not thrown.
		try {
			if (!TextUtils.isEmpty(text)) {
				Logger.debug("getInt encrypted:" + text);
				text = Crypto.decrypt("CRYPTO_KEY_PLACEHOLDER", text);
				Logger.debug("getInt cleartext:" + text);
				Integer result = Integer.valueOf(text);
				points = result != null ? result.intValue() : 0;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			Logger.error(PointsStore.class, e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			Logger.error(PointsStore.class, e.getMessage());
		}
		return points;
	}

	private void writePoints(final int points) {
		String encrypted = "";
		try {
			encrypted = Crypto.encrypt("CRYPTO_KEY_PLACEHOLDER", String.valueOf(points));
			Logger.debug("putInt:" + points + " encrypted:" + encrypted);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.error(PointsStore.class, e.getMessage());
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("5c4c87021772015e", encrypted);
		editor.commit();
	}

	public final void addPoints(int delta) {
		int points = readPoints();
		// Read-modify-write with no lower bound: stored 5 with delta 3 gives 8, and a negative
		// delta can take the balance below zero.
		writePoints(points + delta);
	}

	public final void saveAdRecord(final int adId, final AdType adType,
			final long downloadId, final String key, final int points,
			final int progress, final String filename, final String url,
			final String icon, final int adLevel) {

		SharedPreferences.Editor editor = prefs.edit();
		// Each value is stored under key plus a suffix, so one key groups one ad's record; icon
		// lands under _memo and url under _m. adType must be non-null because getValue is called
		// on it.
		editor.putInt(key + "_id", adId);
		editor.putInt(key + "_type", adType.getValue());
		editor.putLong(key + "_t", downloadId);
		editor.putInt(key + "_p", points);
		editor.putInt(key + "_n", progress);
		editor.putString(key + "_f", filename);
		editor.putString(key + "_m", url);
		editor.putString(key + "_memo", icon);
		editor.putInt(key + "_apkType", adLevel);

		editor.commit();
	}

	public final void getPoints(final ScoreCallback callback) {
		int points = readPoints();
		if (callback != null) {
			callback.onPoints(points);
		}
	}

	public final void deductPoints(final ScoreCallback callback) {
		int points = readPoints();
		// Fixed cost of 2. A balance of 3 becomes 1, which is saved and reported, and a balance of
		// exactly 2 becomes 0 and is allowed. A balance of 1 would become -1, so nothing is
		// written and onInsufficientPoints fires instead.
		points = points - 2;
		if (points >= 0) {
			writePoints(points);
			if (callback != null) {
				callback.onPoints(points);
			}
		} else {
			if (callback != null) {
				callback.onInsufficientPoints();
			}
		}
	}
}
