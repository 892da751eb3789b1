/*
 * Tween callback built around a SpinClickListener. When fired, it plays the door-open sound and
 * squashes the scene's first two slotActors in parallel. Each slot actor's SCALE goes to 0 on the
 * first value and 1 on the second over 1.2 seconds, after which a Scene50IntroCallback built from
 * this object runs.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class ResetDoorsCallback
  implements TweenCallback
{
  final SpinClickListener listener;
  
  ResetDoorsCallback(SpinClickListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void onEvent(int type, BaseTween source)
  {
    SoundManager.getInstance().playDoorOpen();
    // Only slotActors[0] and [1] are animated, so the array needs at least two entries.
    Timeline.createSequence().beginParallel().push(Tween.to(this.listener.scene.slotActors[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).push(Tween.to(this.listener.scene.slotActors[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).end().setCallback(new Scene50IntroCallback(this)).start(this.listener.scene.tweenManager);
  }
}
