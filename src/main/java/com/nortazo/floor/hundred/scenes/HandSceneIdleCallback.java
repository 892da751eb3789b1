/*
 * Callback that FinalFadeCallback attaches to the arrow's 2 s fade-in timeline; its onEvent has an
 * empty body.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class HandSceneIdleCallback implements TweenCallback {

  private final HandPuzzleScene scene;

  HandSceneIdleCallback(HandPuzzleScene scene) {
    this.scene = scene;
  }

  @Override
  public void onEvent(int eventType, BaseTween<?> source) {
  }
}
