/*
 * Process-wide entry point for the ad SDK. init checks the manifest IDs, declared components and
 * permissions, stores the listener and starts AdLoadTask through AsyncRunnable. checkUpdate
 * fetches version and ad-version data, stores flags in the "Config" preferences and reports a code
 * to that listener. The singleton's versionInfo, lazily built AdManager and AdCache are shared by
 * these paths. checkUpdate fills versionInfo before calling loadAds, which takes the ad version
 * from it.
 */
package com.telrilin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ParseException;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.telrilin.a.AdCache;
import com.telrilin.has.AdActivity;
import com.telrilin.has.PointsActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK的总控类，检查SDK使用的系统条件
 *
 */
public final class TelrilinSdk {

	/**
	 * Created once by getInstance; the context it receives then is kept for the life of the
	 * process.
	 */
	private static TelrilinSdk instance = null;
	private AdManager adManager = null;
	public static boolean debugEnabled = false;

	public static synchronized TelrilinSdk getInstance(Context context) {
		if (instance == null) {
			// Only the first call's context is used; contexts passed later are ignored.
			instance = new TelrilinSdk(context);
		}
		return instance;
	}

	// 检查版本更新，必要时刷新广告列表，结果通过listener回调
	static void checkUpdate(TelrilinSdk sdk, Context context) {
		// Without network it returns before any request and does not call the listener.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			Logger.warn("no network");
			return;
		}
		// A missing app ID is only logged; the request below is still sent.
		if (TextUtils.isEmpty(NetworkUtils.getAppId(sdk.context))) {
			Logger.error("no <meta-data android:value=\"XX\" android:name=\"MAIN_APP_ID\"></meta-data> in AndroidManifest.xml");
		}
		TextUtils.isEmpty(NetworkUtils.getChannel(sdk.context));
		// The app ID is appended directly after updateUrl, followed by "&sid=" and the channel.
		HttpEntity response = NetworkUtils.httpGet(context,
				ServerConfig.getInstance(sdk.context).updateUrl
						+ NetworkUtils.getAppId(sdk.context) + "&sid="
						+ NetworkUtils.getChannel(sdk.context));
		if (response != null) {
			try {
				// An empty body or a null context skips parsing and falls through to result code
				// 3.
				String raw_text = EntityUtils.toString(response);
				if (!TextUtils.isEmpty(raw_text) && context != null) {
					Logger.debug("update:" + raw_text);
					JSONObject json = new JSONObject(raw_text);
					// getString and getInt throw JSONException when a key is missing. Fields
					// assigned before that point stay set, and the method ends with code 3. Each
					// "(br/)" in desc becomes a newline.
					sdk.versionInfo.description = json.getString("desc").replace("(br/)", "\n");
					sdk.versionInfo.version = json.getString("version");
					sdk.versionInfo.link = json.getString("link");
					String appLink = sdk.versionInfo.link;
					// appLink is written to preferences, while the other update fields live only
					// in versionInfo in memory.
					sdk.context.getSharedPreferences("Config", Context.MODE_PRIVATE)
							.edit().putString("appLink", appLink).commit();
					sdk.versionInfo.versionCode = json.getInt("verId");
					sdk.versionInfo.adVersion = json.getInt("adVer");
					sdk.versionInfo.pushVersion = json.getInt("pushVer");
					sdk.versionInfo.screenVersion = json.getInt("screenVer");
					// A showPoint of 0 stores showad as true; isAdShown reads this flag back.
					boolean showAd = json.getInt("showPoint") == 0;
					sdk.context.getSharedPreferences("Config", Context.MODE_PRIVATE)
							.edit().putBoolean("showad", showAd).commit();
					// Example: installed versionCode 10 against server verId 12 reports 0 (new
					// version), and 12 against 12 reports 1.
					if (getVersionCode(context) < sdk.versionInfo.versionCode) {
						if (sdk.listener != null) {
							sdk.listener.onResult(0);
						}
					} else if (sdk.listener != null) {
						sdk.listener.onResult(1);
					}
					// Ads are refetched only when the server's adVer is newer than the stored
					// version. They are saved only when parsing succeeded with at least one ad;
					// otherwise the previous list stays.
					if (sdk.getAdManager(context).getVersion() < sdk.versionInfo.adVersion) {
						AdList adList = sdk.loadAds(context);
						if (adList.success && adList.ads.size() > 0) {
							sdk.getAdManager(context).saveAds(sdk.versionInfo.adVersion, adList.ads);
							return;
						}
					}
					// Both return paths skip the code-3 callback below, so a fully parsed response
					// reports exactly one of 0 or 1.
					return;
				}
			} catch (ParseException e) {
				e.printStackTrace();
				Logger.error("update:" + e.getMessage());
				// Each caught error is also sent to the server through reportError before falling
				// through to code 3.
				ServerConfig.getInstance(context).reportError(e.getMessage());
			} catch (IOException e) {
				e.printStackTrace();
				Logger.error("update:" + e.getMessage());
				ServerConfig.getInstance(context).reportError(e.getMessage());
			} catch (JSONException e) {
				e.printStackTrace();
				if (isDebugBuild()) {
					Toast.makeText(sdk.context, "解析数据出错",
							Toast.LENGTH_LONG).show();
				}
				Logger.error("update:" + e.getMessage());
				ServerConfig.getInstance(context).reportError(e.getMessage());
			}
		}
		// Reached on a null response, an empty body, or any caught exception.
		if (sdk.listener != null) {
			sdk.listener.onResult(3);
		}
	}

	public static final boolean isDebugBuild() {
		// True only when the version tag contains an uppercase D; the R tag shown gives false.
		return "telrilin_3.1.0_R".indexOf("D") >= 0;
	}

	public static void showPointsPage(Context context) {
		// Does nothing for a null context.
		if (context != null) {
			Intent intent = new Intent(context, PointsActivity.class);
			intent.putExtra("showPoints", true);
			context.startActivity(intent);
		}

	}

	/**
	 * Filled by checkUpdate; loadAds takes adVersion from it.
	 */
	UpdateInfo versionInfo = new UpdateInfo();
	private AdCache adCache;
	/**
	 * Per-app preferences holding one true flag for each installed non-system package.
	 */
	private SharedPreferences appPrefs;

	Context context;

	private TelrilinSdk(Context context) {

		Log.d("ad", "Logger level:" + Logger.getLevel());

		Logger.debug("AppConnect Version:" + "telrilin_3.1.0_R");
		Logger.debug("MAIN_ADS_ID" + ":" + NetworkUtils.getAdId(context));
		Logger.debug("MAIN_APP_ID" + ":" + NetworkUtils.getAppId(context));
		Logger.debug("MAIN_ADS_CHANNLE" + ":" + NetworkUtils.getChannel(context));

		this.context = context;

		appPrefs = context.getSharedPreferences("applist_"
				+ context.getPackageName(), Context.MODE_PRIVATE);

		// Prefers a hidden .telrilin folder on external storage. If the folder still does not
		// exist after mkdirs, the cache falls back to the app's internal cache directory.
		File folder = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/.telrilin");
		if (!folder.exists()) {
			folder.mkdirs();
		}
		if (folder.exists()) {
			adCache = new AdCache(context, folder);
		} else {
			adCache = new AdCache(context, context.getCacheDir());
		}
		// Runs whenever the singleton is built, so the installed-app snapshot is taken at each
		// process start.
		cacheInstalledApps();
	}

	final AdList loadAds(Context context) {

		// The list is returned even without network or on failure, so callers must check success
		// before using its ads.
		AdList adList = new AdList(versionInfo.adVersion);
		if (!NetworkUtils.isNetworkAvailable(context)) {
			Logger.warn("no network");
		} else {
			// adListUrl is a format string taking four values in order: the ad ID, the literal
			// "0", the current AdManager version and the app ID.
			String url = String.format(ServerConfig.getInstance(this.context).adListUrl,
					NetworkUtils.getAdId(context), "0", getAdManager(context)
							.getVersion(), NetworkUtils.getAppId(context));
			// The sdk_version suffix goes only into this log line, not into the request.
			Logger.debug("url:" + url + "&sdk_version=" + "telrilin_3.1.0_R");
			HttpEntity response = NetworkUtils.httpGet(context, url);
			if (response != null) {
				try {
					String raw_text = EntityUtils.toString(response);
					if (!TextUtils.isEmpty(raw_text)) {
						Logger.debug(raw_text);
						try {
							adList.parse(this.context, raw_text);
							// A failed parse leaves success false; only debug builds show it as a
							// toast.
							if (!adList.success) {
								if (isDebugBuild()) {
									Toast.makeText(this.context,
											"解析数据出错Ad",
											Toast.LENGTH_LONG).show();
								}
							}
						} catch (ParseException e) {
							e.printStackTrace();
							Logger.error(e.getMessage());
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return adList;
	}

	// 记住已安装的非系统应用
	private void cacheInstalledApps() {
		PackageManager pm = context.getPackageManager();
		// GET_UNINSTALLED_PACKAGES also lists packages that were removed but kept their data.
		List<ApplicationInfo> appinfos = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
		SharedPreferences.Editor editor = appPrefs.edit();
		for (ApplicationInfo app : appinfos) {
			// A clear FLAG_SYSTEM bit marks a user-installed app. Entries are only added here,
			// never removed, so packages recorded in earlier runs stay marked true.
			if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				editor.putBoolean(app.packageName, true);
			}
		}
		editor.commit();
	}

	static int getVersionCode(Context context) {
		int versionCode = 0;
		PackageManager pm = context.getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Checks in order PointsActivity, AdActivity, TelrilinService (skipped for SDK channels c10 and
	 * c6), DownloadService and PackageStateReceiver. Returns the first missing class name, or null
	 * when all resolve.
	 */
	private String findMissingComponent() {
		String missingComponent = null;
		PackageManager pm = context.getPackageManager();

		// A null result from resolveActivity means the manifest lacks this declaration.
		Intent pointsIntent = new Intent(context, PointsActivity.class);
		ResolveInfo infoPoints = pm.resolveActivity(pointsIntent, 0);
		if (infoPoints == null) {
			missingComponent = PointsActivity.class.getName();
			Logger.error(missingComponent + "未声明");
		} else {
			Intent adIntent = new Intent(context, AdActivity.class);
			ResolveInfo infoAd = pm.resolveActivity(adIntent, 0);
			if (infoAd == null) {
				missingComponent = AdActivity.class.getName();
				Logger.error(missingComponent + "未声明");
			} else {
				if (!"c10".equals(NetworkUtils.getSdkChannel(context))
						&& !"c6".equals(NetworkUtils.getSdkChannel(context))) {
					Intent telrilinIntent = new Intent(context,
							TelrilinService.class);
					ResolveInfo infoTelrilin = pm.resolveService(telrilinIntent, 0);
					if (infoTelrilin == null) {
						missingComponent = TelrilinService.class.getName();
						Logger.error(missingComponent + "未声明");
					}
				}
				// missingComponent is still null after a skipped or passing service check, which
				// lets the DownloadService step run.
				if (missingComponent == null) {
					Intent downloadIntent = new Intent(context,
							DownloadService.class);
					ResolveInfo infoDownload = pm.resolveService(downloadIntent, 0);
					if (infoDownload == null) {
						missingComponent = DownloadService.class.getName();
						Logger.error(missingComponent + "未声明");
					} else {
						// The receiver check builds a PACKAGE_ADDED broadcast limited to this
						// package. It then scans the resolved receivers for PackageStateReceiver
						// by fully qualified class name.
						Intent packageAddIntent = new Intent();
						packageAddIntent.setAction(Intent.ACTION_PACKAGE_ADDED);
						packageAddIntent.setPackage(context.getPackageName());
						packageAddIntent.setData(Uri.parse("package:"
								+ context.getPackageName()));
						List<ResolveInfo> infoStates = pm.queryBroadcastReceivers(
								packageAddIntent, 512);
						boolean hasPackageStateReceiver = false;
						for (ResolveInfo info : infoStates) {
							if (PackageStateReceiver.class.getName().equals(
									info.activityInfo.name)) {
								hasPackageStateReceiver = true;
								break;
							}
						}
						if (!hasPackageStateReceiver) {
							missingComponent = PackageStateReceiver.class
									.getName();
							Logger.error(missingComponent + "未声明");
						}
					}
				}

			}
		}
		return missingComponent;
	}

	public final void runOnUi(Activity activity) {
		// Posts the runnable, built with this SDK and the Activity, to that Activity's UI thread.
		activity.runOnUiThread(new RefreshRunnable(this, activity));
	}

	OnResultListener listener = null;

	public final void init(Context context, OnResultListener listener) {

		// IDs are read from the context the singleton was built with, while dialogs and toasts use
		// the context passed here.
		String adId = NetworkUtils.getAdId(this.context);
		String appId = NetworkUtils.getAppId(this.context);
		if (adId == null || appId == null) {
			// An Activity context gets an AlertDialog and any other context gets a toast; each
			// setup failure below makes the same choice.
			if (context instanceof Activity) {
				AlertDialog.Builder dialogDaily = new AlertDialog.Builder(
						context);
				dialogDaily.setTitle("错误");
				dialogDaily.setMessage("请添加应用ID或广告ID声明");
				dialogDaily.setPositiveButton("确定", null);
				dialogDaily.show();
			} else {
				Toast.makeText(context, "请添加应用ID或广告ID声明", Toast.LENGTH_LONG).show();
			}
			return;
		}

		// Each failed check returns before listener is stored, so no result code is delivered for
		// a setup error.
		final String missingComponent = findMissingComponent();
		if (missingComponent != null) {
			if (context instanceof Activity) {
				AlertDialog.Builder dialogDaily = new AlertDialog.Builder(
						context);
				dialogDaily.setTitle("错误");
				dialogDaily.setMessage("请添加:" + missingComponent + "声明");
				dialogDaily.setPositiveButton("确定", null);
				dialogDaily.show();
			} else {
				Toast.makeText(context, "请添加:" + missingComponent + "声明",
						Toast.LENGTH_LONG).show();
			}
			return;
		}

		String splitPackage = null;
		PackageManager pm = this.context.getPackageManager();
		String pkgName = this.context.getPackageName();

		// Permissions are checked in a fixed order and only the first denied one is reported. For
		// example, if both READ_PHONE_STATE and GET_TASKS are missing, only READ_PHONE_STATE is
		// named.
		int res = pm.checkPermission("android.permission.INTERNET", pkgName);
		if (res == PackageManager.PERMISSION_DENIED) {
			splitPackage = "android.permission.INTERNET";
			Logger.error(splitPackage + "权限未添加");
		} else {
			res = pm.checkPermission("android.permission.READ_PHONE_STATE",
					pkgName);
			if (res == PackageManager.PERMISSION_DENIED) {
				splitPackage = "android.permission.READ_PHONE_STATE";
				Logger.error(splitPackage + "权限未添加");
			} else {
				res = pm.checkPermission("android.permission.ACCESS_WIFI_STATE",
						pkgName);
				if (res == PackageManager.PERMISSION_DENIED) {
					splitPackage = "android.permission.ACCESS_WIFI_STATE";
					Logger.error(splitPackage + "权限未添加");
				} else {
					res = pm.checkPermission(
							"android.permission.ACCESS_NETWORK_STATE", pkgName);
					if (res == PackageManager.PERMISSION_DENIED) {
						splitPackage = "android.permission.ACCESS_NETWORK_STATE";
						Logger.error(splitPackage + "权限未添加");
					} else {
						res = pm.checkPermission(
								"android.permission.WRITE_EXTERNAL_STORAGE",
								pkgName);
						if (res == PackageManager.PERMISSION_DENIED) {
							splitPackage = "android.permission.WRITE_EXTERNAL_STORAGE";
							Logger.error(splitPackage + "权限未添加");
						} else {
							res = pm.checkPermission(
									"android.permission.GET_TASKS", pkgName);
							if (res == PackageManager.PERMISSION_DENIED) {
								splitPackage = "android.permission.GET_TASKS";
								Logger.error(splitPackage + "权限未添加");
							} else {
								res = pm.checkPermission(
										"android.permission.SYSTEM_ALERT_WINDOW",
										pkgName);
								if (res == PackageManager.PERMISSION_DENIED) {
									splitPackage = "android.permission.SYSTEM_ALERT_WINDOW";
									Logger.error(splitPackage + "权限未添加");
								}
							}
						}
					}
				}
			}
		}

		if (splitPackage != null) {
			if (context instanceof Activity) {
				AlertDialog.Builder dialogDaily = new AlertDialog.Builder(
						context);
				dialogDaily.setTitle("错误");
				dialogDaily.setMessage("请添加:" + splitPackage + "权限");
				dialogDaily.setPositiveButton("确定", null);
				dialogDaily.show();
			} else {
				Toast.makeText(context, "请添加:" + splitPackage + "权限",
						Toast.LENGTH_LONG).show();
			}
			return;
		}
		// Stored on the singleton so checkUpdate can report to it; a second init replaces it.
		this.listener = listener;

		boolean networkAvailable = NetworkUtils.isNetworkAvailable(context);
		if (!networkAvailable) {
			Logger.warn("no net");
			if (listener != null) {
				// Code 2 means the network is unavailable.
				listener.onResult(2);
			}
		} else {
			// init itself reports no result code on this path; only the no-network branch calls
			// the listener directly.
			AdLoadTask task = new AdLoadTask(this, context);
			AsyncRunnable runnable = new AsyncRunnable(this, "AsyncRunnable", task);
			runnable.start();
		}

	}

	public final boolean isAdVisible(AdInfo ad) {
		boolean visible = false;
		if (!NetworkUtils.isNetworkAvailable(context)) {
			// Without network every ad counts as visible.
			return true;
		} else {
			// Example: the default flags 111 on WiFi give 111 & 1 = 1, so the ad is visible. An ad
			// with flags 1 on mobile gives 1 & 100 = 0, so it is hidden.
			int flags = NetworkUtils.isWifi(context) ? 1
					: (NetworkUtils.isMobile(context) ? 100
							: 10);
			visible = (ad.flags & flags) > 0;
		}

		return visible;
	}

	public final boolean isPackageInstalled(String packageName) {
		boolean installed = false;
		PackageManager pm = context.getPackageManager();
		try {
			// Any installed package counts, system or not; NameNotFoundException means the package
			// is absent.
			pm.getPackageInfo(packageName, 0);
			installed = true;
		} catch (PackageManager.NameNotFoundException nex) {
			// 未安装
		}
		return installed;

	}

	public final AdCache getAdCache() {
		return adCache;
	}

	/**
	 * Created on the first call from that call's application context; later calls return the same
	 * manager.
	 */
	public final synchronized AdManager getAdManager(Context context) {
		if (adManager == null) {
			adManager = new AdManager(context.getApplicationContext());
		}
		return adManager;
	}

	public final synchronized boolean isAdShown() {
		SharedPreferences sharePref = context.getSharedPreferences("Config",
				Context.MODE_PRIVATE);
		// Until checkUpdate has stored showad, the result is true only when no channel is
		// configured.
		return sharePref.getBoolean("showad", TextUtils.isEmpty(NetworkUtils
				.getChannel(context)));
	}

}
