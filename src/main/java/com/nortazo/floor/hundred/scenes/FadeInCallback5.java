/*
 * Runs once the arrow puzzle's tiles have scaled out. It adds the scene's arrowImage to the stage,
 * fades its ALPHA to 1 over 2 s, attaches the listener that moves on to the next level, and starts
 * an endless pulse.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.ActorAccessor;

final class FadeInCallback5 implements aurelienribon.tweenengine.TweenCallback {
	final CodeButtonClickListener parent;
	FadeInCallback5(CodeButtonClickListener parent) {
		this.parent = parent;
	}
	@Override
	public final void onEvent(int type, aurelienribon.tweenengine.BaseTween source) {
		ArrowPuzzleScene scene = parent.scene;
		scene.stage.a(scene.arrowImage);
		scene.arrowImage.a(1, 1, 1, 0);
		aurelienribon.tweenengine.Timeline.createSequence()
			.beginSequence()
				.push(aurelienribon.tweenengine.Tween.to(scene.arrowImage, ActorAccessor.ALPHA, 2.0f)
					.target(1.0f)
					.ease(aurelienribon.tweenengine.equations.Linear.INOUT))
			.end()
			.setCallback(new CloseWindowCallback(scene))
			.start(scene.tweenManager);
		// The next-level listener is attached right away, in the same call that starts the fade.
		scene.arrowImage.a(new NextLevelClickListener(scene));
		scene.arrowImage.g();
		// The pulse runs 0.7 s down to 0.9 and 0.7 s back, repeated with no limit and no delay. It
		// runs alongside the fade, which is on its own timeline.
		aurelienribon.tweenengine.Timeline.createSequence()
			.beginSequence()
				.push(aurelienribon.tweenengine.Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7f)
					.target(0.9f, 0.9f)
					.ease(aurelienribon.tweenengine.equations.Linear.INOUT))
				.push(aurelienribon.tweenengine.Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7f)
					.target(1.0f, 1.0f)
					.ease(aurelienribon.tweenengine.equations.Linear.INOUT))
			.end()
			.repeat(-1, 0)
			.start(scene.tweenManager);
	}
}
