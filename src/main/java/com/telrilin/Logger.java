/*
 * Static logging front end over android.util.Log that tags every line "ad" and filters by one
 * fixed level: debug needs level 0, warn at most 2, error at most 3. The level comes from the
 * version tag, so the R tag shown gives 1, which drops debug output and keeps warnings and errors.
 */
package com.telrilin;

import android.text.TextUtils;
import android.util.Log;

public class Logger {

	public static int getLevel() {
		return level;
	}

	private static String TAG = "ad";
	private static int level = "telrilin_3.1.0_R".indexOf("R") >= 0 ? 1 : 0;

	public static void debug(Class<?> cls, String msg) {

		if (level <= 0) {
			debug(formatMessage(cls, msg));
		}
	}

	public static void debug(String msg) {
		// A null or empty message is replaced by a warning naming the call. That warning text is
		// non-empty, so the fallback cannot loop; error uses the same warn fallback.
		if (TextUtils.isEmpty(msg)) {
			warn(Logger.class, "Log.d msg is null");
		} else {
			if (level <= 0) {
				Log.d(TAG, msg);
			}
		}
	}

	public static void warn(Class<?> cls, String msg) {

		if (level <= 2) {
			warn(formatMessage(cls, msg));
		}
	}

	public static void warn(String msg) {
		if (TextUtils.isEmpty(msg)) {
			warn(Logger.class, "Log.w msg is null");
		} else {
			if (level <= 2) {
				Log.w(TAG, msg);
			}
		}
	}

	public static void error(Class<?> cls, String msg) {

		if (level <= 3) {
			error(formatMessage(cls, msg));
		}
	}

	public static void error(String msg) {
		if (TextUtils.isEmpty(msg)) {
			warn(Logger.class, "Log.e msg is null");
		} else {
			if (level <= 3) {
				Log.e(TAG, msg);
			}
		}
	}

	private static String formatMessage(Class<?> cls, String msg) {
		StringBuffer text = new StringBuffer();
		// Example: warn(PointsStore.class, "x") logs "[PointsStore] x".
		text.append("[").append(cls.getSimpleName()).append("] ").append(msg);
		return text.toString();
	}
}
