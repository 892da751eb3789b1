/*
 * Attached to each digit label, this listener steps that label's digit and, on a full match,
 * starts the same solved sequence as DialClickListener.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class DialTouchListener extends com.badlogic.gdx.f.a.c.e {
    final CombinationLockScene scene;
    private final int index;

    DialTouchListener(CombinationLockScene combinationlockscene, int i) {
    	scene = combinationlockscene; 
        index = i;
    }

    /**
     * Increments digits[index] modulo 10, so 7 becomes 8 and 9 becomes 0, rewrites the label, then
     * checks all four digits against targetDigits. On a match it rings the bell, disables touch on
     * labels, passes the disabled constant to buttons, and fades everything to alpha 0 over 2.5.
     */
    @Override
    public final void a(com.badlogic.gdx.f.a.f inputevent, float f, float f1) {
        super.a(inputevent, f, f1);
        SoundManager.getInstance().playClick2();
        scene.digits[index] = (scene.digits[index] + 1) % 10;
        scene.digitLabels[index].setText((new StringBuilder()).append(scene.digits[index]).toString());
        // Solved when every digit matches its target
        boolean flag = true;
        // Every index is scanned even after a mismatch, and flag stays false once cleared because
        // a match only copies the previous value.
        int i = 0;
        while (i < scene.digits.length) {
            boolean flag1;
            if (scene.digits[i] != scene.targetDigits[i]) {
                flag1 = false;
            } else {
                flag1 = flag;
            }
            i++;
            flag = flag1;
        }
        if (flag) {
            SoundManager.getInstance().playBell();
            Timeline timeline2 = Timeline.createSequence().beginParallel();
            for (int j = 0; j < scene.dials.length; j++) {
                scene.buttons[j].a(com.badlogic.gdx.f.a.l.disabled);
                scene.digitLabels[j].setTouchable(com.badlogic.gdx.f.a.l.disabled);
                timeline2.push(Tween.to(scene.dials[j], ActorAccessor.ALPHA, 2.5F).target(0.0F).ease(Linear.INOUT));
                timeline2.push(Tween.to(scene.buttons[j], ActorAccessor.ALPHA, 2.5F).target(0.0F).ease(Linear.INOUT));
                timeline2.push(Tween.to(scene.digitLabels[j], ActorAccessor.ALPHA, 2.5F).target(0.0F).ease(Linear.INOUT));
            }
            timeline2 = timeline2.end();
            // Starts on the scene's tweenManager, and DoorsOpenCallback fires once the fade
            // completes.
            timeline2.setCallback(new DoorsOpenCallback(scene)).start(scene.tweenManager);
        }
    }
}
