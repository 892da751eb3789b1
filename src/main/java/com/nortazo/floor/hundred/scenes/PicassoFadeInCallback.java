/*
 * Third step of the porta scene's win chain, run when the door leaves finish closing: it fades the
 * arrow in and makes it tappable. It reaches the scene through the reveal callback that created
 * it, and runs every tween on that scene's manager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class PicassoFadeInCallback implements TweenCallback {
    final PortaRevealCallback revealCallback;

    PicassoFadeInCallback(PortaRevealCallback revealCallback) {
        this.revealCallback = revealCallback;
    }

    @Override
    public void onEvent(int i, BaseTween<?> tween) {
        PortaPuzzleScene portaPuzzleScene = this.revealCallback.scene;
        portaPuzzleScene.stage.a(portaPuzzleScene.arrowImage);
        // Alpha is set to 0 so the 2 s fade-in that follows starts from invisible. When it ends,
        // IdleTweenCallback runs and does nothing.
        portaPuzzleScene.arrowImage.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        ((Timeline) ((Timeline) ((Timeline) Timeline.createSequence().beginSequence()
            .push(Tween.to(portaPuzzleScene.arrowImage, ActorAccessor.ALPHA, 2.0f).target(1.0f).ease(Linear.INOUT)))
            .end()).setCallback(new IdleTweenCallback(portaPuzzleScene)))
            .start(portaPuzzleScene.tweenManager);
        // The tap listener is attached at once, so the arrow works even before the fade is
        // complete.
        portaPuzzleScene.arrowImage.addListener(new PicassoTapListener(portaPuzzleScene));
        // The endless pulse that follows goes 0.7 s to 90% size, then 0.7 s back to 100%.
        // repeat(-1) loops it forever, at 1.4 s per cycle.
        portaPuzzleScene.arrowImage.getY();
        ((Timeline) ((Timeline) ((Timeline) Timeline.createSequence().beginSequence()
            .push(Tween.to(portaPuzzleScene.arrowImage, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT)))
            .push(Tween.to(portaPuzzleScene.arrowImage, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT)))
            .end()).repeat(-1, 0.0f).start(portaPuzzleScene.tweenManager);
    }
}
