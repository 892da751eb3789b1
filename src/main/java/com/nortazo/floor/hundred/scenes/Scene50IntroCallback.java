/*
 * Runs when a timeline ends and reaches its ButtonScene through the ResetDoorsCallback it was
 * given and that callback's listener. The arrow is made transparent and faded to full alpha over 2
 * s, with Level27FadeListener called when the fade ends. A SceneArrowClickListener is attached at
 * once, and the arrow pulses between 0.9 and 1.0 scale, 0.7 s each way, with no end.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

/**
 * Callback: adds the exit arrow and fades it in.
 */
final class Scene50IntroCallback implements TweenCallback {
    final ResetDoorsCallback owner;

    Scene50IntroCallback(ResetDoorsCallback callback) {
        owner = callback;
    }

    @Override
    public void onEvent(int type, BaseTween source) {
        final ButtonScene s = owner.listener.scene;
        s.stage.addActor(s.arrowActor);
        // Alpha is set to 0 before the fade is queued, so the arrow is never drawn opaque first.
        s.arrowActor.setColor(1f, 1f, 1f, 0f);

        Timeline.createSequence()
            .beginSequence()
            .push(Tween.to(s.arrowActor, ActorAccessor.ALPHA, 2f).target(1f).ease(Linear.INOUT))
            .end()
            .setCallback(
                new Level27FadeListener(s))
            .start(s.tweenManager);
        s.arrowActor.addListener(new SceneArrowClickListener(s));
        s.arrowActor.getY();

        // repeat(-1, 0) loops the shrink-and-grow pair forever, with no delay between cycles.
        Timeline.createSequence()
            .beginSequence()
            .push(Tween.to(s.arrowActor, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT))
            .push(Tween.to(s.arrowActor, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT))
            .end()
            .repeat(-1, 0f)
            .start(s.tweenManager);
    }
}
