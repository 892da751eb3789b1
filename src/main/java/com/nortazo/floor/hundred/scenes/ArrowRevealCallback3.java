/*
 * Runs when RugHoldScene's two curtains finish scaling to zero width: it adds the arrow actor to
 * the stage, fades it in over 2 s with SceneIdleCallback at the end, attaches an
 * ArrowOnceClickListener and starts an endless scale pulse.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class ArrowRevealCallback3 implements TweenCallback {
	final RugHoldScene scene;

	ArrowRevealCallback3(RugHoldScene rugHoldScene) {
		this.scene = rugHoldScene;
	}

	@Override
	public void onEvent(final int type, final BaseTween<?> source) {
		// add the arrow

		scene.stage.a(scene.arrowActor);
		// Same four-value call shape RugHoldScene uses for its dirt and light actors; here the
		// last value 0 comes before the ALPHA tween to 1.0 started next.
		scene.arrowActor.a(1, 1, 1, 0);

		((Timeline) Timeline.createSequence().beginSequence()
				.push(Tween.to(scene.arrowActor, ActorAccessor.ALPHA, 2.0f).target(1.0f)
						.ease(Linear.INOUT)).end().setCallback(new SceneIdleCallback(scene))).start(scene.tweenManager);
		
		// The listener is passed in as soon as the fade starts, not from SceneIdleCallback, whose
		// onEvent is empty.
		scene.arrowActor.a(new ArrowOnceClickListener(scene));
		// The pulse below goes to 0.9 and back to 1.0 in 0.7 s steps, 1.4 s per cycle, and
		// repeat(-1, 0) keeps it going for as long as tweenManager is updated.
		scene.arrowActor.g();
		
		((Timeline) Timeline.createSequence().beginSequence()
				.push(Tween.to(scene.arrowActor, ActorAccessor.SCALE, 0.7f)
						.target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(scene.arrowActor, ActorAccessor.SCALE, 0.7f)
						.target(1.0f, 1.0f).ease(Linear.INOUT))).end()
				.repeat(-1, 0).start(scene.tweenManager);
	}
}
