/*
 * libGDX host activity for the game. onCreate shows the loading dialog, starts GuideGame, the
 * analytics agent and the Telrilin SDK. onKeyDown decides what BACK does: while loading it returns
 * false (not handled). Once dismissLoading has run, BACK is consumed and, when "isHome" is true or
 * absent, an exit confirmation appears.
 */
package com.nortazo.floor.hundred.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.nortazo.floor.hundred.settings.FloorResultQuery;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.telrilin.TelrilinSdk;
import com.stats.agent.StatsAgent;

public class MainActivity extends AndroidApplication {

	/**
	 * Static so that dismissLoading can reach it without an instance.
	 */
	private static LoadingDialog loadingDialog;
	private static boolean exitAllowed = false;

	public static void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			exitAllowed = true;
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first so that GameSettings, FloorImageDialog and the SDK listener see this activity.
		GameSettings.activity = this;
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		// Reset here because the static flag survives the activity being recreated in the same
		// process.
		exitAllowed = false;
		final AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = true;
		cfg.useCompass = true;
		initialize(new GuideGame(), cfg);
		StatsAgent.init(this);
		StatsAgent.start(this);
		// 3 is the value FloorResultListener stores for SDK code 0.
		int result = FloorResultQuery.fetchFloorResult(this);
		if (result == 3) {
			TelrilinSdk.getInstance(this).runOnUi(this);
		}
	}

	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (exitAllowed) {
				// On Android, libGDX keeps its "hundredfloor" preferences in this
				// SharedPreferences file, which is where setHomeFlag stores isHome.
				SharedPreferences pref = getSharedPreferences("hundredfloor",
						MODE_PRIVATE);
				if (pref.getBoolean("isHome", true)) {
					final AlertDialog.Builder exitConfirmDialog = new AlertDialog.Builder(
							this);
					exitConfirmDialog.setTitle("温馨提示")
							.setMessage("确定要退出100层楼吗？")
							.setPositiveButton("确定",
									new ExitConfirmListener(this))
							.setNegativeButton("取消",
									new CancelClickListener(this));
					exitConfirmDialog.create().show();
				}
				// Returns true and so consumes BACK, even when isHome is false and no dialog
				// appears.
				return true;
			} else {
				return false;
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsAgent.onResume(this);

	}

}
