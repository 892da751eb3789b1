/*
 * Final step of the pyramid unlock chain, run when both door halves finish shrinking. It puts the
 * arrow on the stage, fades it in, attaches a PyramidRevealListener and starts a looping pulse,
 * reaching the scene through the PyramidFadeCallback that created it.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class PyramidRevealCallback implements TweenCallback {
	final PyramidFadeCallback owner;

	PyramidRevealCallback(PyramidFadeCallback fadeCallback) {
		super();
		owner = fadeCallback;
	}

	@Override
	public final void onEvent(int type, BaseTween basetween) {
		PyramidLockScene pyramidlockscene = owner.scene;
		pyramidlockscene.stage.a(pyramidlockscene.arrowImage);
		pyramidlockscene.arrowImage.a(1.0F, 1.0F, 1.0F, 0.0F);
		// Two timelines start on the arrow here: this 2-second fade to full alpha, and a pulse of
		// 0.7 seconds to scale 0.9 and 0.7 back to 1 that repeat(-1, 0) loops with no pause.
		Timeline.createSequence().beginSequence().push(Tween.to(pyramidlockscene.arrowImage, ActorAccessor.ALPHA, 2.0F).target(1.0F).ease(Linear.INOUT)).end().setCallback(new PyramidNoopCallback(pyramidlockscene))
				.start(pyramidlockscene.tweenManager);
		// The listener is attached at once, not after the fade completes.
		pyramidlockscene.arrowImage.a(new PyramidRevealListener(pyramidlockscene));
		pyramidlockscene.arrowImage.g();
		// endless pulsing of the arrow
		Timeline.createSequence().beginSequence().push(Tween.to(pyramidlockscene.arrowImage, ActorAccessor.SCALE, 0.7F).target(0.9F, 0.9F).ease(Linear.INOUT)).push(Tween.to(pyramidlockscene
				.arrowImage, ActorAccessor.SCALE, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().repeat(-1, 0.0F).start(pyramidlockscene.tweenManager);
	}
}
