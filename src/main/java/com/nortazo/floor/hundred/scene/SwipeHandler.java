package com.nortazo.floor.hundred.scene;

/**
 * Told of each swipe by a SwipeDetector, with the direction as seen on the screen.
 */
public interface SwipeHandler {

	void onSwipeUp();

	void onSwipeDown();

	void onSwipeLeft();

	void onSwipeRight();
}
