/*
 * Runs when the Mondo scene's curtain timeline from TileClickListener ends: it adds the arrow to
 * the stage, fades it in over 2 s with SceneFadeCallback at the end, attaches an
 * ArrowClickListener and starts an endless scale pulse, mirroring ArrowRevealCallback3 for
 * RugHoldScene.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

/**
 *         callback for the successful solution of the tiles puzzle
 */
final class TilesSolvedCallback implements TweenCallback {
	/**
	 * The TileClickListener that started the curtain timeline; the scene is reached through its
	 * scene field.
	 */
	final TileClickListener owner;

	TilesSolvedCallback(TileClickListener tileClickListener) {
		this.owner = tileClickListener;
	}

	@Override
	public void onEvent(final int type, final BaseTween<?> source) {
		// add the arrow

		owner.scene.stage.a(owner.scene.arrowActor);

		// The last value 0 comes before the ALPHA tween to 1.0 just below, the same shape used
		// before the arrow fade in ArrowRevealCallback3.
		owner.scene.arrowActor.a(1, 1, 1, 0);

		((Timeline) Timeline.createSequence().beginSequence()
				.push(Tween.to(owner.scene.arrowActor, ActorAccessor.ALPHA, 2.0f).target(1.0f)
						.ease(Linear.INOUT))
				.end().setCallback(new SceneFadeCallback(owner.scene)))
				.start(owner.scene.tweenManager);
		// The listener is passed in while the fade runs, not from SceneFadeCallback, whose onEvent
		// is empty.
		owner.scene.arrowActor.a(new ArrowClickListener(
				owner.scene));
		// The pulse after this line scales to 0.9 and back to 1.0 in 0.7 s steps and repeats
		// without end.
		owner.scene.arrowActor.g();
		((Timeline) Timeline.createSequence().beginSequence()
				.push(Tween.to(owner.scene.arrowActor, ActorAccessor.SCALE, 0.7f)
						.target(0.9f, 0.9f).ease(Linear.INOUT))
						.push(Tween.to(owner.scene.arrowActor, ActorAccessor.SCALE, 0.7f)
								.target(1.0f, 1.0f).ease(Linear.INOUT))).end()
								.repeat(-1, 0).start(owner.scene.tweenManager);
	}
}
