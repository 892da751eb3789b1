/*
 * Runs when ButtonClickListener's two-second fade timeline completes. It calls a() on every button
 * and on the door, then calls playDoorOpen. It scales both doors to (0, 1) in parallel, with
 * ArrowFadeInCallback as the next step.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class PuzzleSolvedCallback implements TweenCallback {
	final DoorPuzzleScene scene;
	PuzzleSolvedCallback(DoorPuzzleScene s) { scene = s; }
	@Override
	public final void onEvent(int type, BaseTween<?> source) {
			for (int i = 0; i < scene.buttons.length; i++) {
				scene.buttons[i].a();
			}
			
			scene.door.a();
			
			SoundManager.getInstance().playDoorOpen();
			// Both doors[0] and doors[1] are tweened, so scene.doors needs at least two entries;
			// ArrowFadeInCallback fires after 1.2 s.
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
		 		.setCallback(new ArrowFadeInCallback(this))
		 		.start(scene.tweenManager);
		}
}
