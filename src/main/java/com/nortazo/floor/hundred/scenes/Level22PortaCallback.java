/*
 * Fires once the solved switches have faded out: it plays the door sound and shrinks both door
 * halves in parallel over 1.2 seconds, then hands off to Level22FadeInCallback to reveal the
 * arrow.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class Level22PortaCallback implements TweenCallback {
	final Level22Screen screen;

	Level22PortaCallback(Level22Screen level22Screen) {
		screen = level22Screen;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		SoundManager.getInstance().playDoorOpen();
		// shrink both door halves to zero width around their outer edges
		Timeline t = Timeline.createSequence();
		t.beginParallel();
		// target(0, 1) sends the x scale to zero and leaves y at 1, so only the width collapses.
		t.push(Tween.to(screen.portaPieces[0], ActorAccessor.SCALE, 1.2f).target(0, 1).ease(Linear.INOUT));
		t.push(Tween.to(screen.portaPieces[1], ActorAccessor.SCALE, 1.2f).target(0, 1).ease(Linear.INOUT));
		t.end();
		t.setCallback(new Level22FadeInCallback(this));
		t.start(screen.tweenManager);
	}

}
