/*
 * Runs when the tween it is attached to ends, and brings the FlipPuzzleScreen arrow into play. It
 * hands the arrow to stage.a, starts a 2 s ALPHA tween to 1 that ends in FlipIdleCallback,
 * attaches FlipExitListener, and starts an endless scale pulse. Every tween here is started on
 * that screen's own tween manager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class IntroTweenCallback implements TweenCallback {
    final FlipClickListener scene;

    IntroTweenCallback(FlipClickListener flipclicklistener) {
        this.scene = flipclicklistener;
    }

    @Override
    public final void onEvent(int i, BaseTween baseTween) {
        FlipPuzzleScreen flipPuzzleScreen = this.scene.owner;
        com.badlogic.gdx.f.a.j stage = flipPuzzleScreen.stage;
        com.badlogic.gdx.f.a.b.a arrow = flipPuzzleScreen.arrow;
        stage.a(arrow);
        arrow.a(1.0f, 1.0f, 1.0f, 0.0f);
        // Fade the arrow in
        Timeline.createSequence().beginSequence().push(Tween.to(arrow, ActorAccessor.ALPHA, 2.0F).target(1.0F).ease(Linear.INOUT)).end().setCallback(new FlipIdleCallback(flipPuzzleScreen)).start(flipPuzzleScreen.tweenManager);
        // FlipExitListener is passed to arrow.a straight away, while the fade is still running,
        // rather than from FlipIdleCallback.
        arrow.a(new FlipExitListener(flipPuzzleScreen));
        arrow.g();
        // Pulse the arrow forever
        Timeline.createSequence().beginSequence().push(Tween.to(arrow, ActorAccessor.SCALE, 0.7F).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(arrow, ActorAccessor.SCALE, 0.7F).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeat(-1, 0.0f).start(flipPuzzleScreen.tweenManager);
    }
}
