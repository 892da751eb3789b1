/*
 * Checks swipes, delivered through the SwipeDetector that SequenceScene installs, against the
 * scene's buttonTurns. Each direction has a code: up 0, right 1, down 2, left 3. A swipe matching
 * buttonTurns[step] beeps, gives buttons[step] an h of buttonFrames[1] and advances step. Any
 * other swipe plays the error sound, gives every button before step an h of buttonFrames[0] again,
 * and sets step to 0. When step reaches 8, both doors tween open and SequenceFadeCallback follows.
 * With buttonTurns {2, 3, 3, 1, 1, 3, 1, 0}, the winning order is down, left, left, right, right,
 * left, right, up.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.f.a.c.h;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.SwipeHandler;

final class SequenceButtonListener implements SwipeHandler {
    final SequenceScene scene;
    
    SequenceButtonListener(final SequenceScene scene) {
        this.scene = scene;
    }
    
    @Override
    public final void onSwipeDown() {
        int n = 0;
        // A step of 8 means the sequence is done, so further swipes are ignored and never index
        // past the 8-entry buttonTurns.
        if (this.scene.step == 8) {
            return;
        }
        // Down matches code 2.
        if (this.scene.buttonTurns[this.scene.step] == 2) {
            SoundManager.getInstance().playBeep();
            this.scene.buttons[this.scene.step].a(new h(this.scene.buttonFrames[1]));
            final SequenceScene scene = this.scene;
            ++scene.step;
            // Only the eighth correct swipe starts the door timeline; ColorIntroCallback runs the
            // same 1.2-second tween for ColorMatchScene.
            if (this.scene.step == 8) {
                SoundManager.getInstance().playDoorOpen();
                ((Timeline)((Timeline)Timeline.createSequence().beginParallel().push(Tween.to((Object)this.scene.doors[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).push(Tween.to((Object)this.scene.doors[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).end()).setCallback(new SequenceFadeCallback(this.scene))).start(this.scene.tweenManager);
            }
            return;
        }
        // Wrong direction: switch off every lit button and start over
        SoundManager.getInstance().playError();
        // At step 0 the loop does nothing and only the error sound plays. A wrong swipe at step 3
        // resets buttons 0 to 2.
        while (n < this.scene.step) {
            this.scene.buttons[n].a(new h(this.scene.buttonFrames[0]));
            ++n;
        }
        // The loop ends with n equal to step, so this reset to 0 runs after every wrong swipe.
        if (n >= this.scene.step) {
            this.scene.step = 0;
        }
    }
    
    @Override
    public final void onSwipeLeft() {
        int n = 0;
        if (this.scene.step == 8) {
            return;
        }
        // Left matches code 3; the rest of the method matches onSwipeDown.
        if (this.scene.buttonTurns[this.scene.step] == 3) {
            SoundManager.getInstance().playBeep();
            this.scene.buttons[this.scene.step].a(new h(this.scene.buttonFrames[1]));
            final SequenceScene scene = this.scene;
            ++scene.step;
            if (this.scene.step == 8) {
                SoundManager.getInstance().playDoorOpen();
                ((Timeline)((Timeline)Timeline.createSequence().beginParallel().push(Tween.to((Object)this.scene.doors[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).push(Tween.to((Object)this.scene.doors[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).end()).setCallback(new SequenceFadeCallback(this.scene))).start(this.scene.tweenManager);
            }
            return;
        }
        SoundManager.getInstance().playError();
        while (n < this.scene.step) {
            this.scene.buttons[n].a(new h(this.scene.buttonFrames[0]));
            ++n;
        }
        if (n >= this.scene.step) {
            this.scene.step = 0;
        }
    }
    
    @Override
    public final void onSwipeRight() {
        int n = 0;
        if (this.scene.step == 8) {
            return;
        }
        // Right matches code 1; the rest matches onSwipeDown.
        if (this.scene.buttonTurns[this.scene.step] == 1) {
            SoundManager.getInstance().playBeep();
            this.scene.buttons[this.scene.step].a(new h(this.scene.buttonFrames[1]));
            final SequenceScene scene = this.scene;
            ++scene.step;
            if (this.scene.step == 8) {
                SoundManager.getInstance().playDoorOpen();
                ((Timeline)((Timeline)Timeline.createSequence().beginParallel().push(Tween.to((Object)this.scene.doors[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).push(Tween.to((Object)this.scene.doors[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).end()).setCallback(new SequenceFadeCallback(this.scene))).start(this.scene.tweenManager);
            }
            return;
        }
        SoundManager.getInstance().playError();
        while (n < this.scene.step) {
            this.scene.buttons[n].a(new h(this.scene.buttonFrames[0]));
            ++n;
        }
        if (n >= this.scene.step) {
            this.scene.step = 0;
        }
    }
    
    @Override
    public final void onSwipeUp() {
        int n = 0;
        if (this.scene.step == 8) {
            return;
        }
        // Up matches code 0; only the last button, index 7, expects it.
        if (this.scene.buttonTurns[this.scene.step] == 0) {
            SoundManager.getInstance().playBeep();
            this.scene.buttons[this.scene.step].a(new h(this.scene.buttonFrames[1]));
            final SequenceScene scene = this.scene;
            ++scene.step;
            if (this.scene.step == 8) {
                SoundManager.getInstance().playDoorOpen();
                ((Timeline)((Timeline)Timeline.createSequence().beginParallel().push(Tween.to((Object)this.scene.doors[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).push(Tween.to((Object)this.scene.doors[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).end()).setCallback(new SequenceFadeCallback(this.scene))).start(this.scene.tweenManager);
            }
            return;
        }
        SoundManager.getInstance().playError();
        while (n < this.scene.step) {
            this.scene.buttons[n].a(new h(this.scene.buttonFrames[0]));
            ++n;
        }
        if (n >= this.scene.step) {
            this.scene.step = 0;
        }
    }
}
