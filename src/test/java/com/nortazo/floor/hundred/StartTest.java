package com.nortazo.floor.hundred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.nortazo.floor.hundred.host.AppDriver;
import com.nortazo.floor.hundred.ui.MainActivity;

/** The start: the loading dialog closes, the main menu shows with music, "levels" opens the level select. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsMenuThenLevels() {
		AppDriver driver = new AppDriver(MainActivity.class).start();
		String shown = driver.dump();
		assertEquals("MainMenuScreen", driver.screen().getClass().getSimpleName());
		for (String texture : new String[] { "data/title.png", "data/bottone_continue.png", "data/bottone_levels.png",
				"data/bottone_suoni.png", "data/bottone_vibrazioni.png" }) {
			assertTrue(texture + " in\n" + shown, shown.contains(texture));
		}
		assertTrue(shown, driver.dialogs().isEmpty());
		assertTrue(driver.musicPlays());
		driver.tap(240, 550);
		driver.frames(60);
		assertEquals("LevelSelectScreen", driver.screen().getClass().getSimpleName());
	}
}
