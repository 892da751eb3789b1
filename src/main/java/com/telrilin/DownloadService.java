/*
 * Foreground service that downloads, resumes and installs APK files for the Telrilin SDK.
 * onStartCommand branches on a "mode" extra. "download" picks a target folder and hands the
 * DownloadParams to DownloadManager. "redownload" resumes from the bytes already on disk or, when
 * offline, posts a tap-to-resume notification. "install" records the ad in PointsStore and opens
 * the system installer. The service is DownloadManager's listener from onCreate until onDestroy.
 * onApkExist passes work to InstallHandler, which shows the install-or-delete dialog.
 */
package com.telrilin;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.telrilin.download.DownloadListener;
import com.telrilin.download.DownloadInfo;
import com.telrilin.download.DownloadManager;
import com.telrilin.download.DownloadParams;

import java.io.File;
import java.util.List;

public class DownloadService extends Service implements DownloadListener, Runnable
{
	/**
	 * File "applist_<package>", where PackageStateReceiver marks each installed package true.
	 */
	public SharedPreferences appListPreferences;
	/**
	 * Together with pendingFile, this carries data from onApkExist to InstallHandler, because the
	 * message itself holds only a code.
	 */
	DownloadInfo pendingDownload;
	File pendingFile;
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	private List<ApplicationInfo> installedApps = null;

	/**
	 * Offers three buttons: install, delete the file, or cancel. TYPE_SYSTEM_ALERT lets a Service
	 * show a dialog without an activity window, and it needs the system-alert-window permission.
	 */
	static void showApkExistDialog(DownloadService service, DownloadInfo downloadInfo, File apkFile)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(service);
		builder.setTitle("温馨提示");
		builder.setMessage("该程序安装文件已存在于/sdcard/download/目录下，您可以直接安装或删除安装包！");
		builder.setPositiveButton("直接安装", new InstallApkListener(service, downloadInfo, apkFile));
		builder.setNeutralButton("删除安装包", new DeleteApkListener(service, apkFile));
		builder.setNegativeButton("取消", new CancelInstallListener(service));
		AlertDialog dialog = builder.create();
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	/**
	 * When installedApps is non-null, it is searched for an exact package name match; otherwise
	 * the check is left to TelrilinSdk.isPackageInstalled.
	 */
	private boolean isInstalledPackage(String packageName)
	{
		if (installedApps != null)
		{
			for (ApplicationInfo app : installedApps)
			{
				if (app.packageName.equals(packageName))
				{
					return true;
				}
			}
			return false;
		}
		TelrilinSdk settings = TelrilinSdk.getInstance(this);
		return settings.isPackageInstalled(packageName);
	}

	/**
	 * Does not install directly. It makes the file world-readable, then sends this service a
	 * "install" command, and onStartCommand opens the installer.
	 */
	static void installApk(DownloadService service, DownloadInfo downloadInfo, File apkFile)
	{
		// make the file readable for the package installer
		DownloadManager.chmod(apkFile, "644");
		Intent intent = new Intent(service, DownloadService.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("mode", "install");
		intent.putExtra("DownloadParams", downloadInfo.getParams());
		service.startService(intent);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		appListPreferences = getSharedPreferences("applist_" + this.getPackageName(), 0);
		// Registers for download callbacks such as onApkExist. onDestroy removes the listener so
		// DownloadManager stops calling this instance.
		DownloadManager.getInstance(this).setListener(this);
	}

	private int notificationId = 123;
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Removes the notification that startForeground posted under the same id.
		notificationManager.cancel(notificationId);
		DownloadManager.getInstance(this).setListener(null);
	}

	@Override
	public void onDownloadIdle()
	{

	}

	@Override
	public void onApkExist(DownloadInfo downloadInfo, File apkFile)
	{
		Logger.error(this.getClass(), "onApkExist");
		pendingDownload = downloadInfo;
		pendingFile = apkFile;
		Message msg = new Message();
		// The handler tells this case apart by the code 75137.
		msg.what = 75137;
		handler.sendMessage(msg);
	}

