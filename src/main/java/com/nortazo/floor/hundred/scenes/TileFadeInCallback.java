/*
 * Runs when the door tweens of DoorPuzzleScene2 end, and brings in that scene's arrow. It hands
 * the arrow to stage.a, starts a 2 s ALPHA tween to 1 that ends in PuzzleEndCallback, attaches
 * PuzzleSolvedListener, and starts an endless scale pulse. Every tween here runs on the scene's
 * shared tween manager, which the scene's update advances.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class TileFadeInCallback implements TweenCallback {

	final TileClickListener2 tileClick;

	TileFadeInCallback(final TileClickListener2 tileClick) {
		this.tileClick = tileClick;
	}

	@Override
	public final void onEvent(final int n, final BaseTween baseTween) {
		com.badlogic.gdx.f.a.j stage = this.tileClick.scene.stage;
		com.badlogic.gdx.f.a.b.a arrowActor = this.tileClick.scene.arrowActor;
		stage.a(arrowActor);
		arrowActor.a(1.0f, 1.0f, 1.0f, 0.0f);
		final DoorPuzzleScene2 scene = this.tileClick.scene;
		Timeline.createSequence().beginSequence().push(Tween.to(scene.arrowActor, ActorAccessor.ALPHA, 2.0f).target(1.0f).ease(Linear.INOUT)).end().setCallback(new PuzzleEndCallback(scene)).start(scene.tweenManager);
		// The listener is attached straight away, while the fade is still running, not when the
		// fade ends.
		this.tileClick.scene.arrowActor.a(new PuzzleSolvedListener(this.tileClick.scene));
		this.tileClick.scene.arrowActor.g();
		// Each cycle is 0.7 s down to scale 0.9 and 0.7 s back to 1.0, 1.4 s in all; repeat(-1, 0)
		// loops it with no delay between cycles.
		Timeline.createSequence().beginSequence().push(Tween.to(this.tileClick.scene.arrowActor, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(this.tileClick.scene.arrowActor, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeat(-1, 0.0f).start(this.tileClick.scene.tweenManager);
	}
}
