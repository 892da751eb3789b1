/*
 * Touch-down handler on one star, chosen by index. In puzzleState 2 it counts an unlit star by
 * setting its flag, fires the particle effect there, plays a sound and calls a(false) on the star.
 * Once all four flags are set, it moves to state 3 and tweens both door halves' SCALE to (0, 1)
 * over 1.2 seconds, and DoorOpenCallback3 runs when they finish.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class StarTouchListener extends com.badlogic.gdx.f.a.c.e {
    final PortaScene scene;
    private final int index;

    StarTouchListener(PortaScene scene, int index) {
        this.scene = scene;
        this.index = index;
    }

    @Override
    public boolean a(com.badlogic.gdx.f.a.f event, float x, float y,
                                  int pointer, int button) {
        // Touches outside state 2, or on a star already counted, go straight to super, so tapping
        // the same star twice never counts twice.
        if (scene.puzzleState != 2) return super.a(event, x, y, pointer, button);
        if (scene.litFlags[index]) return super.a(event, x, y, pointer, button);

        // The effect is placed at the star's f() and g() plus half of its h() and i().
        scene.particles.setPosition(scene.stars[index].f() + scene.stars[index].h() / 2, scene.stars[index].g() + scene.stars[index].i() / 2);
        scene.particles.start();

        scene.litFlags[index] = true;

        SoundManager.getInstance().playSquash();
        scene.stars[index].a(false);
        // Scans every flag on each counted tap. With four stars, the fourth distinct tap is the
        // first time allOn stays true.
        boolean allOn = true;
        for (int j = 0; j < scene.litFlags.length; j++) {
            if (!scene.litFlags[j]) allOn = false;
        }
        if (allOn) {
            // Setting state 3 before the door tween makes StarsDoneCallback leave the scene alone
            // when the 2.5-second star timeline ends.
            scene.puzzleState = 3;

            SoundManager.getInstance().playDoorOpen();
            Timeline.createSequence().
                    beginParallel().
                    push(Tween.to(scene.doorHalves[0], ActorAccessor.SCALE, 1.2f).
                            target(0, 1).ease(Linear.INOUT)).
                    push(Tween.to(scene.doorHalves[1], ActorAccessor.SCALE, 1.2f).
                            target(0, 1).ease(Linear.INOUT)).
                    end().setCallback(new DoorOpenCallback3(scene)).start(scene.tweenManager);
        }
        // Every path returns super's result, whether or not the tap was counted.
        return super.a(event, x, y, pointer, button);
    }
}
