/*
 * Handles a press on one lock button: it counts the press, turns the button a tenth of a turn,
 * then tests every counter against its target. When all of them match, it plays a bell and gives
 * every button the disabled value. Buttons, wheels and tubes then fade out together over 2.5 s,
 * after which DoorOpenCallback4 opens the door.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class WheelClickListener extends com.badlogic.gdx.f.a.c.e {
	final LockScreen scene;
	/**
	 * This index picks the button, counter, target and wheel that this listener serves.
	 */
	private final int index;
	WheelClickListener(LockScreen scene, int index) {
		this.scene = scene;
		this.index = index;
	}
    @Override
    public final void a (com.badlogic.gdx.f.a.f event, float x, float y) {
        super.a(event, x, y);
        SoundManager.getInstance().playClick1();
        scene.wheelCounts[index]++;
        // Integer math gives 36 degrees per press: the third press targets -108 and the tenth
        // -360. The target keeps growing past a full turn.
        int dest = -(scene.wheelCounts[index] * 360 / 10);
        aurelienribon.tweenengine.Tween.to(scene.buttonImages[index], ActorAccessor.ROTATION, 0.5f)
        	.target(dest)
        	.ease(aurelienribon.tweenengine.equations.Linear.INOUT)
        	.start(scene.tweenManager);
        // Check if all 3 wheels are valid
        boolean complete = true;
        int i = 0;
    	for (i = 0; i < scene.wheelCounts.length; i++) {
    		// Only the count modulo 10 is compared, so with target 8 both 8 and 18 presses match,
    		// and ten more presses bring a button back to the same digit.
    		if ((scene.wheelCounts[i] % 10) != scene.wheelTargets[i]) {
    			complete = false;
    		}
    	}
    	if (complete) {
    		SoundManager.getInstance().playBell();
            // All wheels are OK!
            aurelienribon.tweenengine.Timeline complete_tl = aurelienribon.tweenengine.Timeline.createSequence()
                .beginParallel();
            for (i = 0; i < scene.buttonImages.length; i++) {
            	scene.buttonImages[i].a(com.badlogic.gdx.f.a.l.disabled);
            	complete_tl.push(aurelienribon.tweenengine.Tween.to(scene.buttonImages[i], ActorAccessor.ALPHA, 2.5f)
            			.target(0)
            			.ease(aurelienribon.tweenengine.equations.Linear.INOUT));
            	complete_tl.push(aurelienribon.tweenengine.Tween.to(scene.wheelImages[i], ActorAccessor.ALPHA, 2.5f)
            			.target(0)
            			.ease(aurelienribon.tweenengine.equations.Linear.INOUT));
            }
            if (i >= scene.buttonImages.length) {
            	complete_tl.push(aurelienribon.tweenengine.Tween.to(scene.tubeImage, ActorAccessor.ALPHA, 2.5f)
            			.target(0)
            			.ease(aurelienribon.tweenengine.equations.Linear.INOUT));
            	// The callback is set on the parallel timeline, so it fires once, after all seven
            	// fades: three buttons, three wheels and the tubes.
            	complete_tl.end()
            	.setCallback(new DoorOpenCallback4(scene))
            	.start(scene.tweenManager);
            }
    	}

    } 
}
