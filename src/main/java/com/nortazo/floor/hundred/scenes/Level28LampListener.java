/*
 * Handles presses on one of the two lamps of scene 28 and ignores them until the swipe cuts have
 * set solved. Each accepted press plays a sound and bobs the lamp 20 units down and back, 0.7
 * seconds each way. It then checks the lamp against the screen's shared progress over lampOrder.
 * Completing the order plays the door sound and shrinks both doors, and Level28RevealListener runs
 * when they finish.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.f.a.c.e;
import com.badlogic.gdx.f.a.f;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class Level28LampListener extends e {

	/**
	 * Either 0 or 1, compared directly with the entries of lampOrder.
	 */
	private final int lampIndex;

	final Level28Screen screen;
	
	Level28LampListener(Level28Screen screen, int lampIndex) {
		super();
		this.screen = screen;
		this.lampIndex = lampIndex;
	}
	
	@Override
	public void a(f event, float x, float y) {
		super.a(event, x, y);

		if (screen.solved == false)
			return;
		
		SoundManager.getInstance().playWheel2();
		
		// tween type 1: position
		Timeline.createSequence()
                .beginSequence()
                .push(Tween.to(screen.lamps[lampIndex], ActorAccessor.POSITION, 0.7f).target(screen.lampX[lampIndex], screen.lampY[lampIndex] - 20f).ease(Linear.INOUT))
                .push(Tween.to(screen.lamps[lampIndex], ActorAccessor.POSITION, 0.7f).target(screen.lampX[lampIndex], screen.lampY[lampIndex]).ease(Linear.INOUT))
                .end()
                .start(screen.tweenManager);

		// A wrong lamp resets progress to 0 even when it equals lampOrder[0]: with the order
		// 1,1,1,0, pressing lamp 1 four times gives 1, 2, 3, then 0. The length check also sends
		// any press after completion back to 0.
		if (screen.progress < screen.lampOrder.length && screen.lampOrder[screen.progress] == lampIndex) {
			screen.progress++;
		} else {
			screen.progress = 0;
		}
		
		if (screen.progress == screen.lampOrder.length) {		
			
			SoundManager.getInstance().playDoorOpen();
			
			// tween type 3: scale, doors shrink horizontally
			Timeline.createSequence()
                    .beginParallel()
                    .push(Tween.to(screen.doors[0], ActorAccessor.SCALE, 1.2f).target(0f, 1f).ease(Linear.INOUT))
                    .push(Tween.to(screen.doors[1], ActorAccessor.SCALE, 1.2f).target(0f, 1f).ease(Linear.INOUT))
                    .end()
                    .setCallback(new Level28RevealListener(this))
                    .start(screen.tweenManager);
		}
	}
	
}
