package com.torraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import com.nortazo.floor.hundred.host.AdServer;
import com.nortazo.floor.hundred.host.AppDriver;
import com.nortazo.floor.hundred.ui.MainActivity;

/** Push (com.torraro) against the server stand-in: scheduled on exit, the notification, the download. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private AdServer server;
	private AppDriver driver;

	@Before
	public void start() throws Exception {
		server = new AdServer().start(0);
		driver = new AppDriver(MainActivity.class).start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void pushIsScheduledOncePerInterval() {
		PushConfig config = PushConfig.getInstance(app);
		config.schedulePush();
		ShadowAlarmManager.ScheduledAlarm alarm = onlyAlarm();
		assertEquals(AlarmManager.RTC, alarm.getType());
		assertEquals(config.getLastPushTime() + 60000, alarm.getTriggerAtMs());
		Intent run = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(PushService.class.getName(), run.getComponent().getClassName());
		assertEquals(3, run.getIntExtra("pushTrigger", -1));
		config.setPushDelay(5000);
		config.schedulePush();
		assertEquals(alarm.getTriggerAtMs(), onlyAlarm().getTriggerAtMs());
	}

	@Test
	public void alarmRunPostsOneNotificationForTheNextOfferNotInstalled() throws Exception {
		server.pushes.add(0, new AdServer.Offer(200, "com.example.chess", "象棋", "对弈", 0, "Normal"));
		install("com.example.chess");
		server.pushDelay = 30000;
		runPush();
		SharedPreferences config = app.getSharedPreferences("Config", 0);
		assertEquals(1, config.getInt("pushVer", 0));
		assertEquals(30000, config.getLong("pushDelay", 0));
		String kept = new String(Files.readAllBytes(new File(app.getFilesDir(), "rent.json").toPath()),
				StandardCharsets.UTF_8);
		assertTrue(kept, kept.contains("\"com.example.chess\"") && kept.contains("\"com.example.reader\""));
		ShadowNotificationManager notifications = notifications();
		assertEquals(1, notifications.size());
		Notification shown = notifications.getNotification(201);
		assertEquals("掌上阅读", shadowOf(shown).getContentTitle());
		assertEquals("海量小说免费读", shadowOf(shown).getContentText());
		assertTrue(config.getBoolean("pushed_com.example.reader", false));
		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		runPush();
		assertEquals(0, notifications.size());
	}

	@Test
	public void pushSwitchedOffPostsNothing() throws Exception {
		server.pushSwitch = 1;
		runPush();
		assertEquals(0, notifications().size());
		assertNull(server.awaitRequest("/push/list", 0));
		assertEquals(0, PushConfig.getInstance(app).getLastPushTime());
	}

	@Test
	public void afterAnExitTheNotificationDownloadsAndTheInstallIsReported() throws Exception {
		driver.back();
		driver.tap("确定");
		assertTrue(driver.dump(), driver.ended());
		driver.later(2);
		assertEquals("掌上阅读", shadowOf(notifications().getNotification(201)).getContentTitle());
		driver.notification(201);
		driver.await("installer", () -> driver.outside() != null);
		Intent installer = driver.outside();
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertEquals(server.apkSize, new File(installer.getData().getPath()).length());
		driver.install("com.example.reader");
		assertNull(notifications().getNotification(201));
		assertNotNull(server.awaitRequest("/report/pushinstall?clientId=2001&pkg=com.example.reader", 5000));
		assertNotNull(server.awaitRequest("/report/pushclick?adid=201", 5000));
	}

	// --- helpers

	/** Sets the push alarm as leaving the game does, and lets the phone's clock run past it. */
	private void runPush() {
		PushConfig.getInstance(app).resetLastPushTime();
		PushConfig.getInstance(app).schedulePush();
		driver.later(2);
	}

	private ShadowAlarmManager.ScheduledAlarm onlyAlarm() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		assertEquals(1, alarms.getScheduledAlarms().size());
		return alarms.peekNextScheduledAlarm();
	}

	private ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(app.getPackageManager()).installPackage(info);
	}
}
