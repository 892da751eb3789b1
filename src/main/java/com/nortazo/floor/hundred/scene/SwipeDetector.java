package com.nortazo.floor.hundred.scene;

import com.badlogic.gdx.input.GestureDetector;

/**
 * An input processor that tells its handler of each fling, by its stronger axis: left or right
 * by the sign of the x speed, else up for a negative y speed (screen y grows downward), down for
 * a positive one.
 */
public final class SwipeDetector extends GestureDetector {

	public SwipeDetector(final SwipeHandler handler) {
		super(new GestureAdapter() {
			@Override
			public boolean fling(float velocityX, float velocityY, int button) {
				if (Math.abs(velocityX) > Math.abs(velocityY)) {
					if (velocityX > 0) {
						handler.onSwipeRight();
					} else {
						handler.onSwipeLeft();
					}
				} else if (velocityY < 0) {
					handler.onSwipeUp();
				} else {
					handler.onSwipeDown();
				}
				return true;
			}
		});
	}
}
