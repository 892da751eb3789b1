/*
 * Keeps a LetterScene and does nothing when fired; LetterFadeCallback sets it on the arrow's
 * 2-second fade.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class LetterIdleCallback implements TweenCallback {
   final LetterScene scene;

   LetterIdleCallback(final LetterScene scene) {
      this.scene = scene;
   }

   @Override
   public final void onEvent(int type, BaseTween source) {
   }
}
