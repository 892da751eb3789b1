/*
 * Handler passed to playButton in addNavButtons, built like the home handler. It plays the click
 * sound, shrinks the button to 0.95 over 0.2 s and returns it to full size over 0.2 s.
 * PlayTweenCallback then opens the unlock flow for this floor.
 */
package com.nortazo.floor.hundred.tutorial;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.f.a.c.e;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class PlayButtonListener extends e {
	private final int floor;
	final GuideScreen screen;

	PlayButtonListener(GuideScreen guideScreen, int floor) {
		this.screen = guideScreen;
		this.floor = floor;
	}

	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float x,
			float y) {
		super.a(event, x, y);
			

		// The sound plays at once; the unlock flow waits until the 0.4 s timeline completes on
		// screen.tweenManager.
		SoundManager.getInstance().playClick1();
		

		// clicking animation
		Timeline.createSequence()
				.beginSequence()
				.push(Tween.to(screen.playButton, ActorAccessor.SCALE, .2f)
						.target(.95f, .95f).ease(Linear.INOUT))
				.push(Tween.to(screen.playButton, ActorAccessor.SCALE, .2f)
						.target(1, 1).ease(Linear.INOUT)).end()
				.setCallback(new PlayTweenCallback(this, floor)).start(screen.tweenManager);
	}
}
