package com.nortazo.floor.hundred.tutorial;

/**
 * Stores the reported point total in screen.score. onInsufficientPoints() resets it to 0.
 */
final class ScoreCallback implements com.telrilin.ScoreCallback {
	final GuideScreen screen;

	ScoreCallback(GuideScreen guideScreen) {
		this.screen = guideScreen;
	}

	@Override
	public final void onInsufficientPoints() {
		((GuideScreen) screen).score = 0;
	}

	@Override
	public final void onPoints(int point) {
		((GuideScreen) screen).score = point;
	}
}
