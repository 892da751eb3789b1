/*
 * Runs when the tiles' vanish timeline in ToggleGridScene ends. It plays the door sound, squeezes
 * both door halves to zero width in parallel over 1.2 seconds, and then chains
 * ArrowRevealCallback4, handing it this callback so it can reach the scene.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class DoorsOpenCallback3 implements TweenCallback {
  final ToggleGridScene scene;

  DoorsOpenCallback3(ToggleGridScene scene) {
    this.scene = scene;
  }

  @Override
  public void onEvent(int i, BaseTween<?> baseTween) {
    SoundManager.getInstance().playDoorOpen();
    // Only x scale goes to 0 while y stays 1. buildScene puts the left door's origin at its left
    // edge and the right door's at its right edge, so each half collapses toward its own side.
    Timeline.createSequence()
            .beginParallel()
            .push(Tween.to(scene.doorActors[0], ActorAccessor.SCALE, 1.2f)
                    .target(0, 1.0f)
                    .ease(Linear.INOUT))
            .push(Tween.to(scene.doorActors[1], ActorAccessor.SCALE, 1.2f)
                    .target(0, 1.0f)
                    .ease(Linear.INOUT))
            .end()
            .setCallback(new ArrowRevealCallback4(this))
            .start(scene.tweenManager);
  }
}
