package com.nortazo.floor.hundred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nortazo.floor.hundred.host.AppDriver;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.ScreenFactory;
import com.nortazo.floor.hundred.ui.MainActivity;

/** A player's hands for the tests: the app started through the driver, with points in stage coordinates (y up). */
final class Play {
	final AppDriver driver = new AppDriver(MainActivity.class).start();

	/** Starts the app with floor n reached and goes there with the menu's "continue". */
	static Play floor(int n) {
		Play play = new Play();
		GameSettings.setMaxLevel(n);
		play.driver.tap(240, 340);
		play.driver.frames(90);
		play.assertScreen(n);
		return play;
	}

	/** A tap at a point of the 480x800 stage, y up. */
	void tap(float x, float y) {
		driver.tap(x, 800 - y);
	}

	/** A drag between stage points (y up). */
	void drag(float x1, float y1, float x2, float y2) {
		driver.drag(x1, 800 - y1, x2, 800 - y2, 10);
	}

	void frames(int n) {
		driver.frames(n);
	}

	void assertScreen(int n) {
		assertEquals(driver.dump(), ScreenFactory.screens[n], driver.screen());
	}

	/** Whether the exit arrow shows. */
	boolean arrowShown() {
		return driver.actors().stream().anyMatch(a -> a.texture.equals("data/freccia.png") && a.alpha > 0.9f);
	}

	/** Waits for the doors to open and the arrow to fade in, taps it, and checks the next floor and the max level. */
	void exitTo(int next) {
		for (int i = 0; i < 240 && !arrowShown(); i += 10) {
			driver.frames(10);
		}
		assertTrue("no exit arrow\n" + driver.dump(), arrowShown());
		tap(230, 447);
		driver.frames(90);
		assertScreen(next);
		assertEquals(next, GameSettings.getMaxLevel());
	}

	/** The value of the owner's field of that name (the scenes keep their state in fields). */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}
}
