/*
 * Second stage of the slide win, run once the tiles finish fading. It plays the door sound and,
 * over 1.2 s in parallel, tweens both door images' scale to the values 0 and 1. It then chains
 * SlideFadeInCallback, which receives this object to reach the scene.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class SlideWinCallback implements TweenCallback {
    final SlidePuzzleScene scene;

    SlideWinCallback(SlidePuzzleScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onEvent(int type, BaseTween source) {
        SoundManager.getInstance().playDoorOpen();
        Timeline.createSequence().beginParallel().push(Tween.to(this.scene.doorImages[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).push(Tween.to(this.scene.doorImages[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).end().setCallback(new SlideFadeInCallback(this)).start(this.scene.tweenManager);
    }
}
