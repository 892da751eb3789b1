/*
 * Gates the door-opening sequence of PadlockScene on two shared flags: unlocked, which
 * LockClickListener sets, and spinning, which render recomputes every frame from the tilt. When
 * the lock is gone and the wheels are stopped, it plays the door sound, tweens both door halves
 * and hands off to UnlockFadeInCallback, which brings in the arrow.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class ButtonClickListener2 extends com.badlogic.gdx.f.a.c.e {

	final PadlockScene scene;

	ButtonClickListener2(final PadlockScene scene) {
		this.scene = scene;
	}

	@Override
	public final void a(final com.badlogic.gdx.f.a.f event, final float x, final float y) {
		super.a(event, x, y);
		// The doors only open once the lock is gone and the wheels have stopped
		if (this.scene.unlocked && !this.scene.spinning) {
			this.scene.wheelActor.a(false);
			this.scene.wheelBigActor.a(false);
			SoundManager.getInstance().playDoorOpen();
			final PadlockScene scene = this.scene;
			// Both door halves tween in parallel over 1.2 s to the SCALE target (0, 1); the
			// callback runs once, when the whole parallel block has ended.
			Timeline.createSequence().beginParallel().push(Tween.to(scene.doorActors[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).push(Tween.to(scene.doorActors[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).end().setCallback(new UnlockFadeInCallback(this)).start(scene.tweenManager);
		}
	}
}
