/*
 * Tween callback given to the arrow fade-in timeline of ToggleGridScene; its onEvent does nothing,
 * so the end of the fade starts no further step.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ArrowFadeCallback implements TweenCallback {
  final ToggleGridScene scene;

  ArrowFadeCallback(ToggleGridScene scene) {
    this.scene = scene;
  }

  @Override
  public void onEvent(int i, BaseTween<?> baseTween) {
  }
}
