/*
 * Tween callback, reached through a RingWinCallback, that brings the RingPuzzleScene's arrowImage
 * onto the stage. It runs a two-second linear ALPHA tween toward 1.0 that ends in
 * RingPuzzleNoopCallback, attaches a RingArrowClickListener and starts an endless scale pulse.
 * Both timelines run on the scene's tweenManager, so they advance only while that manager is
 * updated.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class IntroCallback implements TweenCallback {
    final RingWinCallback owner;

    IntroCallback(final RingWinCallback caller) {
        this.owner=caller;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        RingPuzzleScene scene = this.owner.scene;
        scene.stage.a(scene.arrowImage);
        scene.arrowImage.a(1.0f, 1.0f, 1.0f, 0.0f);
        Timeline.createSequence()
                .beginSequence()
                .push(Tween.to(scene.arrowImage, ActorAccessor.ALPHA, 2.0f).target(1.0f)
                        .ease(Linear.INOUT))
                .end().setCallback(new RingPuzzleNoopCallback(scene)).start(scene.tweenManager);
        scene.arrowImage.a(new RingArrowClickListener(scene));
        scene.arrowImage.g();
        // Each pulse shrinks to 0.9 and returns to 1.0 over 0.7 s each way, 1.4 s per cycle, and
        // repeat(-1, 0) loops it with no pause.
        Timeline.createSequence()
                .beginSequence()
                .push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7f)
                        .target(0.9f, 0.9f)
                        .ease(Linear.INOUT))
                .push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7f)
                        .target(1.0f, 1.0f)
                        .ease(Linear.INOUT)).end().repeat(
                        -1, 0.0f).start(scene.tweenManager);
    }
}
