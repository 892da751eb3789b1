/*
 * Handles a tap on one digit label of a DialPuzzleScene by stepping its value and then checking
 * the whole combination. A solve plays a bell, grows and fades all eight labels at once, and
 * chains PieceFadeCallback on the scene's tweenManager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class DigitTapListener extends com.badlogic.gdx.f.a.c.e {
    final DialPuzzleScene scene;
    private final int index;

    DigitTapListener(final DialPuzzleScene scene, int index) {
        super();
        this.scene = scene;
        this.index = index;
    }


    @Override
    public void a(com.badlogic.gdx.f.a.f event, float x, float y) {
        super.a(event, x, y);
        SoundManager.getInstance().playClick2();
        // Example: index 0 must reach 8, which takes 8 taps from 0. A ninth tap shows 9 and a
        // tenth wraps it to 0.
        scene.digitValues[this.index] = (scene.digitValues[this.index] + 1) % 10;
        scene.digitLabels[this.index].setText("" + scene.digitValues[this.index]);
        boolean solved = true;

        int i;
        // All eight digits are checked again after every tap, so the order in which they are set
        // does not matter.
        for (i = 0; i < scene.digitValues.length; ++i) {
            if (scene.digitValues[i] != scene.digitTargets[i]) {
                solved = false;
            }
        }

        if (solved) {
            SoundManager.getInstance().playBell();
            Timeline seq = Timeline.createSequence().beginParallel();

            // Each label gets two 2 s tweens in one parallel group, scale to 15 and alpha to 0, so
            // all of them end together. Touch is also switched off, so solved digits cannot
            // change.
            for (i = 0; i < scene.digitLabels.length; ++i) {
                seq.push(Tween.to(scene.digitLabels[i], ActorAccessor.SCALE, 2.0F).target(15.0F, 15.0F).ease(Linear.INOUT));
                seq.push(Tween.to(scene.digitLabels[i], ActorAccessor.ALPHA, 2.0F).target(0.0F).ease(Linear.INOUT));
                scene.digitLabels[i].setTouchable(com.badlogic.gdx.f.a.l.disabled);
            }

            if (i >= scene.digitLabels.length) {
                seq.end().setCallback(new PieceFadeCallback(scene));
                seq.start(scene.tweenManager);
            }

        }
    }
}
