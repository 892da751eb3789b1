package com.telrilin.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.telrilin.DownloadService;
import com.telrilin.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * 下载积分应用的安装包。Each download runs on a thread of its own, resumes a partial file with an
 * HTTP Range request, shows its progress on params.notificationId() and, when complete, hands the
 * file to DownloadService mode "install".
 */
public final class DownloadManager {
	private static DownloadManager instance = null;
	private final Context context;
	private DownloadListener listener;
	// packages being downloaded, so a second tap does not write the same file twice
	private final Set<String> running = new HashSet<String>();

	public static synchronized DownloadManager getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadManager(context.getApplicationContext());
		}
		return instance;
	}

	private DownloadManager(Context context) {
		this.context = context;
	}

	public final synchronized void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	private synchronized DownloadListener getListener() {
		return listener;
	}

	public final void startDownload(Context caller, final DownloadParams params) {
		synchronized (this) {
			if (!running.add(params.packageName)) {
				Logger.debug("already downloading:" + params.packageName);
				return;
			}
		}
		new Thread("download:" + params.packageName) {
			@Override
			public void run() {
				try {
					download(params);
				} finally {
					boolean idle;
					synchronized (DownloadManager.this) {
						running.remove(params.packageName);
						idle = running.isEmpty();
					}
					DownloadListener l = getListener();
					if (idle && l != null) {
						l.onDownloadIdle();
					}
				}
			}
		}.start();
	}

	private void download(DownloadParams params) {
		File file = new File(params.directory, params.appName());
		params.directory.mkdirs();
		HttpURLConnection conn = null;
		try {
			long have = file.exists() ? file.length() : 0;
			conn = (HttpURLConnection) new URL(params.url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (have > 0) {
				conn.setRequestProperty("Range", "bytes=" + have + "-");
			}
			int code = conn.getResponseCode();
			if (code == 416 && have > 0) {
				// nothing left to fetch: the file is complete
				params.downloadedSize = (int) have;
				params.totalSize = (int) have;
				DownloadListener l = getListener();
				if (l != null) {
					l.onApkExist(new DownloadInfo(params), file);
				}
				return;
			}
			boolean append = code == HttpURLConnection.HTTP_PARTIAL;
			if (code != HttpURLConnection.HTTP_OK && !append) {
				throw new IOException("http " + code + ":" + params.url);
			}
			if (!append) {
				have = 0;
			}
			int length = conn.getContentLength();
			params.downloadedSize = (int) have;
			params.totalSize = length < 0 ? 0 : (int) (have + length);
			showProgress(params);
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(file, append);
			try {
				byte[] buffer = new byte[8192];
				int percent = params.progressPercent();
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
					params.downloadedSize += n;
					if (params.progressPercent() != percent) {
						percent = params.progressPercent();
						showProgress(params);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			if (params.totalSize > 0 && params.downloadedSize < params.totalSize) {
				throw new IOException("incomplete " + params.downloadedSize + "/" + params.totalSize);
			}
			params.totalSize = params.downloadedSize;
		} catch (IOException e) {
			Logger.error(DownloadManager.class, e.getMessage());
			showInterrupted(params);
			return;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		chmod(file, "644");
		Intent install = new Intent(context, DownloadService.class);
		install.putExtra("mode", "install");
		install.putExtra("DownloadParams", params);
		notify(params, new Notification.Builder(context).setSmallIcon(android.R.drawable.stat_sys_download_done)
				.setContentTitle(params.appName()).setContentText("下载完成,点击安装").setAutoCancel(true)
				.setContentIntent(PendingIntent.getService(context, params.adId, install,
						PendingIntent.FLAG_UPDATE_CURRENT)).build());
		context.startService(install);
	}

	private void showProgress(DownloadParams params) {
		notify(params, new Notification.Builder(context).setSmallIcon(android.R.drawable.stat_sys_download)
				.setTicker("正在下载...").setContentTitle(params.appName())
				.setContentText("已下载:" + params.progressPercent() + "%")
				.setProgress(100, params.progressPercent(), params.totalSize <= 0).setOngoing(true).build());
	}

	private void showInterrupted(DownloadParams params) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("mode", "redownload");
		intent.putExtra("DownloadParams", params);
		notify(params, new Notification.Builder(context).setSmallIcon(android.R.drawable.stat_sys_download_done)
				.setContentTitle(params.appName())
				.setContentText("下载中断,已下载:" + params.progressPercent() + "%...点击续传").setAutoCancel(true)
				.setContentIntent(PendingIntent.getService(context, params.adId, intent,
						PendingIntent.FLAG_UPDATE_CURRENT)).build());
	}

	private void notify(DownloadParams params, Notification notification) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(params.notificationId(), notification);
	}

	/**
	 * Sets the file's mode, e.g. "644" so that the package installer can read it.
	 */
	public static void chmod(File file, String mode) {
		try {
			Runtime.getRuntime().exec(new String[] { "chmod", mode, file.getAbsolutePath() }).waitFor();
		} catch (IOException e) {
			Logger.error(DownloadManager.class, e.getMessage());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
