/*
 * Click handler on PortaScene's lever. Only in puzzleState 1 does it move the puzzle to state 2,
 * play a click and switch the lever to leverFrames[1]. It then starts one parallel timeline that
 * places each star at a random spot and shrinks and spins it for 2.5 seconds. When that timeline
 * ends, StarsDoneCallback decides whether the scene resets.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

import java.util.Random;

final class LeverClickListener extends com.badlogic.gdx.f.a.c.e {
    final PortaScene scene;

    LeverClickListener(PortaScene scene) {
        this.scene = scene;
    }

    @Override
    public void a(com.badlogic.gdx.f.a.f event, float x, float y) {
        super.a(event, x, y);
        // Only state 1 reacts, which is set by revealLever. Moving to 2 straight away makes later
        // clicks return here until StarsDoneCallback sets the state back to 0.
        if (scene.puzzleState != 1) return;
        scene.puzzleState = 2;

        SoundManager.getInstance().playClick2();
        scene.lever.a(new com.badlogic.gdx.f.a.c.h(scene.leverFrames[1]));
        scene.lever.a(16, 494);

        Timeline showStars = Timeline.createSequence().beginParallel();
        for (int i = 0; i < scene.stars.length; i++) {
            scene.stars[i].a(true);
            scene.stars[i].a(com.badlogic.gdx.f.a.l.enabled);
            // nextInt(440) gives 0–439, and nextInt(480) + 285 gives 285–764. For example, a draw
            // of 0 for py places the star at y 285.
            int px = new Random().nextInt(440);
            int py = new Random().nextInt(480);
            py += 285;
            // The Tween.set steps apply at the start of the timeline, and the two Tween.to steps
            // run 2.5 seconds. The whole parallel timeline therefore lasts 2.5 seconds, which is
            // the time the player has to tap every star.
            showStars.push(Tween.set(scene.stars[i], ActorAccessor.SCALE)
                    .target(1, 1).ease(Linear.INOUT))
                    .push(Tween.set(scene.stars[i], ActorAccessor.POSITION)
                            .target(px, py).ease(Linear.INOUT))
                    .push(Tween.set(scene.stars[i], ActorAccessor.ROTATION)
                            .target(0).ease(Linear.INOUT))
                    .push(Tween.to(scene.stars[i], ActorAccessor.SCALE, 2.5f)
                            .target(0, 0).ease(Linear.INOUT))
                    .push(Tween.to(scene.stars[i], ActorAccessor.ROTATION, 2.5f)
                            .target(360).ease(Linear.INOUT));
        }
        showStars.end().setCallback(new StarsDoneCallback(this)).start(scene.tweenManager);
    }
}
