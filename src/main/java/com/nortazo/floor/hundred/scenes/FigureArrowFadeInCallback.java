/*
 * Reveals FirstScene's arrowImage when onEvent fires, reaching the scene through the
 * ExitClickListener held in its scene field. It fades the image's ALPHA to 1 over 2 seconds with
 * IdleCallback on completion. It then attaches a SceneAdvanceListener and starts an endless scale
 * pulse on the same tweenManager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class FigureArrowFadeInCallback implements TweenCallback {
	final ExitClickListener scene;

	FigureArrowFadeInCallback(ExitClickListener s) {
		scene = s;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		final FirstScene firstScene = scene.scene;

		firstScene.stage.a(firstScene.arrowImage);

		firstScene.arrowImage.a(1f, 1f, 1f, 0f);

		Timeline.createSequence()
				.beginSequence()
				.push(Tween.to(firstScene.arrowImage, ActorAccessor.ALPHA, 2.0f)
						.target(1).ease(Linear.INOUT)).end()
				.setCallback(new IdleCallback(firstScene))
				.start(firstScene.tweenManager);

		firstScene.arrowImage.a(new SceneAdvanceListener(firstScene));
		firstScene.arrowImage.g();

		// Each loop takes 1.4 s, 0.7 s down to 0.9 and 0.7 s back to 1.0, and repeat(-1, 0f)
		// repeats it forever without delay.
		Timeline.createSequence()
				.beginSequence()
				.push(Tween.to(firstScene.arrowImage, ActorAccessor.SCALE, 0.7f)
						.target(0.9f, 0.9f).ease(Linear.INOUT))
				.push(Tween.to(firstScene.arrowImage, ActorAccessor.SCALE, 0.7f)
						.target(1.0f, 1.0f).ease(Linear.INOUT)).end()
				.repeat(-1, 0f).start(firstScene.tweenManager);
	}
}
