/*
 * Handles one digit label of DigitLockScene through its a handler: a click sound and a short scale
 * pulse on that label, then a check of its digit against solution[sequenceIndex]. When
 * sequenceIndex reaches solution.length, it removes every label, plays the door sound and scales
 * both door images to (0, 1), and FinalFadeCallback2 takes over once that finishes.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class DigitButtonListener extends com.badlogic.gdx.f.a.c.e {
    final DigitLockScene scene;
    private final int digitIndex;

    DigitButtonListener(DigitLockScene digitLockScene, int digitIndex) {
        this.scene = digitLockScene;
        this.digitIndex = digitIndex;
    }

    @Override
    public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
        super.a(event, x, y);
        SoundManager.getInstance().playClick1();
        // Shrinks to 0.5 in 0.2 s and back to 1.0 in 0.2 s, driven by the scene's tweenManager.
        Timeline.createSequence().beginSequence().push(Tween.to(this.scene.digitLabels[this.digitIndex], ActorAccessor.SCALE, 0.2f).target(0.5f, 0.5f).ease(Linear.INOUT)).push(Tween.to(this.scene.digitLabels[this.digitIndex], ActorAccessor.SCALE, 0.2f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().start(this.scene.tweenManager);
        if (this.scene.sequenceIndex < this.scene.solution.length) {
            if (this.digitIndex == this.scene.solution[this.scene.sequenceIndex]) {
                this.scene.sequenceIndex++;
            } else {
                // A wrong digit resets without counting as a new start: with solution 1,0,1,3,
                // pressing 1 then 1 leaves sequenceIndex at 0.
                this.scene.sequenceIndex = 0;
            }
            if (this.scene.sequenceIndex == this.scene.solution.length) {
                for (int i = 0; i < this.scene.digitLabels.length; i++) {
                    this.scene.digitLabels[i].remove();
                }
                SoundManager.getInstance().playDoorOpen();
                Timeline.createSequence().beginParallel().push(Tween.to(this.scene.doorImages[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).push(Tween.to(this.scene.doorImages[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).end().setCallback(new FinalFadeCallback2(this)).start(this.scene.tweenManager);
            }
        }
    }
}
