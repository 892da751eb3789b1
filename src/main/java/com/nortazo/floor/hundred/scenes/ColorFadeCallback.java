/*
 * Runs when ColorIntroCallback's door timeline ends. It hands the arrow to the stage and starts a
 * 2-second ALPHA tween to 1.0 that ends in ColorIdleCallback. It then attaches
 * ColorArrowClickListener so the arrow can be clicked. It also starts a SCALE pulse to 0.9 and
 * back to 1.0, 0.7 seconds each way. repeat(-1, 0) loops that pulse with no pause for as long as
 * tweenManager is updated.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class ColorFadeCallback implements TweenCallback {
	final ColorIntroCallback scene;

	ColorFadeCallback(final ColorIntroCallback colorIntroCallback) {
		this.scene = colorIntroCallback;
	}

	@Override
	public final void onEvent(final int n, final BaseTween<?> baseTween) {
		// The field holds the ColorIntroCallback, so the scene is reached through that callback's
		// own scene field.
		final ColorMatchScene scene = this.scene.scene;
		scene.stage.a(scene.arrow);
		scene.arrow.a(1.0f, 1.0f, 1.0f, 0.0f);
		((Timeline) ((Timeline) Timeline.createSequence()
				.beginSequence()
				.push(Tween.to(scene.arrow, ActorAccessor.ALPHA, 2.0f)
						.target(1.0f)
						.ease(Linear.INOUT))
				.end()).setCallback(new ColorIdleCallback(scene)))
				.start(scene.tweenManager);
		scene.arrow.a(new ColorArrowClickListener(scene));
		scene.arrow.g();
		((Timeline) Timeline.createSequence()
				.beginSequence()
				.push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7f)
						.target(0.9f, 0.9f)
						.ease(Linear.INOUT))
				.push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7f)
						.target(1.0f, 1.0f)
						.ease(Linear.INOUT))
				.end().repeat(-1, 0.0f)).start(scene.tweenManager);
	}
}
