package com.telrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

import com.nortazo.floor.hundred.host.AdServer;
import com.nortazo.floor.hundred.host.AppDriver;
import com.nortazo.floor.hundred.settings.FloorResultQuery;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.ui.FloorImageDialog;
import com.nortazo.floor.hundred.ui.MainActivity;
import com.telrilin.b.AdType;
import com.telrilin.has.AdActivity;
import com.telrilin.has.PointsActivity;

/** The offer wall and points (com.telrilin) against the server stand-in, started from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private AdServer server;
	private AppDriver driver;

	@Before
	public void startServer() throws Exception {
		server = new AdServer().start(0);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Starts the app and waits for its start-up check to keep the offers. */
	private void startApp() {
		driver = new AppDriver(MainActivity.class).start();
		driver.await("offers kept", () -> TelrilinSdk.getInstance(app).getAdManager(app).getVersion() == server.adVer);
	}

	@Test
	public void startUpCheckKeepsSettingsAndOffersAndPromptsForNewerVersion() throws Exception {
		server.verId = 2; // the host is versionCode 1
		startApp();
		assertEquals(3, floorResult());
		SharedPreferences config = app.getSharedPreferences("Config", 0);
		assertTrue(config.getBoolean("showad", false));
		assertEquals(server.apkUrl("host"), config.getString("appLink", null));
		assertEquals(List.of("com.example.notes", "com.example.weather"), offered());
		assertNotNull(server.awaitRequest("/update?appid=1001&sid=", 0));
		assertNotNull(server.awaitRequest("/ads?adid=2001&page=0&ver=0&appid=1001", 0));
		driver.frames(1);
		assertTrue(driver.dump(), driver.dialogs().stream().anyMatch(d -> d.contains("发现新版本1.0 | 修复问题\n提升速度")));
	}

	@Test
	public void startUpCheckReportsCurrentOfflineAndFailure() throws Exception {
		startApp();
		assertEquals(2, floorResult());
		assertTrue(driver.dump(), driver.dialogs().isEmpty());
		BlockingQueue<Integer> codes = new LinkedBlockingQueue<Integer>();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		TelrilinSdk.getInstance(app).init(GameSettings.activity, codes::add);
		assertEquals(Integer.valueOf(2), codes.poll());
		shadowOf(cm).setActiveNetworkInfo(network);
		server.version = null; // an answer without "version"
		TelrilinSdk.getInstance(app).init(GameSettings.activity, codes::add);
		assertEquals(Integer.valueOf(3), codes.poll(10, TimeUnit.SECONDS));
		assertNotNull(server.awaitRequest("/report/error?appid=1001&msg=", 5000));
	}

	@Test
	public void anOfferOfTheGuidesPointsPageEarnsItsPointsWhenInstalledAndTheGuideSpendsThem() throws Exception {
		startApp();
		openGuide(7);
		driver.tap("获取积分");
		assertEquals(PointsActivity.class, driver.top().getClass());
		String page = driver.views().toString();
		assertTrue(page, page.contains("您当前的积分为：0") && page.contains("随手便签") && page.contains("天气预报"));
		driver.tap("随手便签");
		driver.frames(30);
		assertEquals(AdActivity.class, driver.top().getClass());
		driver.tap("免费下载");
		driver.await("installer", () -> driver.outside() != null);
		Intent installer = driver.outside();
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertEquals(server.apkSize, new File(installer.getData().getPath()).length());
		assertEquals(PointsActivity.class, driver.top().getClass());
		int notified = "com.example.notes".hashCode();
		assertEquals("下载完成,点击安装", shadowOf(notifications().getNotification(notified)).getContentText());

		driver.install("com.example.notes");
		assertNull(notifications().getNotification(notified));
		assertEquals("获得10积分", ShadowToast.getTextOfLatestToast());
		assertTrue(driver.views().toString(), driver.views().toString().contains("您当前的积分为：10"));
		assertNotNull(server.awaitRequest("/report/install?appid=1001&pkg=com.example.notes", 5000));
		assertNotNull(server.awaitRequest("/report/appoffer?adid=101", 5000));
		driver.back();
		openGuide(7);
		driver.tap("看攻略");
		driver.frames(30);
		assertTrue(driver.dump(), driver.dialogs().get(0).startsWith(FloorImageDialog.class.getName()));
		assertEquals(8, points());
	}

	@Test
	public void installAfterTheWindowEarnsNothing() throws Exception {
		startApp();
		PointsStore.getInstance(app).saveAdRecord(101, AdType.AppOffer, ShadowSystem.currentTimeMillis() - 121000,
				"com.example.notes", 10, 7, "随手便签", "", "记事", -1);
		driver.install("com.example.notes");
		assertEquals(0, points());
		assertNull(ShadowToast.getLatestToast());
		assertNull(server.awaitRequest("/report/install", 300));
	}

	@Test
	public void installWithHintShowsDialogThenTipAlarm() {
		startApp();
		PointsStore.getInstance(app).saveAdRecord(101, AdType.AppOffer, ShadowSystem.currentTimeMillis() - 1000,
				"com.example.notes", 10, 7, "随手便签", "注册后可用", "记事", -1);
		driver.install("com.example.notes");
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("注册并体验3分钟"));
		assertEquals(10, points());
		assertNull(ShadowToast.getLatestToast());
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName("com.example.notes", "com.example.notes.Main");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(top));
		driver.later(1);
		assertEquals("获得10积分", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void removalOfAnInstalledOfferIsRecorded() {
		startApp();
		AdRecord record = new AdRecord();
		record.packageName = "com.example.notes";
		record.startDate = record.endDate = new java.sql.Date(System.currentTimeMillis());
		TelrilinSdk.getInstance(app).getAdManager(app).recordInstall(record);
		SharedPreferences records = app.getSharedPreferences("rent_records", 0);
		Intent replaced = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes"));
		replaced.putExtra(Intent.EXTRA_REPLACING, true);
		new PackageStateReceiver().onReceive(app, replaced);
		assertTrue(records.contains("com.example.notes_start"));
		new PackageStateReceiver().onReceive(app,
				new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
		assertFalse(records.contains("com.example.notes_start"));
	}

	// --- helpers

	/** Goes to that floor with the menu's "continue" and taps the guide button, which opens the guide's dialog. */
	private void openGuide(int floor) {
		if (GameSettings.getMaxLevel() != floor) {
			GameSettings.setMaxLevel(floor);
			driver.tap(240, 340);
			driver.frames(90);
		}
		driver.tap(30, 780); // the guide button, bottom left
		driver.frames(30);
		AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(driver.dump(), guide != null && guide.isShowing());
	}

	private List<String> offered() {
		List<String> packages = new ArrayList<String>();
		for (AdInfo ad : TelrilinSdk.getInstance(app).getAdManager(app).getAds()) {
			packages.add(ad.packageName);
		}
		return packages;
	}

	private int points() {
		int[] points = { -1 };
		PointsStore.getInstance(app).getPoints(new ScoreCallback() {
			@Override
			public void onPoints(int p) {
				points[0] = p;
			}

			@Override
			public void onInsufficientPoints() {
			}
		});
		return points[0];
	}

	private ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	private static int floorResult() throws ReflectiveOperationException {
		java.lang.reflect.Field field = FloorResultQuery.class.getDeclaredField("floorResult");
		field.setAccessible(true);
		return field.getInt(null);
	}
}
