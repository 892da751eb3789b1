/*
 * Runs when both door parts of PuzzleScene3 finish their tween: it gives the scene's arrow to
 * scene.stage, fades it in over 2 s with IdleCallback2 at the end, passes it a LevelExitListener
 * and starts an endless pulse.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class UnlockCallback implements TweenCallback {
    final UnlockListener listener;

    UnlockCallback(final UnlockListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(final int i, final BaseTween baseTween) {
        final PuzzleScene3 scene = this.listener.scene;
        scene.stage.a(scene.arrow);
        scene.arrow.a(1.0f, 1.0f, 1.0f, 0.0f);
        Timeline.createSequence().beginSequence().push(Tween.to(scene.arrow, ActorAccessor.ALPHA, 2.0f).target(1.0f).ease(Linear.INOUT)).end().setCallback(new IdleCallback2(scene)).start(scene.tweenManager);
        scene.arrow.a(new LevelExitListener(scene));
        scene.arrow.g();
        // The pulse shrinks to 0.9 and back, 0.7 s each way, and repeats with no pause; it runs
        // beside the fade, both on the scene's tween manager.
        Timeline.createSequence().beginSequence().push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeat(-1, 0.0f).start(scene.tweenManager);
    }
}
