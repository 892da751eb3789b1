/*
 * Fires when the wrong-tap pulse in FlipClickListener ends and restarts the number reveal on its
 * screen with a freshly shuffled order.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ResetCallback implements TweenCallback {
   final FlipClickListener owner;

   ResetCallback(FlipClickListener listener) {
      this.owner = listener;
   }

   @Override
   public final void onEvent(int type, BaseTween tween) {
      this.owner.owner.startReveal();
   }
}
