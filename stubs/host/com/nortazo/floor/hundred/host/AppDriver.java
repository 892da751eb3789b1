// Stand-in for the phone itself (host only): its display, touch screen, back key and accelerometer, and the system's
// part for what the app asks of Android. It starts the activity under Robolectric with the GPU stand-ins, sizes the
// surface to 480x800, runs frames at 60 per second, replays what a player does and tells what the screen shows; it
// opens the activities that the app starts on top and what lies outside the app (installer, browser) over them, runs
// the services it starts, installs and removes packages, moves the clock on to fire alarms, taps notifications and
// ends the app where it calls System.exit.
package com.nortazo.floor.hundred.host;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.khronos.opengles.GL10;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

public final class AppDriver {

	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;
	private static final long FRAME_NANOS = 16_666_667L;

	private final Class<? extends AndroidApplication> activityClass;
	private final GL20 gl = GlStandIn.create();
	private AndroidApplication activity;
	private AndroidGraphics graphics;
	private long lastFrame;
	private long downTime;
	private float[] acceleration = { 0, 0, 0 };
	private int toastsSeen;
	private Dialog target;
	private final Set<Dialog> closed = new HashSet<>();
	private final List<String> pagesClosed = new ArrayList<>();
	private final Application app = RuntimeEnvironment.getApplication();
	/** The app's open activities, the one on top last. */
	private final List<ActivityController<?>> pages = new ArrayList<>();
	/** The game's activity, at the bottom. */
	private ActivityController<?> game;
	/** The page the user sees and touches, or null. */
	private ActivityController<?> resumed;
	/** What the phone shows outside the app, over its pages (the installer, a web page), or null. */
	private Intent outside;
	/** Whether the app's process has ended (System.exit). */
	private boolean ended;
	/** The app's running services that are no IntentService, by class. */
	private final Map<Class<?>, ServiceController<?>> services = new HashMap<>();
	private int startId;

	public AppDriver(Class<? extends AndroidApplication> activityClass) {
		this.activityClass = activityClass;
	}

