package com.torraro.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nortazo.floor.hundred.R;
import com.torraro.ApkConfigStore;
import com.torraro.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载推送的应用并打开安装界面。Started from the push notification with the extras
 * "mode"="download" and "DownloadParams"; the file goes to /sdcard/download, or to the cache
 * directory when no external storage is mounted.
 */
public class DownloadActivity extends Activity {

	private ProgressBar progressBar;
	private TextView txtPercent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final DownloadParams params = (DownloadParams) getIntent().getSerializableExtra("DownloadParams");
		if (!"download".equals(getIntent().getStringExtra("mode")) || params == null) {
			finish();
			return;
		}
		setContentView(R.layout.push_download);
		((TextView) findViewById(R.id.android_adgame_txtName)).setText(params.title);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		txtPercent = (TextView) findViewById(R.id.android_adgame_txtdownPercent);
		final File directory = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				? new File(Environment.getExternalStorageDirectory(), "download") : getCacheDir();
		new Thread("download:" + params.packageName) {
			@Override
			public void run() {
				download(params, directory);
			}
		}.start();
	}

	private void download(final DownloadParams params, File directory) {
		final File file = new File(directory, params.fileName);
		HttpURLConnection conn = null;
		try {
			directory.mkdirs();
			conn = (HttpURLConnection) new URL(params.link).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("http " + conn.getResponseCode() + ":" + params.link);
			}
			long total = conn.getContentLength();
			long done = 0;
			int percent = -1;
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
					done += n;
					if (total > 0 && done * 100 / total != percent) {
						percent = (int) (done * 100 / total);
						showProgress(percent);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			if (total > 0 && done < total) {
				throw new IOException("incomplete " + done + "/" + total);
			}
		} catch (IOException e) {
			Logger.error(DownloadActivity.class, e.getMessage());
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					txtPercent.setText("下载失败");
					Toast.makeText(DownloadActivity.this, "下载失败,请重试", Toast.LENGTH_SHORT).show();
				}
			});
			return;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		// readable for the package installer when it lies in the cache directory
		file.setReadable(true, false);
		// PushReceiver reads this record when the package is added
		ApkConfigStore.getInstance(this).saveApkRecord(params.adId, params.type, System.currentTimeMillis(),
				params.packageName, params.points, params.adId, params.fileName, "");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				startActivity(intent);
				finish();
			}
		});
	}

	private void showProgress(final int percent) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressBar.setProgress(percent);
				txtPercent.setText(percent + "%");
			}
		});
	}
}
