/*
 * Runs when a DialPuzzleScene's door halves finish shrinking, and brings in the exit arrow with a
 * tap listener. Two timelines start on the scene's tweenManager: a 2 s fade to full alpha that
 * ends in SceneFadeCallback2, and an endless pulse.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class FadeInPulseCallback implements TweenCallback {
    final PieceFadeCallback parent;


    FadeInPulseCallback(final PieceFadeCallback parent) {
        this.parent = parent;
    }


    @Override
    public void onEvent(int type, BaseTween source) {
        // The scene is reached through the PieceFadeCallback that created this callback.
        DialPuzzleScene scene = this.parent.scene;
        scene.stage.a(scene.arrowImage);
        scene.arrowImage.a(1.0F, 1.0F, 1.0F, 0.0F);
        Timeline.createSequence().beginSequence().push(Tween.to(scene.arrowImage, ActorAccessor.ALPHA, 2.0F).target(1.0F).ease(Linear.INOUT))
                .end().setCallback(new SceneFadeCallback2(scene)).start(scene.tweenManager);
        // SceneExitListener is attached here, so the arrow answers taps while it is still fading
        // in.
        scene.arrowImage.a(new SceneExitListener(scene));
        scene.arrowImage.g();
        // Scales to 0.9 and back to 1.0 over 0.7 s each, so one pulse lasts 1.4 s. repeat(-1)
        // keeps it going with no pause.
        Timeline.createSequence()
                .beginSequence()
                .push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7F).target(0.9F, 0.9F).ease(Linear.INOUT))
                .push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT))
                .end().repeat(-1, 0.0F).start(scene.tweenManager);
    }
}
