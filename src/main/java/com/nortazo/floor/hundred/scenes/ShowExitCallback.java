/*
 * Brings in the exit arrow after the lock room's doors open: it fades the arrow in, pulses its
 * scale, and arms it with SolvedClickListener.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class ShowExitCallback implements TweenCallback{
	final DoorsOpenCallback parent;

    ShowExitCallback(DoorsOpenCallback i) {
        parent = i;
    }

    @Override
    public final void onEvent(int i, BaseTween basetween) {
        CombinationLockScene screen = parent.scene;
        // buildScene only creates the arrow, so this is where it first joins the stage.
        screen.stage.a(screen.arrow);
        screen.arrow.a(1.0F, 1.0F, 1.0F, 0.0F);
        Timeline timeline = Timeline.createSequence().beginSequence();
		timeline = timeline.push(Tween.to(screen.arrow, ActorAccessor.ALPHA, 2.0F).target(1.0F).ease(Linear.INOUT));
		timeline = timeline.end();
		timeline.setCallback(new LockSceneIdleCallback(screen)).start(screen.tweenManager);
        // The listener is attached at once rather than in the fade's completion callback.
        screen.arrow.a(new SolvedClickListener(screen));
        screen.arrow.g();
        // The pulse scales from 1 to 0.9 in 0.7 and back in 0.7, a 1.4 cycle that repeats forever
        // alongside the fade.
        timeline = Timeline.createSequence().beginSequence();
		timeline.push(Tween.to(screen.arrow, ActorAccessor.SCALE, 0.7F).target(0.9F, 0.9F).ease(Linear.INOUT));
		timeline.push(Tween.to(screen.arrow, ActorAccessor.SCALE, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT));
		timeline = timeline.end();
		timeline = timeline.repeat(-1, 0.0F);
		timeline.start(screen.tweenManager);
    }
}
