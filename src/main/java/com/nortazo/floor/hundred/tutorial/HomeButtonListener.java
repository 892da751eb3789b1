/*
 * Handler passed to homeButton in addNavButtons. a() plays the click sound, then runs a 0.4 s
 * timeline that scales the button to 0.95 and back to 1. When the timeline completes,
 * HomeTweenCallback sets the home flag and starts the level animation for this floor.
 */
package com.nortazo.floor.hundred.tutorial;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.f.a.c.e;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class HomeButtonListener extends e {
	private final int floor;
	final GuideScreen screen;

	HomeButtonListener(GuideScreen guideScreen, int floor) {
		this.screen = guideScreen;
		this.floor = floor;
	}

	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float x,
			float y) {
		super.a(event, x, y);
		
		SoundManager.getInstance().playClick1();
	
		// Started on screen.tweenManager, so createTweenManager must already have run. The
		// callback fires only after both 0.2 s steps finish.
		Timeline.createSequence()
				.beginSequence()
				.push(Tween.to(screen.homeButton, ActorAccessor.SCALE, .2f)
						.target(.95f, .95f).ease(Linear.INOUT))
				.push(Tween.to(screen.homeButton, ActorAccessor.SCALE, .2f)
						.target(1, 1).ease(Linear.INOUT)).end()
				.setCallback(new HomeTweenCallback(this, floor)).start(screen.tweenManager);

	}
}
