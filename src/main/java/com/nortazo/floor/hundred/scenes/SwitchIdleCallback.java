/*
 * Callback set when the SwitchPuzzleScreen arrow finishes fading in; its onEvent does nothing and
 * it only keeps the screen reference.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SwitchIdleCallback implements TweenCallback {
   final SwitchPuzzleScreen owner;

   SwitchIdleCallback(SwitchPuzzleScreen screen) {
      this.owner = screen;
   }

   @Override
   public final void onEvent(int type, BaseTween tween) {
   }
}
