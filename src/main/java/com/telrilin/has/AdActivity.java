package com.telrilin.has;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nortazo.floor.hundred.R;
import com.telrilin.AdInfo;
import com.telrilin.DownloadService;
import com.telrilin.download.DownloadParams;

/**
 * 一个推荐应用的详情，可下载。Started with the extra "AdInfo"; closes when DownloadService opens
 * the installer (broadcast com.onion.ad.sdk.closeActivity).
 */
public class AdActivity extends Activity {

	private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	/**
	 * Downloads the offer's APK through DownloadService mode "download".
	 */
	static void download(Context context, AdInfo ad) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("mode", "download");
		intent.putExtra("DownloadParams", new DownloadParams(ad));
		context.startService(intent);
		Toast.makeText(context, "开始下载" + ad.title, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final AdInfo ad = (AdInfo) getIntent().getSerializableExtra("AdInfo");
		if (ad == null) {
			finish();
			return;
		}
		setContentView(R.layout.rent_apkdetail_layout);
		((TextView) findViewById(R.id.android_adgame_txtName)).setText(ad.title);
		((TextView) findViewById(R.id.android_adgame_txtPoint)).setText("安装即得" + ad.points + "积分");
		((TextView) findViewById(R.id.android_adgame_txtMemo)).setText(ad.memo);
		findViewById(R.id.android_adgame_btnDownload).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				download(AdActivity.this, ad);
			}
		});
		findViewById(R.id.android_adgame_btnClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		registerReceiver(closeReceiver, new IntentFilter("com.onion.ad.sdk.closeActivity"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			unregisterReceiver(closeReceiver);
		} catch (IllegalArgumentException e) {
			// not registered: onCreate finished early
		}
	}
}
