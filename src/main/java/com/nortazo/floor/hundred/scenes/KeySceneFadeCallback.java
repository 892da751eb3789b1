/*
 * Runs when KeyRopeScene's door halves finish shrinking, and brings in the exit arrow with
 * KeySceneExitListener. Two timelines start on the scene's tweenManager: a 2 s fade to full alpha
 * that ends in KeySceneNoOpCallback, and an endless pulse.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class KeySceneFadeCallback implements TweenCallback {
    final PieceTapListener parent;


    KeySceneFadeCallback(final PieceTapListener parent) {
        this.parent = parent;
    }


    @Override
    public void onEvent(int type, BaseTween source) {
        // The scene is reached through the PieceTapListener that started the door tween.
        KeyRopeScene scene = parent.scene;
        scene.stage.a(scene.arrowImage);
        scene.arrowImage.a(1.0F, 1.0F, 1.0F, 0.0F);
        Timeline.createSequence().beginSequence().push(Tween.to(scene.arrowImage, ActorAccessor.ALPHA, 2.0F).target(1.0F).ease(Linear.INOUT))
                .end().setCallback(new KeySceneNoOpCallback(scene)).start(scene.tweenManager);
        scene.arrowImage.a(new KeySceneExitListener(scene));
        scene.arrowImage.g();
        // Scales to 0.9 and back to 1.0 over 0.7 s each, a 1.4 s pulse that repeat(-1) keeps
        // going.
        Timeline.createSequence()
                .beginSequence()
                .push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7F).target(0.9F, 0.9F).ease(Linear.INOUT))
                .push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT))
                .end().repeat(-1, 0.0F).start(scene.tweenManager);
    }
}
