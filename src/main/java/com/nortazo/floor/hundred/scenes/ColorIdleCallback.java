/*
 * Empty TweenCallback attached by ColorFadeCallback to the arrow's fade-in timeline. Its onEvent
 * does nothing, so the end of that fade starts no further step.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ColorIdleCallback implements TweenCallback {
	final ColorMatchScene scene;

	ColorIdleCallback(final ColorMatchScene colorMatchScene) {
		this.scene = colorMatchScene;
	}

	@Override
	public final void onEvent(final int n, final BaseTween<?> baseTween) {
	}
}
