/*
 * Runs once the SwitchPuzzleScreen switches have faded out. It plays the door sound and opens both
 * doors, then passes itself to DoorsRevealCallback, which reaches the screen through it.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class DoorsOpenCallback2 implements TweenCallback {
   final SwitchPuzzleScreen owner;

   DoorsOpenCallback2(SwitchPuzzleScreen screen) {
      this.owner = screen;
   }

   @Override
   public final void onEvent(int type, BaseTween tween) {
      // Scaling x to 0 collapses each door toward its origin over 1.2 seconds: the left edge for
      // door 0 and the right edge for door 1.
      SoundManager.getInstance().playDoorOpen();
      ((Timeline)((Timeline)((Timeline)Timeline.createSequence().beginParallel().push(Tween.to(this.owner.doors[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT))).push(Tween.to(this.owner.doors[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT))).end().setCallback(new DoorsRevealCallback(this))).start(this.owner.tweenManager);
   }
}
