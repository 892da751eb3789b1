/*
 * Reveals the figure scene's arrow after both doors finish their tween, reaching FigurePuzzleScene
 * through the FigureButtonClickListener that created it. It fades the arrow's ALPHA to 1 over 2
 * seconds with FigureNoOpCallback on completion. It then attaches a FigureDoorClickListener and
 * starts an endless pulse.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class FigureSolvedCallback implements TweenCallback {
	final FigureButtonClickListener parent;
	FigureSolvedCallback(FigureButtonClickListener p) { parent = p; }
	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		final FigurePuzzleScene scene = parent.scene;
		
		scene.stage.a(scene.arrow);
	
    	scene.arrow.a(1f, 1f, 1f, 0f);

    	Timeline.createSequence()
    		.beginSequence()
	     		.push(Tween.to(scene.arrow, ActorAccessor.ALPHA, 2.0f)
	     			.target(1)
	     			.ease(Linear.INOUT)
	     		)
	     	.end()
    		.setCallback(new FigureNoOpCallback(scene))
    		.start(scene.tweenManager);
    	
    	scene.arrow.a(new FigureDoorClickListener(scene));
    	scene.arrow.g();
    	
    	// One loop lasts 1.4 s: 0.7 s to 0.9 and 0.7 s back to 1.0, repeated forever with no
    	// delay.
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
