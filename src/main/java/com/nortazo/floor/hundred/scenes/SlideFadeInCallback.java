/*
 * Last stage of the slide win, run when the door tweens finish. It adds the exit arrow to the
 * stage, tweens its alpha to 1 over 2 s, attaches the listener that leaves the level and starts an
 * endless pulse. It reaches the scene through the previous step's scene field.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class SlideFadeInCallback implements TweenCallback {
    final SlideWinCallback previousStep;

    SlideFadeInCallback(SlideWinCallback previousStep) {
        this.previousStep = previousStep;
    }

    @Override
    public final void onEvent(int type, BaseTween source) {
        SlidePuzzleScene scene = this.previousStep.scene;
        scene.stage.a(scene.arrowImage);
        scene.arrowImage.a((float)1, (float)1, (float)1, 0.0F);
        Timeline.createSequence().beginSequence().push(Tween.to(scene.arrowImage, ActorAccessor.ALPHA, 2.0F).target(1.0F).ease(Linear.INOUT)).end().setCallback(new SlidePuzzleNoopCallback(scene)).start(scene.tweenManager);
        scene.arrowImage.a(new SlideArrowClickListener(scene));
        scene.arrowImage.g();
        // Pulse: the arrow scales to 0.9 and then back to 1.0 at 0.7 s each, a 1.4 s cycle,
        // repeated without end because a repeat count of -1 means infinite.
        Timeline.createSequence().beginSequence().push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7F).target(0.9F, 0.9F).ease(Linear.INOUT)).push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().repeat(-1, 0.0F).start(scene.tweenManager);
    }
}
