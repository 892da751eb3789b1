package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Sets carpetPending on holder.owner each time the tween engine fires this callback.
 */
final class ReadyCallback implements TweenCallback {
   final CarpetClick holder;

   ReadyCallback(final CarpetClick holder) {
      this.holder = holder;
   }

   @Override
   public final void onEvent(final int type, final BaseTween source) {
      this.holder.owner.carpetPending = true;
   }
}
