/*
 * Starts the Telrilin SDK with a FloorResultListener and returns the shared floorResult that the
 * listener writes.
 */
package com.nortazo.floor.hundred.settings;

import android.app.Activity;

import com.telrilin.TelrilinSdk;

public final class FloorResultQuery {
	static int floorResult = 0;

	/**
	 * Returns whatever floorResult holds once init returns, so 0 means no listener call has set it
	 * yet.
	 */
	public static int fetchFloorResult(Activity activity) {
		TelrilinSdk.getInstance(activity).init(activity, new FloorResultListener());
		return floorResult;
	}
}
