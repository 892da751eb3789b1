// Stand-in for the phone itself (host only): its display, touch screen, back key and accelerometer. It starts the
// activity under Robolectric with the GPU stand-ins, sizes the surface to 480x800, runs frames at 60 per second,
// replays what a player does and tells what the screen shows.
package com.nortazo.floor.hundred.host;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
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

	public AppDriver(Class<? extends AndroidApplication> activityClass) {
		this.activityClass = activityClass;
	}

	/** Starts the activity, gives it the GPU and runs the first frame (the game's create). */
	public AppDriver start() {
		newProcess();
		RuntimeEnvironment.setQualifiers("w" + WIDTH + "dp-h" + HEIGHT + "dp-port-mdpi");
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		activity = Robolectric.buildActivity(activityClass).setup().get();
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
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(FRAME_NANOS));
			graphics.onDrawFrame((GL10) gl);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits, up to 10 s, for work on the app's other threads, running the main looper meanwhile. */
	public static void await(String what, java.util.function.BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() >= end) {
				throw new AssertionError("timed out: " + what);
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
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

	/** Runs one step: tap x y, drag x1 y1 x2 y2 [steps], back, tilt ax ay az, shake, wait n. */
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

	/**
	 * What the screen shows: screen class, visible actors, open dialogs, dialogs closed and toasts shown since the
	 * last dump, and whether music plays.
	 */
	public String dump() {
		StringBuilder s = new StringBuilder();
		Object screen = screen();
		s.append("screen: ").append(screen == null ? "none" : screen.getClass().getName()).append('\n');
		for (Shown actor : actors()) {
			s.append("  ").append(actor).append('\n');
		}
		for (String dialog : dialogs()) {
			s.append("dialog: ").append(dialog).append('\n');
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (!dialog.isShowing() && closed.add(dialog)) {
				s.append("dialog closed: ").append(dialog.getClass().getName()).append('\n');
			}
		}
		if (ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			s.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		s.append("music: ").append(musicPlays() ? "playing" : "silent").append('\n');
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
			graphics.getView().dispatchTouchEvent(event);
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
		if (target == null) {
			activity.dispatchKeyEvent(event);
		} else {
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
