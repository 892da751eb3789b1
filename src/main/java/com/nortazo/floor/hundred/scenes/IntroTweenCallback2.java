/*
 * When the tween engine fires it, passes Scene49's arrow to stage.a, sets the arrow to white with
 * alpha 0 and fades ALPHA to 1 over 2 s. It then adds a Scene49ExitListener and starts an endless
 * 0.9–1.0 scale pulse.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class IntroTweenCallback2 implements TweenCallback {
    final Scene49 scene;

    IntroTweenCallback2(Scene49 scene49) {
        this.scene = scene49;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> baseTween) {
        Scene49 scene49 = this.scene;
        scene49.stage.a(scene49.arrowImage);
        scene49.arrowImage.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        // The fade relies on the alpha of 0 set just above; otherwise it would start from whatever
        // alpha the arrow already had.
        Timeline.createSequence().beginSequence().push(Tween.to(scene49.arrowImage, ActorAccessor.ALPHA, 2.0f).target(1.0f).ease(Linear.INOUT)).end().setCallback(new Scene49NoopCallback(scene49)).start(scene49.tweenManager);
        scene49.arrowImage.addListener(new Scene49ExitListener(scene49));
        scene49.arrowImage.getY();
        Timeline.createSequence().beginSequence().push(Tween.to(scene49.arrowImage, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(scene49.arrowImage, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeat(-1, 0.0f).start(scene49.tweenManager);
    }
}
