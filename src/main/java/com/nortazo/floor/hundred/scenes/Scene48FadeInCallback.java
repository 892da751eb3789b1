/*
 * Runs after both door halves have finished opening, and reaches the scene through the win and
 * check callbacks that built it. The arrow starts fully transparent and fades in over 2 s. At the
 * same time it pulses between 0.9 and 1.0 scale, 0.7 s each way, and Scene48ExitListener is
 * attached straight away.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

/**
 * Adds the exit arrow once the doors are open and fades it in.
 */
final class Scene48FadeInCallback implements TweenCallback {
    final Scene48WinCallback winCallback;

    Scene48FadeInCallback(Scene48WinCallback callback) {
        winCallback = callback;
    }

    @Override
    public void onEvent(int type, BaseTween source) {
        final Scene48 s = winCallback.checkCallback.buttonListener.scene;
        s.stage.addActor(s.arrowImage);
        // Alpha is set to 0 before the fade starts, so the arrow never appears at full opacity
        // first.
        s.arrowImage.setColor(1f, 1f, 1f, 0f);

        Timeline.createSequence()
            .beginSequence()
            .push(Tween.to(s.arrowImage, ActorAccessor.ALPHA, 2f).target(1f).ease(Linear.INOUT))
            .end()
            .setCallback(
                new Scene48NoopCallback(s))
            .start(s.tweenManager);
        s.arrowImage.addListener(new Scene48ExitListener(s));
        s.arrowImage.getY();

        // repeat(-1, 0) loops the shrink-and-grow pair forever, with no gap between cycles.
        Timeline.createSequence()
            .beginSequence()
            .push(Tween.to(s.arrowImage, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT))
            .push(Tween.to(s.arrowImage, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT))
            .end()
            .repeat(-1, 0f)
            .start(s.tweenManager);
    }
}
