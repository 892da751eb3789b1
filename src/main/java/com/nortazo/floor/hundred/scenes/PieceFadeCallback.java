/*
 * Runs after DialPuzzleScene's digits finish fading. It plays the door sound, shrinks both door
 * halves in parallel, then hands off to FadeInPulseCallback, which reads the scene through this
 * object's scene field.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class PieceFadeCallback implements TweenCallback {

    final DialPuzzleScene scene;

    PieceFadeCallback(final DialPuzzleScene scene) {
        this.scene = scene;
    }


    @Override
    public void onEvent(int type, BaseTween source) {
        SoundManager.getInstance().playDoorOpen();
        // The target (0, 1) over 1.2 s takes each half's first SCALE value to zero while the
        // second stays at 1.
        Timeline.createSequence().beginParallel()
                .push(Tween.to(scene.pieceImages[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT))
                .push(Tween.to(scene.pieceImages[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT))
                .end().setCallback(new FadeInPulseCallback(this)).start(scene.tweenManager);
    }
}
