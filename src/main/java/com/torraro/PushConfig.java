/*
 * Central push settings and ad selection, kept as a singleton; on first creation it logs
 * identifiers and flags every non-system installed package in the "applist_" preferences. Throttle
 * values, the enable flag, the push version and per-package pushed flags all live in the shared
 * "Config" preferences, which PushService and PushReceiver also read. nextPushAd reads the ad list
 * that PushService saved to "rent.json", drops ads that are installed, already pushed or wrong for
 * the network, and returns the first one left. markPushed must follow a shown push so that the ad
 * is not offered again.
 */
package com.torraro;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Torraro PushConfig类 封装推送相关的设置项。
 * 
 */
public final class PushConfig {
	/**
	 * Created once with the first caller's context and reused for every later call, whatever
	 * context those callers pass.
	 */
	private static PushConfig instance = null;
	private SharedPreferences prefs;
	private Context context;

	/**
	 * 获得指定的Context PushConfig的单例实例
	 * 
	 * @param context
	 * @return PushConfig实例
	 */
	public synchronized static PushConfig getInstance(Context context) {
		if (instance == null) {
			instance = new PushConfig(context);
		}
		return instance;
	}

	/**
	 * 是否调试模式
	 * 
	 * @return true - Debug，false - release
	 */
	public final static boolean isDebug() {
		// True only when the version label contains a capital D.
		return "jenfer_3.1.0_R".indexOf("D") >= 0 ? true : false;
	}

	private PushConfig(Context context) {
		Log.d("ad", "Logger level:" + Logger.getLevel());
		Logger.debug("AppConnect Version:" + "jenfer_3.1.0_R");
		Logger.debug("MAIN_ADS_ID:" + AdHelper.getAdsId(context));
		Logger.debug("MAIN_APP_ID:" + AdHelper.getAppId(context));
		Logger.debug("MAIN_ADS_CHANNLE:" + AdHelper.getChannel(context));
		this.context = context;
		prefs = context.getSharedPreferences("applist_" + context.getPackageName(), Context.MODE_PRIVATE);
		recordInstalledApps();
	}

