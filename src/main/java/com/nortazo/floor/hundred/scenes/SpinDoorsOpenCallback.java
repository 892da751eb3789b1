/*
 * Door-opening step for the spin-wheel room: it plays the door sound, scales both door halves in
 * parallel, then hands on to SpinShowExitCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class SpinDoorsOpenCallback implements TweenCallback{
	final SpinWheelScene parent;

    SpinDoorsOpenCallback(SpinWheelScene screen) {
        parent = screen;
    }

    /**
     * Each half scales to (0, 1) over 1.2, so only its first component collapses.
     * SpinShowExitCallback gets this object and reads the scene through its parent field.
     */
    @Override
    public final void onEvent(int i, BaseTween basetween) {
        SoundManager.getInstance().playDoorOpen();

        Timeline timeline = Timeline.createSequence().beginParallel();
		timeline = timeline.push(Tween.to(parent.doorHalves[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT));
		Timeline doorsTimeline = timeline.push(Tween.to(parent.doorHalves[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT));
		timeline = doorsTimeline.end();
		timeline.setCallback(new SpinShowExitCallback(this)).start(parent.tweenManager);
    }
}
