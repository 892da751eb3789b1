/*
 * Finishes the SwitchPuzzleScreen door sequence by bringing in the exit arrow. The arrow fades
 * from transparent to opaque over 2 seconds and gains a SwitchExitListener. It then pulses between
 * scale 0.9 and 1 every 1.4 seconds with no end. The screen is reached through the
 * DoorsOpenCallback2 that created this callback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class DoorsRevealCallback implements TweenCallback {
   final DoorsOpenCallback2 owner;

   DoorsRevealCallback(DoorsOpenCallback2 callback) {
      this.owner = callback;
   }

   @Override
   public final void onEvent(int type, BaseTween tween) {
      this.owner.owner.stage.a(this.owner.owner.arrow);
      // Alpha is set to 0 first so the fade starts from invisible rather than jumping from full
      // opacity.
      this.owner.owner.arrow.setColor(1.0F, 1.0F, 1.0F, 0.0F);
      ((Timeline)Timeline.createSequence().beginSequence().push(Tween.to(this.owner.owner.arrow, ActorAccessor.ALPHA, 2.0F).target(1.0F).ease(Linear.INOUT))).end().setCallback(new SwitchIdleCallback(this.owner.owner)).start(this.owner.owner.tweenManager);
      // Attached only now, so the arrow cannot be tapped before the doors have opened.
      this.owner.owner.arrow.addListener(new SwitchExitListener(this.owner.owner));
      this.owner.owner.arrow.getY();
      ((Timeline)Timeline.createSequence().beginSequence().push(Tween.to(this.owner.owner.arrow, ActorAccessor.SCALE, 0.7F).target(0.9F, 0.9F).ease(Linear.INOUT)).push(Tween.to(this.owner.owner.arrow, ActorAccessor.SCALE, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().repeat(-1, 0.0F)).start(this.owner.owner.tweenManager);
   }
}
