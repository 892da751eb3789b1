/*
 * Opens the plant scene's door when its button is pressed. The button gets the disabled value and
 * its second region, both plants are triggered, and the door sound plays. The two slot images then
 * scale to (0, 1) together over 1.2 s before IntroCallback2 runs.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class DoorClickListener2 extends com.badlogic.gdx.f.a.c.e {
	final PlantScene scene;
	DoorClickListener2(PlantScene scene) {
		this.scene = scene;
	}
	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float x,	float y) {
		super.a(event, x, y);
		scene.button.a(com.badlogic.gdx.f.a.l.disabled);
		scene.button.a(new com.badlogic.gdx.f.a.c.h(scene.buttonRegions[1]));

		scene.plants[0].a();
		scene.plants[1].a();

		SoundManager.getInstance().playDoorOpen();
		
		// Both slots animate in parallel, so the callback fires once after 1.2 s, not after 2.4 s.
		aurelienribon.tweenengine.Timeline.createSequence()
				.beginParallel()
					.push(aurelienribon.tweenengine.Tween.to(scene.slots[0], ActorAccessor.SCALE, 1.2f)
						.target(0.0f, 1.0f)
						.ease(aurelienribon.tweenengine.equations.Linear.INOUT))
					.push(aurelienribon.tweenengine.Tween.to(scene.slots[1], ActorAccessor.SCALE, 1.2f)
						.target(0.0f, 1.0f)
						.ease(aurelienribon.tweenengine.equations.Linear.INOUT))
				.end()
				.setCallback(new IntroCallback2(this))
				.start(scene.tweenManager);
	}
}
