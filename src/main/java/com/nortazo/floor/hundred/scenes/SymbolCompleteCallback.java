/*
 * When fired, plays the door sound and opens both door halves of SymbolScene by tweening SCALE to
 * (0, 1) in parallel over 1.2 s. On completion it passes itself to SymbolArrowRevealCallback,
 * which reads the scene through it.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class SymbolCompleteCallback implements TweenCallback {
    final SymbolScene scene;

    SymbolCompleteCallback(SymbolScene symbolScene) {
	this.scene = symbolScene;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> baseTween) {
	SoundManager.getInstance().playDoorOpen();
	((Timeline) Timeline.createSequence().beginParallel().push(Tween.to(this.scene.slotActors[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).push(Tween.to(this.scene.slotActors[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).end().setCallback(new SymbolArrowRevealCallback(this))).start(this.scene.tweenManager);
    }
}
