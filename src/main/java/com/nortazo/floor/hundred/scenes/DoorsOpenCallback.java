/*
 * Opens the lock room's door after the solved fade ends: it plays the door sound, scales both
 * halves in parallel, then chains to ShowExitCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class DoorsOpenCallback implements TweenCallback {
    final CombinationLockScene scene;

    DoorsOpenCallback(CombinationLockScene screen) {
        scene = screen;
    }

    /**
     * Scales each half to (0, 1) over 1.2, so the first component shrinks to zero while the second
     * stays 1. ShowExitCallback receives this callback, not the scene, and reaches the scene
     * through the scene field.
     */
    @Override
    public final void onEvent(int i, BaseTween basetween) {
        SoundManager.getInstance().playDoorOpen();

        Timeline timeline = Timeline.createSequence().beginParallel();
		timeline = timeline.push(Tween.to(scene.doorHalves[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT));
		Timeline doorsTimeline = timeline.push(Tween.to(scene.doorHalves[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT));
		timeline = doorsTimeline.end();
		timeline.setCallback(new ShowExitCallback(this)).start(scene.tweenManager);
    }
}
