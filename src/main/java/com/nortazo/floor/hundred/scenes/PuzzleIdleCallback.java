/*
 * Keeps a PuzzleScene and does nothing when fired; PuzzleFadeCallback sets it on the arrow's
 * 2-second fade.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class PuzzleIdleCallback implements TweenCallback {
   final PuzzleScene scene;

   PuzzleIdleCallback(final PuzzleScene scene) {
      this.scene = scene;
   }

   @Override
   public final void onEvent(int type, BaseTween source) {
   }
}
