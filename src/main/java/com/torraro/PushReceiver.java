/*
 * Handles the broadcasts that drive the push flow. For a newly added package it records the
 * package, consumes the download record that ApkConfigStore saved, reports quick installs and
 * clears the download notification. Whatever the action, it then schedules PushService in mode 0
 * through AlarmManager once the push interval since the last push has passed.
 */
package com.torraro;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.torraro.utils.AdType;

import java.io.File;

public class PushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.debug(PushReceiver.class, "onReceive:" + intent.getAction());
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
			SharedPreferences prefs = context.getSharedPreferences("applist_" + context.getPackageName(),
					Context.MODE_PRIVATE);
			// The data URI's scheme-specific part is the package name.
			String packageName = intent.getData().getEncodedSchemeSpecificPart();

			{
				// 将新安装的程序加入列表
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean(packageName, true);
				editor.commit();

				// 取出apk配置信息
				SharedPreferences configPrefs = context.getSharedPreferences("apk_config", Context.MODE_PRIVATE);
				// A missing record reads as id 0, download time 0 and the default file name. An
				// install without a prior download then fails the timing check below, because
				// diffTime equals the whole current epoch time.
				int appId = configPrefs.getInt(packageName + "_id", 0);
				int type = configPrefs.getInt(packageName + "_type", AdType.Normal.getValue());
				long downloadTime = configPrefs.getLong(packageName + "_t", 0);
				int points = configPrefs.getInt(packageName + "_p", 0);
				int notificationId = configPrefs.getInt(packageName + "_n", 0);
				String fileName = configPrefs.getString(packageName + "_f", packageName + ".apk");
				String memo = configPrefs.getString(packageName + "_m", "");

				// 清空配置
				SharedPreferences.Editor configEditor = configPrefs.edit();
				// Zeroing the record stops a later reinstall of the same package from being timed
				// against the old download.
				configEditor.putInt(packageName + "_id", 0);
				configEditor.putInt(packageName + "_type", 0);
				configEditor.putLong(packageName + "_t", 0);
				configEditor.putInt(packageName + "_p", 0);
				configEditor.putInt(packageName + "_n", 0);
				configEditor.putString(packageName + "_f", packageName + ".apk");
				configEditor.putString(packageName + "_m", memo);
				configEditor.commit();

				long diffTime = System.currentTimeMillis() - downloadTime;
				Logger.debug(context.getPackageName() + " " + intent.getAction() + ":" + packageName + " time:"
						+ diffTime + " points:" + points + " notificationID:" + notificationId + " message:" + memo
						+ " id" + appId + " type:" + type);
				// Only installs between 0 and 120000 ms after the recorded download are reported;
				// a clock moved backwards gives a negative diff and is ignored.
				if (diffTime > 0 && diffTime < 2 * 60 * 1000) { // 计算安装时间,不能为负数
					AdHelper.reportInstall(context, packageName);

					// Non-Normal ad types that have an id hand click reporting to PushService mode
					// 6.
					if (appId > 0 && type != AdType.Normal.getValue()) {
						Intent serviceIntent = new Intent(context, PushService.class);
						serviceIntent.putExtra("mode", 6);
						serviceIntent.putExtra("adId", appId);
						serviceIntent.putExtra("type", type);
						context.startService(serviceIntent);
					}

					// Without mounted external storage, the file named in the record is deleted
					// from the cache directory.
					if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						File file = new File(context.getCacheDir(), fileName);
						file.delete();
					}
				}

				NotificationManager notificationManager = (NotificationManager) (context
						.getSystemService(Context.NOTIFICATION_SERVICE));
				// Runs for every added package, cancelling notification id 0 when no record
				// existed.
				notificationManager.cancel(notificationId);
			}

		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
		}

		long cur = System.currentTimeMillis();
		long delta = cur - PushConfig.getInstance(context).getLastPushTime();
		long interval = PushConfig.getInstance(context).getPushInterval();
		long pushDelay = PushConfig.getInstance(context).getPushDelay();
		Logger.debug("push trigger:" + intent.getAction() + " " + cur + " " + interval + " " + pushDelay);
		if (delta >= interval) {
			PushConfig.getInstance(context).setLastPushTime(cur);
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			Intent serviceintent = new Intent(context, PushService.class);
			serviceintent.putExtra("mode", 0);
			int trigger = 0;
			// The trigger tells the service what caused the push: 1 for a package added, 2 for a
			// connectivity change, 0 for anything else.
			if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
				trigger = 1;
			} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
				trigger = 2;
			}

			serviceintent.putExtra("pushTrigger", trigger);
			am.set(AlarmManager.RTC, cur + pushDelay,
					PendingIntent.getService(context, 0, serviceintent, PendingIntent.FLAG_CANCEL_CURRENT));
		}
	}
}
