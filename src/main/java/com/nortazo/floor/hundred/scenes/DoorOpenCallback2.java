/*
 * Runs when the light puzzle's finale timeline ends. It plays the door sound, scales both door
 * panels of LightPuzzleScene to (0, 1) together over 1.2 s, and then hands on to
 * DoorOpenedCallback, which reaches the scene again through this object.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class DoorOpenCallback2 implements TweenCallback {

  /**
   * Package-visible so that DoorOpenedCallback can read the scene through its parent.
   */
  final LightPuzzleScene scene;

  DoorOpenCallback2(LightPuzzleScene scene) {
    this.scene = scene;
  }

  @Override
  public void onEvent(int eventType, BaseTween<?> source) {
    SoundManager.getInstance().playDoorOpen();
    Timeline.createSequence()
        .beginParallel()
        .push(Tween.to(scene.doorPanels[0], ActorAccessor.SCALE, 1.2f).target(0, 1).ease(Linear.INOUT))
        .push(Tween.to(scene.doorPanels[1], ActorAccessor.SCALE, 1.2f).target(0, 1).ease(Linear.INOUT))
        .end()
        .setCallback(new DoorOpenedCallback(this))
        .start(scene.tweenManager);
  }
}