	Handler handler = new InstallHandler(this);

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// Posted for every start command before the intent is read, so the service goes to the
		// foreground even when the intent is null.
		Notification notification = new Notification();
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.flags |= Notification.FLAG_NO_CLEAR;
		String description = "通知栏简介";
		Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		// Uses an empty intent when the package has no launch activity.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, launchIntent != null ? launchIntent : new Intent(), 0);
		// recoverBuilder rebuilds a builder from the flags set above, then adds the title, text
		// and tap intent.
		notification = Notification.Builder.recoverBuilder(this, notification).setContentTitle("通知栏").setContentText(description).setContentIntent(contentIntent).build();
		startForeground(notificationId, notification);
		Logger.debug(getClass(), "onStartCommand");
		if (intent != null)
		{
			String mode = intent.getStringExtra("mode");
			Logger.debug(getClass(), "mode:" + mode);
			if (!TextUtils.isEmpty(mode))
			{
				if (mode.equals("redownload"))
				{
					Logger.debug(getClass(), "ACTION_REDOWNLOAD");
					DownloadParams params = (DownloadParams) intent.getSerializableExtra("DownloadParams");
					// The resume point is the size of the partial file: a 2,000,000-byte file
					// gives downloadedSize 2000000, and a missing file gives 0.
					File tmp = new File(params.directory, params.appName());
					params.downloadedSize = tmp.exists() ? (int) tmp.length() : 0;
					// Offline: no download starts. Instead, a notification under
					// params.notificationId() shows the percent done, and tapping it sends this
					// same redownload command back to the service.
					if (!NetworkUtils.isNetworkAvailable(this))
					{ //网络连接失败
						int icon = android.R.drawable.stat_sys_download;
						String tick = "正在下载...";
						long when = 0;
						Notification notification2 = new Notification(icon, tick, when);
						params.setStartTime((int) SystemClock.elapsedRealtime());
						notification2.flags = Notification.FLAG_AUTO_CANCEL;
						notification2.defaults = Notification.DEFAULT_SOUND;
						notification2.icon = android.R.drawable.stat_sys_download_done;
						Intent intent2 = new Intent(this, DownloadService.class);
						intent2.putExtra("mode", "redownload");
						intent2.putExtra("DownloadParams", params);
						notification2.tickerText = "下载中断,已下载:" + params.progressPercent() + "%...点击续传";
						// Using adId as the request code with FLAG_UPDATE_CURRENT keeps one
						// pending intent per ad and refreshes its extras.
						PendingIntent pendingIntent = PendingIntent.getService(this, params.adId, intent2,
								PendingIntent.FLAG_UPDATE_CURRENT);
						notification2 = Notification.Builder.recoverBuilder(this, notification2).setContentTitle(params.appName()).setContentText("下载中断,已下载:" + params.progressPercent()
								+ "%...点击续传").setContentIntent(pendingIntent).build();
						NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
						nm.notify(params.notificationId(), notification2);
						Toast.makeText(this, "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
					}
					else
					{
						DownloadManager.getInstance(this).startDownload(this, params);
					}
				}
				else if (mode.equals("install"))
				{
					Logger.debug(getClass(), "ACTION_INSTALL");
					Intent tmp = new Intent();
					// Sends the close-activity broadcast before the installer opens.
					tmp.setAction("com.onion.ad.sdk.closeActivity");
					sendBroadcast(tmp);
					DownloadParams params = (DownloadParams) intent.getSerializableExtra("DownloadParams");
					File tmp2 = new File(params.directory, params.appName());
					String packageName = params.packageName;
					boolean isInList = appListPreferences.getBoolean(packageName, false);
					// An app already seen installed, either in applist or by the package check,
					// earns 0 points, so a reinstall pays nothing.
					if (isInList || isInstalledPackage(params.packageName))
					{
						params.points = 0;
					}
					// Stores the ad's details with the current time, after points have been zeroed
					// for known apps.
					PointsStore.getInstance(this).saveAdRecord(params.adId, params.adType, System.currentTimeMillis(),
							params.packageName, params.points, params.notificationId(), params.appName(), params.message,params.memo, params.apkType);
					Uri uri = Uri.fromFile(tmp2);
					Intent intent2 = new Intent(Intent.ACTION_VIEW);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// ACTION_VIEW with the APK MIME type hands the file to the system package
					// installer.
					intent2.setDataAndType(uri, "application/vnd.android.package-archive");
					DownloadService.this.startActivity(intent2);
				}
				else if (mode.equals("download"))
				{
					Logger.debug(getClass(), "ACTION_DOWNLOAD");
					DownloadParams params = (DownloadParams) intent.getSerializableExtra("DownloadParams");
					String sdcardState = Environment.getExternalStorageState();
					// Saves to "download" on external storage when it is mounted, otherwise to the
					// private cache. PackageStateReceiver deletes the cached copy only in that
					// unmounted case.
					if (sdcardState.equals(Environment.MEDIA_MOUNTED))
					{
						params.directory = new File(Environment.getExternalStorageDirectory(), "download");
					}
					else
					{
						params.directory = getCacheDir();
					}
					DownloadManager.getInstance(this).startDownload(this, params);
				}
			}
			// Reloaded after every command that carries an intent.
			appListPreferences = getSharedPreferences("applist_" + this.getPackageName(), 0);
		}
		// If the process is killed, Android restarts the service and delivers the last intent
		// again.
		return Service.START_REDELIVER_INTENT;
	}

	/**
	 * Does nothing.
	 */
	@Override
	public void run()
	{
	}
}
