/*
 * Handles three broadcasts: a delayed tip, a package install and a package removal. On install it
 * marks the package in "applist_<package>", which DownloadService reads to zero repeat rewards. It
 * then reads the package's ad details from "Config" and resets them. If the install lands within
 * two minutes of the stored time, it reports the install, may start TelrilinService, credits
 * points with a toast or with a dialog plus a tip alarm, and may delete the cached APK. A removal
 * that is not part of an update goes to the ad manager.
 */
package com.telrilin;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Environment;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.telrilin.b.AdType;

import java.io.File;
import java.sql.Date;
import java.util.List;

public class PackageStateReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Logger.debug(PackageStateReceiver.class, "onReceive:" + intent.getAction());
		if ("android.ad.ACTION_SHOW_TIP".equals(intent.getAction()))
		{
			// The tip shows only if the top task belongs to pkgName, so an alarm that fires after
			// the user has left that app shows nothing.
			String pkgName = intent.getStringExtra("pkgName");
			String tips = intent.getStringExtra("tips");
			ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// Asks for at most one task, the one in the foreground.
			List<RunningTaskInfo> runningTasks = mActivityManager.getRunningTasks(1);
			for (RunningTaskInfo info : runningTasks)
			{
				if (info.topActivity.getPackageName().equals(pkgName))
				{
					Toast.makeText(context, tips, Toast.LENGTH_LONG).show();
				}
			}
		}
		else if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED"))
		{
			SharedPreferences appListPreferences = context.getSharedPreferences("applist_" + context.getPackageName(), 0);
			// The data URI is "package:<name>", so its scheme-specific part is the package name.
			String packageName = intent.getData().getEncodedSchemeSpecificPart();
			Editor editor = appListPreferences.edit();
			editor.putBoolean(packageName, true);
			editor.commit();
			SharedPreferences configPreferences = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
			// Each value is keyed by the package name plus a suffix. A package never set up gets
			// id 0, the Normal type, time 0, 0 points, notification 0 and file <package>.apk.
			int id = configPreferences.getInt(packageName + "_id", 0);
			int type = configPreferences.getInt(packageName + "_type", AdType.Normal.getValue());
			long t = configPreferences.getLong(packageName + "_t", 0);
			int points = configPreferences.getInt(packageName + "_p", 0);
			int n = configPreferences.getInt(packageName + "_n", 0);
			String fileName = configPreferences.getString(packageName + "_f", packageName + ".apk");
			String msg = configPreferences.getString(packageName + "_m", "");
			String memo = configPreferences.getString(packageName + "_memo", "");
			int apkType = configPreferences.getInt(packageName + "_apkType", -1);
			// Sets id, type, time, points and notification to 0 and restores the default file
			// name, while message, memo and apkType are written back unchanged. A second
			// PACKAGE_ADDED for the same package then finds time 0 and earns nothing.
			Editor configPreferencesEditor = configPreferences.edit();
			configPreferencesEditor.putInt(packageName + "_id", 0);
			configPreferencesEditor.putInt(packageName + "_type", 0);
			configPreferencesEditor.putLong(packageName + "_t", 0);
			configPreferencesEditor.putInt(packageName + "_p", 0);
			configPreferencesEditor.putInt(packageName + "_n", 0);
			configPreferencesEditor.putString(packageName + "_f", packageName + ".apk");
			configPreferencesEditor.putString(packageName + "_m", msg);
			configPreferencesEditor.putString(packageName + "_memo", memo);
			configPreferencesEditor.putInt(packageName + "_apkType", apkType);
			configPreferencesEditor.commit();
			long now = System.currentTimeMillis();
			// cost is in milliseconds. With t = 0 it equals now, far above 120000, so entries that
			// were reset or never set skip the reward block.
			long cost = now - t;
			Logger.debug(context.getPackageName() + " " + intent.getAction() + ":" + packageName + " time:" + cost
					+ " points:" + points + " notificationID:" + n + " message:" + msg + " id" + id + " type:" + type );
			// Only installs strictly between 0 and 120 s after the stored time count. For example,
			// a t 90,000 ms before now qualifies, while one 150,000 ms before does not.
			if (cost > 0 && cost < 120000)
			{
				NetworkUtils.reportInstall(context, packageName);

				// Ads with a real id and a type other than Normal also start TelrilinService in
				// mode 6 with that id and type.
				if (id > 0 && type != AdType.Normal.getValue())
				{
					Intent intent2 = new Intent(context, TelrilinService.class);
					intent2.putExtra("mode", 6);
					intent2.putExtra("adId",id);
					intent2.putExtra("type",type);
					context.startService(intent2);
				}

				if (points > 0)
				{
					AdRecord adRecord = new AdRecord();
					adRecord.packageName = packageName;
					adRecord.startDate = new Date(System.currentTimeMillis());
					adRecord.endDate = new Date(System.currentTimeMillis());
					adRecord.status = 0;
					adRecord.memo = memo;
					adRecord.apkType = apkType;
					TelrilinSdk.getInstance(context).getAdManager(context).recordInstall(adRecord);
					// With an empty message, a short toast shows the points. Otherwise a dialog's
					// text depends on whether msg contains "注册", and a tip alarm is set.
					if (TextUtils.isEmpty(msg))
					{
						Toast.makeText(context, "获得" + points + "积分", Toast.LENGTH_SHORT).show();
					}
					else
					{
						Builder builder = new AlertDialog.Builder(context);
						if (!TextUtils.isEmpty(msg))
						{
							if(msg.contains("注册"))
							{
								builder.setMessage("注册并体验3分钟即可获得积分，隔天签到还额外送积分哦，期间请勿卸载");
							}
							else
							{
								builder.setMessage("免费体验3分钟即可获得积分，隔天签到还额外送积分哦，期间请勿卸载");
							}
						}
						builder.setPositiveButton("确定", null);
						Dialog dialog = builder.create();
						// A receiver has no window of its own, so the dialog needs the
						// system-alert type.
						dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
						dialog.show();
						AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
						Intent intent2 = new Intent("android.ad.ACTION_SHOW_TIP");
						intent2.putExtra("pkgName", packageName);
						intent2.putExtra("tips", "获得" + points + "积分");
						// One minute later the ACTION_SHOW_TIP broadcast comes back to this
						// receiver. Request code 0 with FLAG_CANCEL_CURRENT replaces any tip still
						// pending from an earlier install.
						am.set(AlarmManager.RTC, now + 60000, PendingIntent.getBroadcast(context, 0, intent2,
								PendingIntent.FLAG_CANCEL_CURRENT));
					}

					PointsStore pointsStore = PointsStore.getInstance(context);
					// Credits the points after the toast or dialog has been shown.
					pointsStore.addPoints(points);
				}
				// Deletes the file from the cache only when external storage is unmounted, which
				// is the case where DownloadService saved it there.
				if (!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)))
				{
					File file = new File(context.getCacheDir(), fileName);
					file.delete();
				}
			}
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Runs outside the time check, so late installs also clear their notification; with no
			// entry, n is 0.
			notificationManager.cancel(n);
		}
		else if ("android.intent.action.PACKAGE_REMOVED".equals(intent.getAction()))
		{
			// A true REPLACING extra marks a removal that is part of an update, and such removals
			// are not recorded.
			if (!intent.getBooleanExtra("android.intent.extra.REPLACING", false))
			{
				String packageName = intent.getData().getEncodedSchemeSpecificPart();
				TelrilinSdk.getInstance(context).getAdManager(context).recordRemoval(packageName);
			}
		}
	}
}
