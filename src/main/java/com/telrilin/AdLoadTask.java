package com.telrilin;

import android.content.Context;

/**
 * 在后台线程中检查版本更新和刷新广告列表
 */
final class AdLoadTask implements Runnable {
	private final TelrilinSdk sdk;
	private final Context context;

	AdLoadTask(TelrilinSdk sdk, Context context) {
		this.sdk = sdk;
		this.context = context;
	}

	@Override
	public final void run() {
		TelrilinSdk.checkUpdate(sdk, context);
	}
}
