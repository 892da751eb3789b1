/*
 * Static access to the "hundredfloor" libGDX preferences: it holds the highest unlocked level and
 * the sound, vibration and home flags, and every write flushes at once. Screen changes go through
 * ScreenManager using ScreenFactory.screens. The PreferenceStore is built on first use, so Gdx.app
 * must exist before any getter or setter runs. MainActivity sets activity, and dialogs and the SDK
 * listener read it.
 */
package com.nortazo.floor.hundred.settings;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.nortazo.floor.hundred.tutorial.ScreenFactory;
import com.nortazo.floor.hundred.tutorial.ScreenManager;

public final class GameSettings {
	private static PreferenceStore store;
	public static Activity activity;

	/**
	 * Returns 1 when nothing has been stored yet.
	 */
	public static int getMaxLevel() {
		return getStore().getPreferences().getInteger("maxLevel", 1);
	}

	/**
	 * Only ever raises the stored level: with 5 stored, setMaxLevel(3) writes nothing and
	 * setMaxLevel(7) stores 7.
	 */
	public static void setMaxLevel(int maxLevel) {
		if (maxLevel > getMaxLevel()) {
			Preferences pref = getStore().getPreferences();
			pref.putInteger("maxLevel", maxLevel);
			pref.flush();
		}
	}

	/**
	 * index and level both index ScreenFactory.screens, so each must lie inside that array.
	 */
	public static void playLevelAnimation(int index, int level) {
		ScreenManager.getInstance().switchScreen(
				ScreenFactory.screens[index], ScreenFactory.screens[level],
				111);

	}

	public static void setSoundEnabled(boolean isOpenSound) {
		Preferences pref = getStore().getPreferences();
		pref.putBoolean("isOpenSound", isOpenSound);
		pref.flush();
	}

	/**
	 * Acts only while BACK is held down: it marks the player as home, then switches from screen i
	 * to screen 0.
	 */
	public static void exitToFloor(int i) {
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			GameSettings.setHomeFlag(true);
			GameSettings.playLevelAnimation(i, 0);
		}
	}

	public static void setVibrateEnabled(boolean isOpenVibrate) {
		Preferences pref = getStore().getPreferences();
		pref.putBoolean("isOpenVibrate", isOpenVibrate);
		pref.flush();
	}

	public static boolean isSoundEnabled() {
		return getStore().getPreferences().getBoolean("isOpenSound", true);
	}
	
	public static void setHomeFlag(boolean isHome) {
		Preferences pref = getStore().getPreferences();
		pref.putBoolean("isHome", isHome);
		pref.flush();
	}

	public static boolean isVibrateEnabled() {
		return getStore().getPreferences().getBoolean("isOpenVibrate", true);
	}

	/**
	 * Builds the store on the first call, and later calls reuse it.
	 */
	private static PreferenceStore getStore() {
		if (store == null)
			store = new PreferenceStore();
		return store;
	}
}
