package com.nortazo.floor.hundred.scene;

/**
 * Build switches.
 */
public final class Config {

	/** When true, level select opens all 65 floors whatever the stored max level. */
	public static boolean unlockAllLevels = false;
}
