/*
 * Second step of the pyramid unlock chain, run when the solve timeline completes: it plays the
 * door sound, shrinks both door halves together over 1.2 seconds, then hands off to
 * PyramidRevealCallback, which reaches the scene through this object's scene field.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class PyramidFadeCallback implements TweenCallback {
	final PyramidLockScene scene;

	PyramidFadeCallback(PyramidLockScene pyramidlockscene) {
		super();
		scene = pyramidlockscene;
	}

	@Override
	public final void onEvent(int type, BaseTween basetween) {
		SoundManager.getInstance().playDoorOpen();
		PyramidLockScene pyramidlockscene = scene;
		// target(0, 1) drives the first SCALE value to zero and keeps the second at one; both
		// tweens run on the scene's tweenManager, so they advance only while update is called.
		Timeline.createSequence().beginParallel().push(Tween.to(pyramidlockscene.portaHalves[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).push(Tween.to(pyramidlockscene
				.portaHalves[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).end().setCallback(new PyramidRevealCallback(this)).start(pyramidlockscene.tweenManager);
	}
}
