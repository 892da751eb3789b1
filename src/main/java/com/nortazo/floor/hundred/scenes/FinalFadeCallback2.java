/*
 * Runs when the door-opening timeline started by DigitButtonListener ends. It passes the scene's
 * arrow image to stage.a, calls arrowImage.a(1, 1, 1, 0), fades ALPHA to 1 over 2 s, hands a new
 * NextLevelListener2 to arrowImage.a and starts an endless scale pulse on the arrow.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class FinalFadeCallback2 implements TweenCallback {
    final DigitButtonListener listener;

    FinalFadeCallback2(DigitButtonListener digitButtonListener) {
        this.listener = digitButtonListener;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> baseTween) {
        this.listener.scene.stage.a(this.listener.scene.arrowImage);
        this.listener.scene.arrowImage.a(1.0f, 1.0f, 1.0f, 0.0f);
        Timeline.createSequence().beginSequence().push(Tween.to(this.listener.scene.arrowImage, ActorAccessor.ALPHA, 2.0f).target(1.0f).ease(Linear.INOUT)).end().setCallback(new EmptyTweenCallback2(this.listener.scene)).start(this.listener.scene.tweenManager);
        this.listener.scene.arrowImage.a(new NextLevelListener2(this.listener.scene));
        this.listener.scene.arrowImage.g();
        // 0.9 scale in 0.7 s and back to 1.0 in 0.7 s, repeated forever with no delay, the same
        // 1.4 s cycle as the pulse button.
        Timeline.createSequence().beginSequence().push(Tween.to(this.listener.scene.arrowImage, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(this.listener.scene.arrowImage, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeat(-1, 0.0f).start(this.listener.scene.tweenManager);
    }
}
