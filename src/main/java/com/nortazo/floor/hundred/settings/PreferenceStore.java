/*
 * Wraps the libGDX Preferences named "hundredfloor", which the constructor opens once, so Gdx.app
 * must exist before construction.
 */
package com.nortazo.floor.hundred.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class PreferenceStore {
	private Preferences preferences;

	public PreferenceStore() {
		preferences = Gdx.app.getPreferences("hundredfloor");
	}

	public final Preferences getPreferences() {
		return preferences;
	}

}
