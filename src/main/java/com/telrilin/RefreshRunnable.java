package com.telrilin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 新版本提示：显示版本说明，确定后打开新版本的下载地址
 */
final class RefreshRunnable implements Runnable {
	private final TelrilinSdk sdk;
	private final Activity activity;

	RefreshRunnable(TelrilinSdk sdk, Activity activity) {
		this.sdk = sdk;
		this.activity = activity;
	}

	@Override
	public final void run() {
		final UpdateInfo info = sdk.versionInfo;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("发现新版本" + (info.version == null ? "" : info.version));
		builder.setMessage(info.description);
		if (!TextUtils.isEmpty(info.link)) {
			builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.link));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
				}
			});
		}
		builder.setNegativeButton("以后再说", null);
		builder.show();
	}
}
