/*
 * Runs when the door tweens of PadlockScene end, and brings in that scene's arrow. It hands the
 * arrow to stage.a, starts a 2 s ALPHA tween to 1 that ends in PadlockEndCallback, attaches
 * ArrowNextListener, and starts an endless scale pulse. Every tween here runs on the scene's
 * shared tween manager, which the scene's update advances.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class UnlockFadeInCallback implements TweenCallback {

	final ButtonClickListener2 listener;

	UnlockFadeInCallback(final ButtonClickListener2 listener) {
		this.listener = listener;
	}

	@Override
	public final void onEvent(final int n, final BaseTween baseTween) {
		com.badlogic.gdx.f.a.j stage = this.listener.scene.stage;
		com.badlogic.gdx.f.a.b.a arrowActor = this.listener.scene.arrowActor;
		stage.a(arrowActor);
		arrowActor.a(1.0f, 1.0f, 1.0f, 0.0f);
		final PadlockScene scene = this.listener.scene;
		Timeline.createSequence().beginSequence().push(Tween.to(scene.arrowActor, ActorAccessor.ALPHA, 2.0f).target(1.0f).ease(Linear.INOUT)).end().setCallback(new PadlockEndCallback(scene)).start(scene.tweenManager);
		// The listener is attached straight away, while the fade is still running, not when the
		// fade ends.
		this.listener.scene.arrowActor.a(new ArrowNextListener(this.listener.scene));
		this.listener.scene.arrowActor.g();
		// Each cycle is 0.7 s down to scale 0.9 and 0.7 s back to 1.0, 1.4 s in all; repeat(-1, 0)
		// loops it with no delay between cycles.
		Timeline.createSequence().beginSequence().push(Tween.to(this.listener.scene.arrowActor, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(this.listener.scene.arrowActor, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeat(-1, 0.0f).start(this.listener.scene.tweenManager);
	}
}
