/*
 * Second step of the circle scene's win chain, run when the solved tiles finish fading. It plays
 * the door sound and narrows both leaves to zero width over 1.2 s in parallel, keeping height at
 * 1. Because of the origins set in the build, each leaf closes toward its outer edge. When both
 * leaves finish, CircleFadeInCallback runs.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class CircleRevealCallback implements TweenCallback {
    final CerchioRotateScene scene;

    CircleRevealCallback(CerchioRotateScene scene) {
        this.scene = scene;
    }

    @Override
    public void onEvent(int i, BaseTween<?> tween) {
        // Both tweens are pushed into one parallel block, so the callback fires once, after the
        // longer of the two, and they are equal here.
        SoundManager.getInstance().playDoorOpen();
        ((Timeline) ((Timeline) Timeline.createSequence().beginParallel()
            .push(Tween.to(this.scene.portaImages[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)))
            .push(Tween.to(this.scene.portaImages[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)))
            .end().setCallback(new CircleFadeInCallback(this)).start(this.scene.tweenManager);
    }
}
