/*
 * Handles presses of the arrow puzzle's code button. Each press plays a click and a short squash
 * of the button, then checks the two draggable arrows against the current step of the scene's hint
 * sequence. The scene's arrowStep counter is the only progress state: a match advances it and a
 * miss resets it. Once every step is matched, the arrows get a(false), the button gets the
 * disabled value, the two tiles scale to (0, 1) together over 1.2 s, and FadeInCallback5 takes
 * over.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class CodeButtonClickListener extends com.badlogic.gdx.f.a.c.e {
	final ArrowPuzzleScene scene;
	CodeButtonClickListener(ArrowPuzzleScene scene) {
		this.scene = scene;
	}
	@Override
	public final void a (com.badlogic.gdx.f.a.f event, float x, float y) {
		super.a(event, x, y);
		SoundManager.getInstance().playClick2();
		// The squash goes to 0.9 and back to 1.0, 0.4 s in all; the check below runs at once and
		// does not wait for it.
		aurelienribon.tweenengine.Timeline.createSequence()
			.beginSequence()
				.push(aurelienribon.tweenengine.Tween.to(scene.buttonImage, ActorAccessor.SCALE, 0.2f)
					.target(0.9f, 0.9f)
					.ease(aurelienribon.tweenengine.equations.Linear.INOUT))
				.push(aurelienribon.tweenengine.Tween.to(scene.buttonImage, ActorAccessor.SCALE, 0.2f)
					.target(1.0f, 1.0f)
					.ease(aurelienribon.tweenengine.equations.Linear.INOUT))
			.end()
			.start(scene.tweenManager);
		int val00 = ArrowPuzzleScene.zoneOf(scene.arrowImages[0].g());
		int val01 = ArrowPuzzleScene.zoneOf(scene.arrowImages[1].g());
		// The pair matches in either order: with hint 2 and zone 5, arrows giving 5 and 2 count
		// just as 2 and 5 do.
		if ((scene.arrowHints[scene.arrowStep] == val00 && scene.arrowZones[scene.arrowStep] == val01) || 
			(scene.arrowHints[scene.arrowStep] == val01 && scene.arrowZones[scene.arrowStep] == val00)) {
			// Arrows match the hint
			scene.arrowStep++;
		} else {
			// A wrong press restarts the whole sequence from step 0, not only the current step.
			scene.arrowStep = 0;
		}
		// With three hints, success needs three matching presses in a row.
		if (scene.arrowStep == scene.arrowHints.length) {
			scene.arrowImages[0].a(false);
			scene.arrowImages[1].a(false);
			scene.buttonImage.a(com.badlogic.gdx.f.a.l.disabled);
			SoundManager.getInstance().playDoorOpen();
			aurelienribon.tweenengine.Timeline.createSequence()
				.beginParallel()
					.push(aurelienribon.tweenengine.Tween.to(scene.tileImages[0], ActorAccessor.SCALE, 1.2f)
						.target(0.0f, 1.0f)
						.ease(aurelienribon.tweenengine.equations.Linear.INOUT))
					.push(aurelienribon.tweenengine.Tween.to(scene.tileImages[1], ActorAccessor.SCALE, 1.2f)
						.target(0.0f, 1.0f)
						.ease(aurelienribon.tweenengine.equations.Linear.INOUT))
				.end()
				.setCallback(new FadeInCallback5(this))
				.start(scene.tweenManager);
		}
	}
}
