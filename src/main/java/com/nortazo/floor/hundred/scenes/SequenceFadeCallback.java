/*
 * Runs when SequenceButtonListener's door timeline ends. It hands the arrow to the stage, starts a
 * 2-second ALPHA tween to 1.0 that ends in SequenceIdleCallback, and attaches
 * SequenceArrowClickListener. It also loops a SCALE pulse to 0.9 and back to 1.0, 0.7 seconds each
 * way, with repeat(-1, 0), for as long as tweenManager is updated. Unlike ColorFadeCallback, it
 * holds the scene directly.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class SequenceFadeCallback implements TweenCallback {
    final SequenceScene scene;
    
    SequenceFadeCallback(final SequenceScene scene) {
        this.scene = scene;
    }
    
    @Override
    public final void onEvent(final int n, final BaseTween<?> baseTween) {
        final SequenceScene scene = this.scene;
        scene.stage.a(scene.arrow);
        scene.arrow.a(1.0f, 1.0f, 1.0f, 0.0f);
        ((Timeline)((Timeline)Timeline.createSequence().beginSequence().push(Tween.to((Object)scene.arrow, ActorAccessor.ALPHA, 2.0f).target(1.0f).ease(Linear.INOUT)).end()).setCallback(new SequenceIdleCallback(scene))).start(scene.tweenManager);
        scene.arrow.a(new SequenceArrowClickListener(scene));
        scene.arrow.g();
        ((Timeline)Timeline.createSequence().beginSequence().push(Tween.to((Object)scene.arrow, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to((Object)scene.arrow, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeat(-1, 0.0f)).start(scene.tweenManager);
    }
}
