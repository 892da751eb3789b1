package com.torraro;

import android.text.TextUtils;
import android.util.Log;

public class Logger {

	public static int getLevel() {
		return level;
	}

	private static String TAG = "ad";
	/**
	 * Level is 1 when the version string contains "R", which turns debug and info output off and
	 * keeps warn and error on; otherwise level 0 enables everything.
	 */
	private static int level = "jenfer_3.1.0_R".indexOf("R") >= 0 ? 1 : 0;

	public static void debug(Class<?> cls, String msg) {
		if (level <= 0) {
			debug(formatMessage(cls, msg));
		}
	}

	public static void debug(String msg) {
		if (TextUtils.isEmpty(msg)) {
			warn("Log.d msg is null");
		} else if (level <= 0) {
			Log.d(TAG, msg);
		}
	}

	public static void info(String msg) {
		if (TextUtils.isEmpty(msg)) {
			warn("Log.i msg is null");
		} else if (level <= 0) {
			Log.i(TAG, msg);
		}
	}

	static void warn(String msg) {
		if (level <= 2) {
			Log.w(TAG, msg);
		}
	}

	public static void error(Class<?> cls, String msg) {
		if (level <= 3) {
			error(formatMessage(cls, msg));
		}
	}

	public static void error(String msg) {
		if (TextUtils.isEmpty(msg)) {
			warn("Log.e msg is null");
		} else if (level <= 3) {
			Log.e(TAG, msg);
		}
	}

	private static String formatMessage(Class<?> cls, String msg) {
		return "[" + cls.getSimpleName() + "] " + msg;
	}
}
