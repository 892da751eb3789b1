/*
 * Handles a tap on one of the door scene's buttons: it steps that button's state, swaps in the
 * matching frame, and compares every state with the scene's solution. On a full match it starts a
 * two-second fade of all buttons and the door, and on completion that timeline hands control to
 * PuzzleSolvedCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class ButtonClickListener extends com.badlogic.gdx.f.a.c.e {
	private final int index;
	final DoorPuzzleScene scene;
	ButtonClickListener(DoorPuzzleScene s, int index) { 
		scene = s;
		this.index = index; 
	}
	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
		super.a(event, x, y);
		SoundManager.getInstance().playClick2();
		
		// States cycle 0, 1, 2, 3, 0. A button whose target is 3 needs three taps from 0, and a
		// fourth tap wraps it back to 0. buttonFrames is indexed by this state, so it must hold at
		// least four entries.
		scene.buttonStates[this.index] = (scene.buttonStates[this.index] + 1) % 4;
		scene.buttons[this.index].a(new com.badlogic.gdx.f.a.c.h(scene.buttonFrames[scene.buttonStates[this.index]]));
		
		boolean solved = true;
		// The loop reads buttonStates by the same index, so solution must not be longer than
		// buttonStates.
		for (int i = 0; i < scene.solution.length; i++) {
			if (scene.solution[i] != scene.buttonStates[i]) {
				solved = false;
			}
		}
		if (solved) {
			scene.door.a(com.badlogic.gdx.f.a.l.disabled);
			SoundManager.getInstance().playBell();
			int i = 0;
			// beginParallel makes every pushed tween start together, so the timeline, and with it
			// the callback, finishes after 2 seconds.
			Timeline seq = Timeline.createSequence()
				.beginSequence()
					.beginParallel();
			while (i < scene.buttons.length) {
				seq.push(Tween.to(scene.buttons[i], ActorAccessor.SCALE, 2.0f)
							.target(15f, 15f)
							.ease(Linear.INOUT)
					)
				   .push(Tween.to(scene.buttons[i], ActorAccessor.ALPHA, 2.0f)
						   		.target(0f)
						   		.ease(Linear.INOUT)
				   	);
				scene.buttons[i].a(com.badlogic.gdx.f.a.l.disabled);
				i++;
			}
			if (i >= scene.buttons.length) {
				seq.push(Tween.to(scene.door, ActorAccessor.ALPHA, 2.0f)
			   			.target(0f)
			   			.ease(Linear.INOUT)
				);
				seq
					.end()
					.end()
					.setCallback(new PuzzleSolvedCallback(scene))
					.start(scene.tweenManager);
			}
	 	}
	 }
}
