/*
 * Runs when the door timeline started by PortaFadeCallback completes, reaching BallPuzzleScene
 * through owner.owner.scene. It passes arrowImage to scene.stage.a and tweens its ALPHA to 1 over
 * 2 s. It then attaches LevelExitListener2 and starts a scale pulse, all on the scene's shared
 * tweenManager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class ArrowRevealCallback5 implements TweenCallback {
    final PortaFadeCallback owner;

    ArrowRevealCallback5(final PortaFadeCallback owner) {
        this.owner = owner;
    }

    public final void onEvent(final int type, final BaseTween baseTween) {
        final BallPuzzleScene scene = this.owner.owner.scene;
        scene.stage.a(scene.arrowImage);
        scene.arrowImage.a(1.0f, 1.0f, 1.0f, 0.0f);
        Timeline.createSequence().beginSequence().push(Tween.to(scene.arrowImage, ActorAccessor.ALPHA, 2.0f).target(1.0f).ease(Linear.INOUT)).end().setCallback(new SceneTweenCallback(scene)).start(scene.tweenManager);
        scene.arrowImage.a(new LevelExitListener2(scene));
        scene.arrowImage.g();
        // repeat(-1, 0) repeats forever with no delay. Each cycle scales to 0.9 in 0.7 s and back
        // to 1.0 in 0.7 s, so one pulse takes 1.4 s.
        Timeline.createSequence().beginSequence().push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeat(-1, 0.0f).start(scene.tweenManager);
    }
}
