/*
 * Runs when StarTouchListener's door-half tweens finish. It hands PortaScene's arrow to stage.a,
 * fades it in over 2 seconds with PortaIdleCallback at the end, attaches a PortaExitListener, and
 * starts an endless 1.4-second scale pulse.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class DoorOpenCallback3 implements TweenCallback {
    final PortaScene scene;

    DoorOpenCallback3(PortaScene scene) {
        this.scene = scene;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        scene.stage.a(scene.arrow);
        // The 2-second ALPHA tween below targets 1 from the values set here.
        scene.arrow.a(1, 1, 1, 0);
        Timeline.createSequence().beginSequence().
                push(Tween.to(scene.arrow, ActorAccessor.ALPHA, 2)
                        .target(1).ease(Linear.INOUT))
                .end().setCallback(new PortaIdleCallback(scene)).start(scene.tweenManager);
        scene.arrow.a(new PortaExitListener(scene));
        scene.arrow.g();

        // The scale goes to 0.9 and back to 1 in 0.7 seconds each; repeat(-1, 0) repeats this
        // indefinitely with no delay.
        Timeline.createSequence().beginSequence().
                push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7f)
                        .target(0.9f, 0.9f).ease(Linear.INOUT)).
                push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7f)
                        .target(1, 1).ease(Linear.INOUT)).
                end().repeat(-1, 0).start(scene.tweenManager);
    }
}
