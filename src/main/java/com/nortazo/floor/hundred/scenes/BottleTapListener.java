/*
 * Breaks one SixthScene bottle while slot 0 is in state 2: it plays the glass sound, restarts the
 * shared hitEffect at that bottle and marks it in bottleBroken. Once every bottleBroken entry is
 * true it opens the doors and chains to SixthIntroAnimation.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;

final class BottleTapListener extends com.badlogic.gdx.f.a.c.e {

	// indice della bottiglia
	private final int bottleIndex;

	final SixthScene scene;
	BottleTapListener(SixthScene sixthScene, int i) { 
		scene = sixthScene;
		bottleIndex = i;
		}
	@Override
	public boolean a(com.badlogic.gdx.f.a.f event, float x,
			float y, int pointer, int button) {
		// se il martello è selezionato (stato 2)
		if (SlotManager.getInstance().getSlotState(0) == 2) {


			// effetto sonoro
			SoundManager.getInstance().playGlass();
			// effetto
			scene.hitEffect
					.setPosition(
							scene.bottleImages[bottleIndex].f()
									+ scene.bottleImages[bottleIndex]
											.h() / 2,
							scene.bottleImages[bottleIndex].g()
									+ scene.bottleImages[bottleIndex]
											.i() / 2);
			// One hitEffect serves the whole scene, so each new hit restarts it at the latest
			// bottle.
			scene.hitEffect.start();
			// rimuovo la bottiglia da schermo
			scene.bottleBroken[bottleIndex] = true;
			scene.bottleImages[bottleIndex].a();

			// se non ci sono più bottiglie
			boolean all = true;
			// Example: with 11 entries already true, breaking the last one leaves all true and
			// starts the doors on that tap.
			for (int i = 0; i < scene.bottleBroken.length; i++) {
				if (scene.bottleBroken[i] == false)
					all = false;
			}
			// The callback runs when both 1.2 s scale tweens finish, and they advance only through
			// the scene's update(delta).
			if (all == true) {

				// effetto sonoro
				SoundManager.getInstance().playDoorOpen();
				// animazione apertura porte
				Timeline.createSequence().beginParallel()
						.push(Tween.to(scene.doorImages[0], ActorAccessor.SCALE, 1.2f)
								.target(0, 1).ease(Linear.INOUT))
						.push(Tween.to(scene.doorImages[1], ActorAccessor.SCALE, 1.2f)
								.target(0, 1).ease(Linear.INOUT)).end()
						.setCallback(new SixthIntroAnimation(scene)).start(scene.tweenManager);

			}
		}
		// Returned on every path, so the superclass handling runs whether or not a hammer hit
		// happened.
		return super.a(event, x, y, pointer, button);
	}
	
}
