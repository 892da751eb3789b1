/*
 * Handles a tap on one of the figures in FigurePuzzleScene. Every tap pulses that figure, then the
 * tap is checked against the next expected entry of the scene's solution. Completing the whole
 * solution starts the door tween and passes control to FigureSolvedCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class FigureButtonClickListener extends com.badlogic.gdx.f.a.c.e {
	private final int index;
	final FigurePuzzleScene scene;
	FigureButtonClickListener(FigurePuzzleScene s, int index) { 
		scene = s;
		this.index = index; 
	}
	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
		super.a(event, x, y);
		SoundManager.getInstance().playClick2();
		
		// Goes to 0.9 in 0.2 s and back to 1.0 in 0.2 s. It runs on every tap, even after the
		// puzzle is solved.
		Timeline seq = Timeline.createSequence()
			.beginSequence()
				.push(Tween.to(scene.figures[index], ActorAccessor.SCALE, 0.2f)
		   			.target(0.9f, 0.9f)
		   			.ease(Linear.INOUT)
		   		)
		   		.push(Tween.to(scene.figures[index], ActorAccessor.SCALE, 0.2f)
		   			.target(1.0f, 1.0f)
		   			.ease(Linear.INOUT)
		   	)
			.end();
		seq.start(scene.tweenManager);
		// Once progress equals solution.length, later taps skip this block and only pulse.
		if(scene.progress < scene.solution.length) { 
			if(scene.solution[scene.progress] == index) { 
				/* advance progress */
				scene.progress++;
			} else { 
				/* reset progress, unless this is the first one */
				if(scene.solution[0] == index) { 
					// Example with solution 2, 3, 0, 1, 3, 2: taps on 2 and 3 give progress 2. A
					// following tap on 2 misses solution[2] = 0, but because 2 is solution[0],
					// progress restarts at 1, not 0.
					scene.progress = 1;
				} else { 
					scene.progress = 0;
				}
			}
			if(scene.progress == scene.solution.length) {
				// SOLVED!
				for (int i = 0; i < scene.figures.length; i++) {
					scene.figures[i].a();
				}
								
				SoundManager.getInstance().playDoorOpen();
				// Both doors scale to (0, 1) in parallel over 1.2 s, so FigureSolvedCallback fires
				// 1.2 s after the final tap.
				Timeline.createSequence()
					.beginParallel()
						.push(Tween.to(scene.doors[0], ActorAccessor.SCALE, 1.2f)
			 				.target(0, 1)
			 				.ease(Linear.INOUT)
			 			)
			 			.push(Tween.to(scene.doors[1], ActorAccessor.SCALE, 1.2f)
			 				.target(0, 1)
			 				.ease(Linear.INOUT)
			 			)
			 		.end()
			 		.setCallback(new FigureSolvedCallback(this))
			 		.start(scene.tweenManager);
				return;
			} 
			// still progressing, nothing else to do
		}
	}
}