	/**
	 * 声明手机上非system程序
	 */
	private void recordInstalledApps() {
		PackageManager pm = context.getPackageManager();
		// Only packages without FLAG_SYSTEM are flagged; this method adds entries and never
		// removes them, so the list only grows.
		List<ApplicationInfo> packs = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
		SharedPreferences.Editor edit = prefs.edit();
		for (ApplicationInfo pack : packs) {
			if ((pack.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
				edit.putBoolean(pack.packageName, true);
		}
		edit.commit();
	}

	/**
	 * 加载广告
	 * 
	 * @return 广告列表
	 */
	private List loadPushAds() {
		List<PushAd> pushAds = new ArrayList<PushAd>();

		try {
			// This is the file PushService.updatePushAds writes; a missing file is caught below
			// and yields an empty list.
			FileInputStream fis = context.openFileInput("rent.json");
			String jsonContent = AdHelper.readStream(fis);
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e1) {
				}
			}
			if (!TextUtils.isEmpty(jsonContent)) {
				try {
					JSONArray adListArray = new JSONArray(jsonContent);
					// Entries that PushAd.parse rejects are skipped; a JSON error stops the loop
					// but keeps the ads already parsed.
					for (int i = 0, len = adListArray.length(); i < len; i++) {
						JSONObject jsonObject = adListArray.getJSONObject(i);
						PushAd pushAd = PushAd.parse(context, jsonObject);
						if (pushAd != null) {
							pushAds.add(pushAd);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		return pushAds;
	}

	/**
	 * 确定应用是否安装
	 * 
	 * @param packageName 包名
	 * @return true - 此应用已经安装,false - 此应用未安装
	 */
	public final boolean isPackageInstalled(String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return false;
	}

	public final void schedulePush() {
		long interval = getPushInterval();
		long pushDelay = getPushDelay();
		long cur = System.currentTimeMillis();
		// Throttle: with the default 24 h interval, a call 23 h after the last push does nothing.
		// The time is recorded before scheduling so later calls in that window do not schedule
		// again.
		if (cur - getLastPushTime() >= interval) {
			setLastPushTime(cur);
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			Intent serviceintent = new Intent(context, PushService.class);
			serviceintent.putExtra("mode", 0);
			serviceintent.putExtra("pushTrigger", 3);
			// Request code 0 with FLAG_CANCEL_CURRENT makes a newer alarm replace any pending one;
			// the service runs pushDelay later (one minute by default) in mode 0 with trigger 3.
			am.set(AlarmManager.RTC, pushDelay + cur,
					PendingIntent.getService(context, 0, serviceintent, PendingIntent.FLAG_CANCEL_CURRENT));
		}
	}

	final void resetLastPushTime() {
		// A last push time of 0 makes the next interval check pass at once.
		setLastPushTime(0);
	}

	public final void markPushed(String packageName) {
		context.getSharedPreferences("Config", Context.MODE_PRIVATE).edit().putBoolean("pushed_" + packageName, true)
				.commit();
	}

	public final PushAd nextPushAd() {
		List<PushAd> pushAds = loadPushAds();
		List<PushAd> _pushAds = new ArrayList<PushAd>();
		if (pushAds.size() == 0)
			return null;

		for (Iterator iterator = pushAds.iterator(); iterator.hasNext();) {
			// The network kind maps to 1 for Wi‑Fi, 100 for fast mobile and 10 otherwise, and that
			// value is ANDed bitwise with targetMask. The default 111 overlaps all three, while a
			// mask of 1 admits only Wi‑Fi (100 & 1 and 10 & 1 are both 0). With no connection the
			// network test is skipped.
			PushAd info = (PushAd) iterator.next();
			// 未安装且当前网络类型符合广告投放掩码
			if (!isPackageInstalled(info.packageName)
					&& (!AdHelper.isNetworkConnected(context) || ((AdHelper.isWifiNetwork(context) ? 1
							: AdHelper.isFastMobileNetwork(context) ? 100 : 10) & info.targetMask) > 0)) {
				if (getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).getBoolean(
						"pushed_" + info.packageName, false))
					iterator.remove();
				else
					_pushAds.add(info);
			} else {
				iterator.remove();
			}
		}

		// The first surviving ad in file order wins; null is returned when none qualifies.
		if (_pushAds.size() == 0)
			return null;
		return _pushAds.get(0);
	}

	public final void setPushNum(int num) {
		getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).edit().putInt("pushNum", num).commit();
	}

	public final void setPushVersion(int pushVer) {
		getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).edit().putInt("pushVer", pushVer).commit();
	}

	public final void setPushInterval(long pushInterval) {
		getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).edit()
				.putLong("pushInterval", pushInterval).commit();
	}

	public final void setPushDelay(long pushDelay) {
		getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).edit().putLong("pushDelay", pushDelay)
				.commit();
	}

	final void setPushEnabled(boolean enabled) {
		getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).edit().putBoolean("pushEnable", enabled)
				.commit();
	}

	public final void setLastPushTime(long lastPushTime) {
		getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).edit()
				.putLong("lastPushTime", lastPushTime).commit();
	}

	public final long getLastPushTime() {
		return getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).getLong("lastPushTime", 0);
	}

	public final long getPushDelay() {
		return getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).getLong("pushDelay", 60000L);
	}

	public final long getPushInterval() {
		return getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).getLong("pushInterval", 86400000L);
	}

	public final int getPushVersion() {
		return getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).getInt("pushVer", 0);
	}

	public final boolean isPushEnabled() {
		// Until the server stores pushEnable, pushing defaults to on only when the channel is
		// empty.
		return getContext().getSharedPreferences("Config", Context.MODE_PRIVATE).getBoolean("pushEnable",
				TextUtils.isEmpty(AdHelper.getChannel(context)) ? true : false);
	}

	private Context getContext() {
		return context;
	}

}
