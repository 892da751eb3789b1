/*
 * Reveals the door scene's arrow once the doors have finished their animation:
 * PuzzleSolvedCallback passes itself in, and onEvent reaches the DoorPuzzleScene through it. It
 * fades the arrow's ALPHA to 1 over 2 seconds, attaches a DoorClickListener, then starts an
 * endless pulse. Both timelines run on the scene's tweenManager, so they advance only while the
 * scene's update feeds that manager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class ArrowFadeInCallback implements TweenCallback {
	final PuzzleSolvedCallback parent;
	ArrowFadeInCallback(PuzzleSolvedCallback p) { parent = p; }
	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		final DoorPuzzleScene scene = parent.scene;
		
		scene.stage.a(scene.arrow);
	
    	scene.arrow.a(1f, 1f, 1f, 0f);

    	Timeline.createSequence()
    		.beginSequence()
	     		.push(Tween.to(scene.arrow, ActorAccessor.ALPHA, 2.0f)
	     			.target(1)
	     			.ease(Linear.INOUT)
	     		)
	     	.end()
    		.setCallback(new NoOpCallback(scene))
    		.start(scene.tweenManager);
    	
    	scene.arrow.a(new DoorClickListener(scene));
    	scene.arrow.g();
    	
    	// One pulse loop lasts 1.4 s: SCALE goes to 0.9 in 0.7 s and back to 1.0 in 0.7 s, and
    	// repeat(-1, 0f) restarts it forever with no gap.
    	Timeline.createSequence()
        	.beginSequence()
        		.push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7f)
             		.target(0.9f, 0.9f)
             		.ease(Linear.INOUT)
             	)
             	.push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7f)
             		.target(1.0f, 1.0f)
             		.ease(Linear.INOUT)
             	)
             .end()
             .repeat(-1, 0f)
             .start(scene.tweenManager);
	}
}
