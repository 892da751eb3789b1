/*
 * Handles presses on one of the eight slots of scene 29. Every press plays a click and bounces the
 * slot to 0.9 scale and back over 0.4 seconds, then advances the screen's matchedCount against
 * expectedOrder. When all eight match, it calls semiImage.a, stops and clears the cycle timer so
 * the pattern stops stepping, plays the door sound and shrinks both doors. Level29RevealListener
 * runs at the end of that tween.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.f.a.c.e;
import com.badlogic.gdx.f.a.f;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class Level29LampListener extends e {

	private final int slotIndex;

	final Level29Screen screen;

	Level29LampListener(Level29Screen screen, int slotIndex) {
		super();
		this.screen = screen;
		this.slotIndex = slotIndex;
	}

	@Override
	public void a(f event, float x, float y) {
		super.a(event, x, y);

		SoundManager.getInstance().playClick2();
		
        // tween type 3: scale
        Timeline.createSequence()
                .beginSequence()
                .push(Tween.to(screen.slots[slotIndex], ActorAccessor.SCALE, 0.2f).target(0.9f, 0.9f).ease(Linear.INOUT))
                .push(Tween.to(screen.slots[slotIndex], ActorAccessor.SCALE, 0.2f).target(1f, 1f).ease(Linear.INOUT))
                .end()
                .start(screen.tweenManager);

		// A wrong press that equals expectedOrder[0] restarts the count at 1, not 0: pressing 5,
		// 6, 5 gives 1, 2, 1, while 5, 6, 0 gives 1, 2, 0. After all eight have matched, later
		// presses return here with only the bounce.
		if (screen.matchedCount < screen.expectedOrder.length) {
			if (screen.expectedOrder[screen.matchedCount] == slotIndex) {
				screen.matchedCount++;
			} else if (screen.expectedOrder[0] == slotIndex) {
				screen.matchedCount = 1;
			} else {
				screen.matchedCount = 0;
			}
		} else {
			return;
		}

		if (screen.matchedCount == screen.expectedOrder.length) {

			screen.semiImage.a();
			if (screen.cycleTimer != null) {
				screen.cycleTimer.stop();
				screen.cycleTimer.clear();
			}
			
			SoundManager.getInstance().playDoorOpen();
			
			Timeline.createSequence()
                    .beginParallel()
                    .push(Tween.to(screen.doors[0], ActorAccessor.SCALE, 1.2f).target(0f, 1f).ease(Linear.INOUT))
                    .push(Tween.to(screen.doors[1], ActorAccessor.SCALE, 1.2f).target(0f, 1f).ease(Linear.INOUT))
                    .end()
                    .setCallback(new Level29RevealListener(this))
                    .start(screen.tweenManager);
		}
	}

}
