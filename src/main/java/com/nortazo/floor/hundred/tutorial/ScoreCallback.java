package com.nortazo.floor.hundred.tutorial;

/**
 * Stores the reported point total in screen.score. The no-argument a() resets it to 0.
 */
final class ScoreCallback implements com.telrilin.h {
	final GuideScreen screen;

	ScoreCallback(GuideScreen guideScreen) {
		this.screen = guideScreen;
	}

	@Override
	public final void a() {
		((GuideScreen) screen).score = 0;
	}

	@Override
	public final void a(int point) {
		((GuideScreen) screen).score = point;
	}
}
