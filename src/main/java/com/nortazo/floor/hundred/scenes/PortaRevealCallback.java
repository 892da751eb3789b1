/*
 * Second step of the porta scene's win chain, run when the solved tiles finish fading. It plays
 * the door sound and narrows both leaves to zero width over 1.2 s in parallel, keeping height at
 * 1. The origins set in the build make each leaf close toward its outer edge.
 * PicassoFadeInCallback runs once both are done.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class PortaRevealCallback implements TweenCallback {
    final PortaPuzzleScene scene;

    PortaRevealCallback(PortaPuzzleScene scene) {
        this.scene = scene;
    }

    @Override
    public void onEvent(int i, BaseTween<?> tween) {
        // Both leaf tweens share one parallel block, so the next callback fires only once, when
        // both have finished.
        SoundManager.getInstance().playDoorOpen();
        ((Timeline) ((Timeline) Timeline.createSequence().beginParallel()
            .push(Tween.to(this.scene.portaImages[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)))
            .push(Tween.to(this.scene.portaImages[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)))
            .end().setCallback(new PicassoFadeInCallback(this)).start(this.scene.tweenManager);
    }
}
