/*
 * Runs when both door slots finish their opening tween in TiltPuzzleScene. It brings the arrow
 * onto the stage and fades it over two seconds toward alpha 1.0, with EmptyCallback2 at the end.
 * It also attaches ExitClickListener2 and starts an endless pulse, all on the scene's
 * tweenManager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class RevealCallback implements TweenCallback {
    final TiltPuzzleScene scene;

    RevealCallback(TiltPuzzleScene sceneInput) {
        this.scene = sceneInput;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        TiltPuzzleScene scene = this.scene;
        scene.stage.a(scene.arrow);
        scene.arrow.a(1.0f, 1.0f, 1.0f, 0.0f);
        Timeline.createSequence()
                .beginSequence()
                .push(Tween.to(scene.arrow, ActorAccessor.ALPHA, 2.0f)
                        .target(1.0f)
                        .ease(Linear.INOUT))
                .end()
                .setCallback(new EmptyCallback2(scene))
                .start(scene.tweenManager);
        scene.arrow.a(new ExitClickListener2(scene));
        scene.arrow.g();
        // One pulse shrinks the arrow to 0.9 in 0.7 s and grows it back to 1.0 in 0.7 s;
        // repeat(-1, 0) restarts it with no delay.
        Timeline.createSequence()
                .beginSequence()
                .push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7f)
                        .target(0.9f, 0.9f)
                        .ease(Linear.INOUT))
                .push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7f)
                        .target(1.0f, 1.0f)
                        .ease(Linear.INOUT))
                .end()
                .repeat(-1, 0.0f)
                .start(scene.tweenManager);
    }
}
