/*
 * Final step of a faded switch, reached when the SequenceAction gets to it. run sets the game's
 * current screen, calls show2 and passes the screen to game.a, in the same order as the instant
 * path of switchScreen.
 */
package com.nortazo.floor.hundred.tutorial;

final class ScreenSwitchTask implements java.lang.Runnable {
	final ScreenManager manager;
	private final GuideScreen screen;

	ScreenSwitchTask(ScreenManager screenManager, GuideScreen guideScreen) {
		this.manager = screenManager;
		this.screen = guideScreen;
	}

	@Override
	public final void run() {
		manager.game.currentScreen = screen;
		screen.show2();
		manager.game.a(screen);
	}
}
