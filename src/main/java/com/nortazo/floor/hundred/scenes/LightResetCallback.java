/*
 * Runs when a light's flash timeline ends and clears that light's entry in litFlags, which closes
 * the window in which the light counts toward solving the puzzle.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class LightResetCallback implements TweenCallback {

  private final LightClickListener parent;
  private final int index;

  LightResetCallback(LightClickListener parent, int index) {
    this.parent = parent;
    this.index = index;
  }

  @Override
  public void onEvent(int eventType, BaseTween<?> source) {
    parent.scene.litFlags[index] = false;
  }
}
