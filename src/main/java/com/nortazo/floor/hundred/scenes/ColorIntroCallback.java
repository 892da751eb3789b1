/*
 * Runs when ColorCellClickListener's timeline over the cells ends. It plays the door-open sound
 * and tweens the SCALE of both doors to (0, 1) in parallel over 1.2 seconds. It then passes itself
 * to ColorFadeCallback, which reaches the scene through this object's scene field to bring in the
 * arrow.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class ColorIntroCallback implements TweenCallback {
	final ColorMatchScene scene;

	ColorIntroCallback(final ColorMatchScene scene) {
		this.scene = scene;
	}

	@Override
	public final void onEvent(final int n, final BaseTween<?> baseTween) {
		SoundManager.getInstance().playDoorOpen();
		((Timeline) ((Timeline) Timeline.createSequence()
				.beginParallel()
				.push(Tween.to(this.scene.doors[0], ActorAccessor.SCALE, 1.2f)
						.target(0.0f, 1.0f)
						.ease(Linear.INOUT))
				.push(Tween.to(this.scene.doors[1], ActorAccessor.SCALE, 1.2f)
						.target(0.0f, 1.0f)
						.ease(Linear.INOUT))
				.end()).setCallback(new ColorFadeCallback(this)))
				.start(this.scene.tweenManager);
	}
}
