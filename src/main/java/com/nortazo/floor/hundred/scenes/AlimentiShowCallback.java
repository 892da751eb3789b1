/*
 * A tween callback that brings in AlimentiScene's exit arrow. It hands the arrow to stage.a, fades
 * it in over 2 seconds with AlimentiIdleCallback at the end, and attaches an AlimentiExitListener.
 * It then starts an endless pulse on the arrow's scale.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class AlimentiShowCallback implements TweenCallback {
    final AlimentiScene scene;

    AlimentiShowCallback(AlimentiScene scene) {
        this.scene = scene;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        scene.stage.a(scene.arrow);
        // The 2-second ALPHA tween that follows targets 1 from the values set here.
        scene.arrow.a(1, 1, 1, 0);
        Timeline.createSequence().beginSequence().
                push(Tween.to(scene.arrow, ActorAccessor.ALPHA, 2)
                        .target(1).ease(Linear.INOUT))
                .end().setCallback(new AlimentiIdleCallback(scene)).start(scene.tweenManager);
        scene.arrow.a(new AlimentiExitListener(scene));
        scene.arrow.g();

        // The scale goes to 0.9 and back to 1 in 0.7 seconds each, so one pulse takes 1.4 seconds.
        // In the Tween Engine, repeat(-1, 0) loops it forever with no pause.
        Timeline.createSequence().beginSequence().
                push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7f)
                        .target(0.9f, 0.9f).ease(Linear.INOUT)).
                push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7f)
                        .target(1, 1).ease(Linear.INOUT)).
                end().repeat(-1, 0).start(scene.tweenManager);
    }
}
