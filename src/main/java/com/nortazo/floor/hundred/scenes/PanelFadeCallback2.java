/*
 * Runs after the door halves finish scaling. It adds the lock screen's closing panel to the stage,
 * fades its ALPHA to 1 over 2 s, and starts a pulse on a separate timeline that runs alongside the
 * fade.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.ActorAccessor;

final class PanelFadeCallback2 implements aurelienribon.tweenengine.TweenCallback {
	
	final DoorOpenCallback4 parent;
	PanelFadeCallback2(DoorOpenCallback4 parent) {
		this.parent = parent;
	};
	
	@Override
	public final void onEvent(int type, aurelienribon.tweenengine.BaseTween source) {
		LockScreen scene = parent.scene;
		scene.stage.a(scene.moreComingImage);
		scene.moreComingImage.a(1, 1, 1, 0);
		aurelienribon.tweenengine.Timeline.createSequence()
			.beginSequence()
				.push(aurelienribon.tweenengine.Tween.to(scene.moreComingImage, ActorAccessor.ALPHA, 2.0f)
					.target(1.0f)
					.ease(aurelienribon.tweenengine.equations.Linear.INOUT))
			.end()
			.setCallback(new NoopTweenCallback(scene))
			.start(scene.tweenManager);
		// The pulse goes down to 0.95 and back, 2 s each way, so one cycle lasts 4 s; repeat(-1,
		// 0) keeps it going as long as the tween manager is updated.
		aurelienribon.tweenengine.Timeline.createSequence()
			.beginSequence()
				.push(aurelienribon.tweenengine.Tween.to(scene.moreComingImage, ActorAccessor.SCALE, 2.0f)
					.target(0.95f, 0.95f)
					.ease(aurelienribon.tweenengine.equations.Linear.INOUT))
				.push(aurelienribon.tweenengine.Tween.to(scene.moreComingImage, ActorAccessor.SCALE, 2.0f)
					.target(1.0f, 1.0f)
					.ease(aurelienribon.tweenengine.equations.Linear.INOUT))
			.end()
			.repeat(-1, 0.0f)
			.start(scene.tweenManager);
	}
}
