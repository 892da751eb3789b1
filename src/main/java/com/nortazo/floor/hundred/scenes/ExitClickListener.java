/*
 * Handles the exit button of FirstScene: when a runs it passes l.disabled to the button, plays the
 * door sound, fades the button out and scales both door images to zero width, after which
 * FigureArrowFadeInCallback continues.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class ExitClickListener extends com.badlogic.gdx.f.a.c.e {
	final FirstScene scene;

	ExitClickListener(FirstScene firstScene) {
		this.scene = firstScene;
	}

	@Override
	public void a(final com.badlogic.gdx.f.a.f event, final float x, final float y) {
		super.a(event, x, y);

		scene.buttonImage.a(com.badlogic.gdx.f.a.l.disabled);
		SoundManager.getInstance().playDoorOpen();
		// Both timelines start on the same tweenManager in this call, so the 0.5 s fade overlaps
		// the 1.2 s door scale; only the door timeline carries the callback, so it fires after 1.2
		// s.
		Timeline.createSequence().beginSequence()
				.push(Tween.to(scene.buttonImage, ActorAccessor.ALPHA, 0.5f)
						.target(0).ease(Linear.INOUT)).end().start(scene.tweenManager);

		((Timeline) Timeline.createSequence().beginParallel()
				.push(Tween.to(scene.doorImages[0], ActorAccessor.SCALE, 1.2f).target(0f,
						1.0f).ease(Linear.INOUT)).push(Tween.to(scene.doorImages[1], ActorAccessor.SCALE, 1.2f).target(0f,
						1.0f).ease(Linear.INOUT)).end().setCallback(
								new FigureArrowFadeInCallback(this))).start(scene.tweenManager);
	}
}
