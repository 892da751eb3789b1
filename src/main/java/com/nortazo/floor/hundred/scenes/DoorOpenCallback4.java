/*
 * Runs when the lock screen's fade of buttons, wheels and tubes finishes. It plays the door sound
 * and scales both door halves to (0, 1) together over 1.2 s, then hands off to PanelFadeCallback2,
 * which shows the closing panel.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class DoorOpenCallback4 implements aurelienribon.tweenengine.TweenCallback {
	final LockScreen scene;
	DoorOpenCallback4(LockScreen scene) {
		this.scene = scene;
	}
	@Override
	public final void onEvent(int type, aurelienribon.tweenengine.BaseTween source) {
		SoundManager.getInstance().playDoorOpen();
		// The callback sits on the parallel timeline, so it fires once, after both halves finish.
		aurelienribon.tweenengine.Timeline.createSequence()
			.beginParallel()
				.push(aurelienribon.tweenengine.Tween.to(scene.doorImages[0], ActorAccessor.SCALE, 1.2f)
					.target(0.0f, 1.0f)
					.ease(aurelienribon.tweenengine.equations.Linear.INOUT))
				.push(aurelienribon.tweenengine.Tween.to(scene.doorImages[1], ActorAccessor.SCALE, 1.2f)
					.target(0, 1.0f)
					.ease(aurelienribon.tweenengine.equations.Linear.INOUT))
			.end()
			.setCallback(new PanelFadeCallback2(this))
			.start(scene.tweenManager);
	}
}
