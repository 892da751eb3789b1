// Stands in for the analytics service com.stats.agent.StatsAgent, which can't be had: the calls
// ui/MainActivity makes do nothing and send nothing.
package com.stats.agent;

import android.content.Context;

public final class StatsAgent {

	private StatsAgent() {
	}

	public static void init(Context context) {
	}

	public static void start(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
