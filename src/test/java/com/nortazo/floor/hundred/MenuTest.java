package com.nortazo.floor.hundred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.torraro.PushService;

/** The main menu, its settings, the level select, the back key and leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void continueStartsAtFloor1AndAnExitRaisesWhereTheNextStartContinues() {
		Play play = new Play();
		assertEquals(0, frame(play, "continueButton"));
		play.driver.tap(240, 340);
		play.frames(90);
		play.assertScreen(1);
		play.tap(40, 480);
		play.exitTo(2);
		Play next = new Play();
		assertEquals(1, frame(next, "continueButton"));
		next.driver.tap(240, 340);
		next.frames(90);
		next.assertScreen(2);
	}

	@Test
	public void aReachedFloorFromLevelsKeepsTheMaxAndBackGoesToTheMenu() {
		Play play = new Play();
		GameSettings.setMaxLevel(5);
		play.driver.tap(240, 550);
		play.frames(90);
		play.tap(97, 585);
		play.frames(90);
		play.assertScreen(1);
		play.tap(40, 480);
		for (int i = 0; i < 240 && !play.arrowShown(); i += 10) {
			play.frames(10);
		}
		play.tap(230, 447);
		play.frames(90);
		play.assertScreen(2);
		assertEquals(5, GameSettings.getMaxLevel());
		play.driver.back();
		play.frames(90);
		play.assertScreen(0);
		assertTrue(play.driver.dialogs().toString(), play.driver.dialogs().isEmpty());
		play.driver.tap(240, 340);
		play.frames(90);
		play.assertScreen(5);
	}

	@Test
	public void soundAndVibrationButtonsToggleShowTheirStateAndAreKept() {
		Play play = new Play();
		assertTrue(play.driver.musicPlays());
		play.driver.tap(106, 712);
		play.driver.tap(373, 712);
		play.frames(30);
		assertFalse(play.driver.musicPlays());
		assertFalse(GameSettings.isSoundEnabled());
		assertFalse(GameSettings.isVibrateEnabled());
		assertEquals(1, frame(play, "soundButton"));
		assertEquals(1, frame(play, "vibrationButton"));
		Play next = new Play();
		assertFalse(next.driver.musicPlays());
		assertEquals(1, frame(next, "soundButton"));
		assertEquals(1, frame(next, "vibrationButton"));
		next.driver.tap(106, 712);
		next.driver.tap(373, 712);
		next.frames(30);
		assertTrue(next.driver.musicPlays());
		assertTrue(GameSettings.isSoundEnabled());
		assertTrue(GameSettings.isVibrateEnabled());
		assertEquals(0, frame(next, "soundButton"));
		assertEquals(0, frame(next, "vibrationButton"));
	}

	@Test
	public void levelsShowPagesOfTwentyWithTheReachedFloorsOpen() {
		Play play = new Play();
		GameSettings.setMaxLevel(25);
		List<byte[]> numbers = captureNumbers();
		play.driver.tap(240, 550);
		play.frames(90);
		Object levels = play.driver.screen();
		assertEquals("LevelSelectScreen", levels.getClass().getSimpleName());
		assertPage(levels, 21, 25, true, false);
		assertNumber(numbers.get(numbers.size() - 16), 25);
		play.tap(197, 495);
		play.frames(40);
		assertEquals(levels, play.driver.screen());
		play.tap(93, 145);
		play.frames(30);
		assertPage(levels, 1, 20, false, true);
		assertNumber(numbers.get(numbers.size() - 14), 7);
		play.tap(392, 145);
		play.frames(30);
		assertPage(levels, 21, 25, true, false);
		play.driver.back();
		play.frames(90);
		play.assertScreen(0);
	}

	@Test
	public void levelsAndTheMenuShownAgainReleaseTheirLastVisit() {
		Play play = new Play();
		play.driver.tap(240, 550);
		play.frames(90);
		play.driver.back();
		play.frames(90);
		Play.assertReleasesItsLastVisit("levels and menu", () -> {
			play.driver.tap(240, 550);
			play.frames(90);
			play.driver.back();
			play.frames(90);
		});
		play.assertScreen(0);
	}

	@Test
	public void backOnTheMenuAsksAndOkSchedulesThePushAndExits() {
		Play play = new Play();
		play.driver.back();
		play.driver.tap("取消");
		assertTrue(play.driver.dialogs().toString(), play.driver.dialogs().isEmpty());
		play.assertScreen(0);
		AlarmManager alarms = (AlarmManager) GameSettings.activity.getSystemService(Context.ALARM_SERVICE);
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
		play.driver.back();
		play.driver.tap("确定");
		assertTrue(play.driver.dump(), play.driver.ended());
		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertNotNull(alarm);
		Intent push = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(PushService.class.getName(), push.getComponent().getClassName());
		assertEquals(3, push.getIntExtra("pushTrigger", 0));
	}

	/** Which half of its button sheet the menu button of that field shows: 0 the left, 1 the right. */
	private static int frame(Play play, String button) {
		Image image = (Image) field(play.driver.screen(), button);
		return ((TextureRegionDrawable) image.getDrawable()).getRegion().getRegionX() == 0 ? 0 : 1;
	}

	/** The page shows floors from..from+19, open up to last, and the arrows as given. */
	private static void assertPage(Object levels, int from, int last, boolean prev, boolean next) {
		Image[] stands = (Image[]) field(levels, "tileBackgrounds");
		for (int i = 0; i < 20; i++) {
			int stand = ((TextureRegionDrawable) stands[i].getDrawable()).getRegion().getRegionX() == 0 ? 0 : 1;
			assertEquals("floor " + (from + i), from + i <= last ? 1 : 0, stand);
		}
		assertEquals(prev, ((Image) field(levels, "prevArrow")).isVisible());
		assertEquals(next, ((Image) field(levels, "nextArrow")).isVisible());
	}

	/**
	 * The pixels of every 132x73 texture sent to the GPU from now on (the level select's numbers), RGBA in
	 * order of upload.
	 */
	private static List<byte[]> captureNumbers() {
		List<byte[]> numbers = new ArrayList<>();
		GL20 gl = Gdx.gl20;
		GL20 spy = (GL20) Proxy.newProxyInstance(MenuTest.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glTexImage2D") && (int) args[3] == 132 && (int) args[4] == 73) {
						ByteBuffer pixels = ((ByteBuffer) args[8]).duplicate();
						byte[] copy = new byte[pixels.remaining()];
						pixels.get(copy);
						numbers.add(copy);
					}
					try {
						return method.invoke(gl, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
		((AndroidGraphics) Gdx.graphics).setGL20(spy);
		return numbers;
	}

	/** The tile shows number n: its tens digit of data/numbers.png at x 0 and its units digit at x 32. */
	private static void assertNumber(byte[] tile, int n) {
		Pixmap digits = new Pixmap(Gdx.files.internal("data/numbers.png"));
		for (int y = 0; y < 73; y++) {
			for (int x = 0; x < 132; x++) {
				int alpha = n < 10 ? alpha(digits, n, x, y)
						: Math.max(alpha(digits, n / 10, x, y), alpha(digits, n % 10, x - 32, y));
				int shown = tile[(y * 132 + x) * 4 + 3] & 0xff;
				assertTrue("floor " + n + " at " + x + "," + y + ": " + shown + " for " + alpha,
						Math.abs(shown - alpha) <= 2);
			}
		}
		digits.dispose();
	}

	private static int alpha(Pixmap digits, int digit, int x, int y) {
		return x < 0 || x >= 66 ? 0 : digits.getPixel(digit * 66 + x, y) & 0xff;
	}

	private static Object field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}
}