	/** Starts the activity, gives it the GPU and runs the first frame (the game's create). */
	public AppDriver start() {
		newProcess();
		// the phone's clock, on which the app's offer-wall and push parts (instrumented, see robolectric.properties)
		// live, shows the host's date
		ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()));
		RuntimeEnvironment.setQualifiers("w" + WIDTH + "dp-h" + HEIGHT + "dp-port-mdpi");
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		game = resumed = Robolectric.buildActivity(activityClass).setup();
		pages.add(game);
		activity = (AndroidApplication) game.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.setGL20(gl);
		graphics.onSurfaceChanged((GL10) gl, WIDTH, HEIGHT);
		frames(1);
		return this;
	}

	/** A phone starts each run in a new process: the app's singletons and static state begin empty. */
	private static void newProcess() {
		String[] classes = { "com.telrilin.PointsStore", "com.telrilin.TelrilinSdk", "com.telrilin.download.DownloadManager",
				"com.torraro.PushConfig", "com.torraro.ApkConfigStore", "com.nortazo.floor.hundred.ui.MainActivity",
				"com.nortazo.floor.hundred.scene.SlotManager", "com.nortazo.floor.hundred.scene.SoundManager",
				"com.nortazo.floor.hundred.tutorial.ScreenManager", "com.nortazo.floor.hundred.tutorial.ScreenFactory",
				"com.nortazo.floor.hundred.settings.FloorResultQuery", "com.nortazo.floor.hundred.settings.GameSettings" };
		try {
			for (String name : classes) {
				for (Field field : Class.forName(name).getDeclaredFields()) {
					int mod = field.getModifiers();
					if (java.lang.reflect.Modifier.isStatic(mod) && !java.lang.reflect.Modifier.isFinal(mod)) {
						field.setAccessible(true);
						Class<?> type = field.getType();
						field.set(null, type == boolean.class ? false : type == int.class ? 0 : null);
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs n frames, at most 60 a second, idling the main looper before each. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			long wait = lastFrame + FRAME_NANOS - System.nanoTime();
			if (wait > 0) {
				try {
					Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			lastFrame = System.nanoTime();
			SecurityManager before = System.getSecurityManager();
			System.setSecurityManager(new ExitCatcher());
			try {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(FRAME_NANOS));
				if (resumed == game) {
					graphics.onDrawFrame((GL10) gl);
				}
				system();
			} catch (SecurityException e) {
				if (!ExitCatcher.EXIT.equals(e.getMessage())) {
					throw e;
				}
				end();
			} finally {
				System.setSecurityManager(before);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Turns the app's System.exit into an exception that ends the app and not the JVM. */
	private static final class ExitCatcher extends SecurityManager {
		static final String EXIT = "the app called System.exit";

		@Override
		public void checkPermission(java.security.Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			throw new SecurityException(EXIT);
		}
	}

	/** The app's process ends: its pages, windows and services are gone; alarms and notifications stay. */
	private void end() {
		ended = true;
		pages.clear();
		resumed = null;
		services.clear();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	/** Before any part of the app runs: a new process where it had ended. */
	private void alive() {
		if (ended) {
			ended = false;
			newProcess();
		}
	}

	/** The system's part after the app ran: opens what it started, runs its services, closes finished pages. */
	private void system() {
		for (boolean busy = true; busy;) {
			busy = false;
			for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; busy = true) {
				open(next);
			}
			for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; busy = true) {
				run(next);
			}
			for (ActivityController<?> page : new ArrayList<>(pages)) {
				if (page.get().isFinishing()) {
					if (page == resumed) {
						leave();
					}
					page.destroy();
					pages.remove(page);
					pagesClosed.add(page.get().getClass().getName());
					busy = true;
				}
			}
			ActivityController<?> top = outside != null || pages.isEmpty() ? null : pages.get(pages.size() - 1);
			if (top != resumed) {
				leave();
				if (top != null) {
					resumed = top.restart().resume();
				}
				busy = true;
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** An activity of the app opens on top; anything else is shown outside the app, over its pages. */
	private void open(Intent intent) {
		ComponentName component = intent.getComponent();
		if (component == null || !component.getPackageName().equals(app.getPackageName())) {
			outside = intent;
			return;
		}
		alive();
		leave();
		resumed = Robolectric.buildActivity(load(component.getClassName()).asSubclass(Activity.class), intent).setup();
		pages.add(resumed);
	}

	/** The page the user saw pauses and stops. */
	private void leave() {
		if (resumed != null) {
			resumed.pause().stop();
			resumed = null;
		}
	}

	/** Runs a service: an IntentService handles the intent; another service, kept running, gets a start command. */
	private void run(Intent intent) {
		alive();
		Class<?> type = load(intent.getComponent().getClassName());
		if (IntentService.class.isAssignableFrom(type)) {
			Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create().handleIntent()
					.destroy();
		} else {
			services.computeIfAbsent(type, t -> Robolectric.buildService(t.asSubclass(Service.class)).create())
					.withIntent(intent).startCommand(0, ++startId);
		}
	}

	/** Android's broadcast to the receivers that the app's manifest declares for the intent. */
	private void broadcast(Intent intent) {
		alive();
		for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
			try {
				((BroadcastReceiver) load(info.activityInfo.name).getDeclaredConstructor().newInstance())
						.onReceive(app, intent);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** The user confirms the installer for the package: it is installed and PACKAGE_ADDED is sent. */
	public void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(app.getPackageManager()).installPackage(info);
		outside = null;
		broadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", packageName, null)));
		frames(1);
	}

	/** The user removes the package: PACKAGE_REMOVED is sent. */
	public void remove(String packageName) {
		shadowOf(app.getPackageManager()).deletePackage(packageName);
		broadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", packageName, null)));
		frames(1);
	}

	/** The phone's clock moves minutes on, and each alarm that falls due fires. */
	public void later(int minutes) {
		ShadowSystemClock.advanceBy(Duration.ofMinutes(minutes));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			long now = alarm.getType() <= AlarmManager.RTC ? ShadowSystem.currentTimeMillis()
					: SystemClock.elapsedRealtime();
			if (alarm.getTriggerAtMs() <= now) {
				alive();
				alarms.fireAlarm(alarm);
			}
		}
		frames(1);
	}

	/** The user taps the app's notification of that id: it is cleared if it says so, and its intent is sent. */
	public void notification(int id) {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(id);
		if (notification == null) {
			throw new IllegalArgumentException("no notification " + id);
		}
		if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
			manager.cancel(id);
		}
		try {
			notification.contentIntent.send();
		} catch (PendingIntent.CanceledException e) {
			throw new IllegalStateException(e);
		}
		frames(1);
	}

	private static Class<?> load(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs frames until done holds (work on the app's other threads, the system's part), for at most 10 s. */
	public void await(String what, java.util.function.BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() >= end) {
				throw new AssertionError("timed out: " + what);
			}
			frames(1);
		}
	}

	/** A tap at a screen point (pixels, y down). */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** A finger put down at (x1, y1), moved to (x2, y2) in steps moves of one frame each, and lifted. */
	public void drag(float x1, float y1, float x2, float y2, int steps) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	/** The back key, pressed for a frame and released, sent where a phone sends it: the open dialog or the activity. */
	public void back() {
		key(KeyEvent.ACTION_DOWN);
		frames(1);
		key(KeyEvent.ACTION_UP);
		frames(1);
	}

	/** Holds the phone so that its accelerometer reads (ax, ay, az), in m/s². */
	public void tilt(float ax, float ay, float az) {
		acceleration = new float[] { ax, ay, az };
		sense(acceleration);
		frames(1);
	}

	/** Shakes the phone hard for about a second, then holds it as before. */
	public void shake() {
		float[] held = acceleration;
		for (int i = 0; i < 8; i++) {
			float a = i % 2 == 0 ? 20 : -20;
			sense(new float[] { a, a, a });
			frames(8);
		}
		sense(held);
		frames(8);
	}

	/**
	 * Runs one step: tap x y, drag x1 y1 x2 y2 [steps], back, tilt ax ay az, shake, wait n, install pkg, remove pkg,
	 * later minutes, notification id.
	 */
	public void step(String step) {
		String[] w = step.trim().split("\\s+");
		switch (w[0]) {
		case "tap":
			tap(f(w[1]), f(w[2]));
			break;
		case "drag":
			drag(f(w[1]), f(w[2]), f(w[3]), f(w[4]), w.length > 5 ? Integer.parseInt(w[5]) : 10);
			break;
		case "back":
			back();
			break;
		case "tilt":
			tilt(f(w[1]), f(w[2]), f(w[3]));
			break;
		case "shake":
			shake();
			break;
		case "wait":
			frames(Integer.parseInt(w[1]));
			break;
		case "install":
			install(w[1]);
			break;
		case "remove":
			remove(w[1]);
			break;
		case "later":
			later(Integer.parseInt(w[1]));
			break;
		case "notification":
			notification(Integer.parseInt(w[1]));
			break;
		default:
			throw new IllegalArgumentException("unknown step: " + step);
		}
	}

	/** The game's current screen (its listener's currentScreen), or null. */
	public Object screen() {
		return field(activity.getApplicationListener(), "currentScreen", Object.class);
	}

	/** The visible actors of the current screen's stage, in drawing order. */
	public List<Shown> actors() {
		List<Shown> shown = new ArrayList<>();
		Stage stage = field(screen(), "stage", Stage.class);
		if (stage != null) {
			collect(stage.getRoot(), 1, shown);
		}
		return shown;
	}

	/** The open dialogs, each as "Class [screen rect]: title | message | [button (x,y), ...]", points in screen pixels. */
	public List<String> dialogs() {
		List<String> open = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (!dialog.isShowing()) {
				continue;
			}
			Rect at = bounds(dialog);
			StringBuilder s = new StringBuilder(dialog.getClass().getName()).append(' ').append(at.toShortString());
			if (dialog instanceof AlertDialog) {
				AlertDialog alert = (AlertDialog) dialog;
				ShadowAlertDialog shadow = shadowOf(alert);
				s.append(": ").append(shadow.getTitle()).append(" | ").append(shadow.getMessage()).append(" | [");
				String sep = "";
				for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL,
						AlertDialog.BUTTON_NEGATIVE }) {
					Button button = alert.getButton(which);
					if (button != null && button.getVisibility() == View.VISIBLE) {
						int[] in = new int[2];
						button.getLocationInWindow(in);
						s.append(sep).append(button.getText()).append(" (")
								.append(at.left + in[0] + button.getWidth() / 2).append(',')
								.append(at.top + in[1] + button.getHeight() / 2).append(')');
						sep = ", ";
					}
				}
				s.append(']');
			}
			open.add(s.toString());
		}
		return open;
	}

	/** Whether any music of the game plays. */
	public boolean musicPlays() {
		List<?> musics = field(Gdx.audio, "musics", List.class);
		if (musics != null) {
			for (Object music : musics) {
				if (((Music) music).isPlaying()) {
					return true;
				}
			}
		}
		return false;
	}

	/** Taps the open dialog's button or the view on top that shows that text, at its centre. */
	public void tap(String label) {
		List<String> shown = new ArrayList<>(dialogs());
		shown.addAll(views());
		Matcher at = Pattern.compile(Pattern.quote(label) + "\"? \\((\\d+),(\\d+)\\)")
				.matcher(String.join("\n", shown));
		if (!at.find()) {
			throw new AssertionError(label + " not in " + shown);
		}
		tap(Integer.parseInt(at.group(1)), Integer.parseInt(at.group(2)));
	}

	/** The app's activity on top, or null where the app has no page open. */
	public Activity top() {
		return pages.isEmpty() ? null : pages.get(pages.size() - 1).get();
	}

	/** Whether the app's process has ended and nothing of it has run since. */
	public boolean ended() {
		return ended;
	}

	/** What the phone shows outside the app over its pages (the installer, a web page), or null. */
	public Intent outside() {
		return outside;
	}

	/**
	 * The visible views of the activity on top: each text as Class "text" (x,y) and each list row as row n (x,y),
	 * at its centre in screen pixels, a row's texts below it.
	 */
	public List<String> views() {
		List<String> shown = new ArrayList<>();
		if (top() != null && top() != activity) {
			collectViews(top().getWindow().getDecorView(), "", shown);
		}
		return shown;
	}

	private static void collectViews(View view, String indent, List<String> shown) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		String centre = " (" + (at[0] + view.getWidth() / 2) + "," + (at[1] + view.getHeight() / 2) + ")";
		if (view.getParent() instanceof AdapterView) {
			shown.add(indent + "row " + ((AdapterView<?>) view.getParent()).getPositionForView(view) + centre);
			indent += "  ";
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			shown.add(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"" + centre);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectViews(((ViewGroup) view).getChildAt(i), indent, shown);
			}
		}
	}

	/**
	 * What the phone shows: what lies outside the app, the app's activity on top (the game's screen and visible actors,
	 * or another activity's views), open dialogs, dialogs closed and toasts shown since the last dump, the app's
	 * notifications, and whether the game's music plays.
	 */
	public String dump() {
		StringBuilder s = new StringBuilder();
		if (outside != null) {
			s.append("outside the app: ").append(outside.getAction());
			for (Object part : new Object[] { outside.getData(), outside.getType() }) {
				if (part != null) {
					s.append(' ').append(part);
				}
			}
			s.append('\n');
		}
		if (top() == null) {
			s.append(ended ? "app: ended\n" : "app: no page open\n");
		} else {
			s.append("activity: ").append(top().getClass().getName()).append('\n');
		}
		if (top() == activity) {
			Object screen = screen();
			s.append("screen: ").append(screen == null ? "none" : screen.getClass().getName()).append('\n');
			for (Shown actor : actors()) {
				s.append("  ").append(actor).append('\n');
			}
		}
		for (String view : views()) {
			s.append("  ").append(view).append('\n');
		}
		for (String dialog : dialogs()) {
			s.append("dialog: ").append(dialog).append('\n');
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (!dialog.isShowing() && closed.add(dialog)) {
				s.append("dialog closed: ").append(dialog.getClass().getName()).append('\n');
			}
		}
		for (String page : pagesClosed) {
			s.append("activity closed: ").append(page).append('\n');
		}
		pagesClosed.clear();
		if (ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			s.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (StatusBarNotification posted : shadowOf(manager).getActiveNotifications()) {
			Bundle extras = posted.getNotification().extras;
			s.append("notification: ").append(posted.getId()).append(' ')
					.append(extras.getCharSequence(Notification.EXTRA_TITLE)).append(" | ")
					.append(extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
		}
		if (pages.contains(game)) {
			s.append("music: ").append(musicPlays() ? "playing" : "silent").append('\n');
		}
		return s.toString();
	}

	/**
	 * One visible actor: class, texture file ("(pixmap)" for a texture made in code, "-" for none) or a label's
	 * text, position on the stage (480x800, y up: screen y = 800 - y), size, alpha.
	 */
	public static final class Shown {
		public final String type;
		public final String texture;
		public final float x, y, width, height, alpha;

		Shown(Actor actor, float parentAlpha) {
			type = actor.getClass().getName();
			texture = texture(actor);
			Vector2 at = actor.localToStageCoordinates(new Vector2());
			x = at.x;
			y = at.y;
			width = actor.getWidth();
			height = actor.getHeight();
			alpha = parentAlpha * actor.getColor().a;
		}

		@Override
		public String toString() {
			return String.format("%s %s x=%.0f y=%.0f w=%.0f h=%.0f alpha=%.2f", type, texture, x, y, width, height,
					alpha);
		}
	}

	private static void collect(Group group, float parentAlpha, List<Shown> shown) {
		for (Actor actor : group.getChildren()) {
			if (!actor.isVisible()) {
				continue;
			}
			Shown one = new Shown(actor, parentAlpha);
			shown.add(one);
			if (actor instanceof Group) {
				collect((Group) actor, one.alpha, shown);
			}
		}
	}

	private static String texture(Actor actor) {
		if (actor instanceof Label) {
			return "\"" + ((Label) actor).getText() + "\"";
		}
		Object drawn = actor instanceof Image ? ((Image) actor).getDrawable() : null;
		for (Class<?> c = actor.getClass(); drawn == null && c != Actor.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (TextureRegion.class.isAssignableFrom(f.getType()) || Texture.class.isAssignableFrom(f.getType())
						|| f.getType().getName().endsWith(".Drawable")) {
					f.setAccessible(true);
					try {
						drawn = f.get(actor);
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
					if (drawn != null) {
						break;
					}
				}
			}
		}
		if (drawn instanceof TextureRegionDrawable) {
			drawn = ((TextureRegionDrawable) drawn).getRegion();
		} else if (drawn instanceof SpriteDrawable) {
			drawn = ((SpriteDrawable) drawn).getSprite();
		} else if (drawn instanceof NinePatchDrawable) {
			drawn = ((NinePatchDrawable) drawn).getPatch().getTexture();
		}
		if (drawn instanceof TextureRegion) {
			drawn = ((TextureRegion) drawn).getTexture();
		}
		if (drawn instanceof Texture) {
			Object data = ((Texture) drawn).getTextureData();
			return data instanceof FileTextureData ? ((FileTextureData) data).getFileHandle().path() : "(pixmap)";
		}
		return "-";
	}

	/** The value of owner's field of that name, or null. */
	private static <T> T field(Object owner, String name, Class<T> type) {
		for (Class<?> c = owner == null ? null : owner.getClass(); c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					try {
						return type.cast(f.get(owner));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
		return null;
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
			target = topDialog();
		}
		if (target == null) {
			MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
			if (resumed == game) {
				graphics.getView().dispatchTouchEvent(event);
			} else if (resumed != null) {
				resumed.get().dispatchTouchEvent(event);
			}
			event.recycle();
		} else {
			Rect at = bounds(target);
			MotionEvent event = MotionEvent.obtain(downTime, now, action, x - at.left, y - at.top, 0);
			target.getWindow().getDecorView().dispatchTouchEvent(event);
			event.recycle();
		}
	}

	private void key(int action) {
		long now = SystemClock.uptimeMillis();
		if (action == KeyEvent.ACTION_DOWN) {
			downTime = now;
			target = topDialog();
		}
		KeyEvent event = new KeyEvent(downTime, now, action, KeyEvent.KEYCODE_BACK, 0);
		if (target == null && outside != null) {
			if (action == KeyEvent.ACTION_UP) {
				outside = null; // the user leaves what the phone showed outside the app
			}
		} else if (target == null && resumed != null) {
			resumed.get().dispatchKeyEvent(event);
		} else if (target != null) {
			target.dispatchKeyEvent(event);
		}
	}

	private void sense(float[] values) {
		SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(values.clone()).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	/** Where a phone puts a dialog's window on the screen: by its gravity. */
	private static Rect bounds(Dialog dialog) {
		View decor = dialog.getWindow().getDecorView();
		WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
		Rect at = new Rect();
		Gravity.apply(attrs.gravity, decor.getWidth(), decor.getHeight(), new Rect(0, 0, WIDTH, HEIGHT), attrs.x,
				attrs.y, at);
		return at;
	}

	private static Dialog topDialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing()) {
				return shown.get(i);
			}
		}
		return null;
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}
}
