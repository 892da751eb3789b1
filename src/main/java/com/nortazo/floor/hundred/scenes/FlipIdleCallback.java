/*
 * Tween callback for FlipPuzzleScreen whose onEvent does nothing; it only keeps a reference to the
 * screen.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class FlipIdleCallback implements TweenCallback {
   final FlipPuzzleScreen owner;

   FlipIdleCallback(FlipPuzzleScreen screen) {
      this.owner = screen;
   }

   @Override
   public final void onEvent(int type, BaseTween tween) {
   }
}
