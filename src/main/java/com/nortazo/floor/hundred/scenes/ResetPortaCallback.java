/*
 * Tween callback that SequenceButtonListener3 sets on its button-vanish timeline. When fired, it
 * plays the door-open sound and squashes both doorImages in parallel, SCALE to 0 on the first
 * value and 1 on the second over 1.2 seconds.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class ResetPortaCallback
  implements TweenCallback
{
  final SequenceButtonListener3 listener;
  
  ResetPortaCallback(SequenceButtonListener3 listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void onEvent(int type, BaseTween source)
  {
    SoundManager.getInstance().playDoorOpen();
    // FadeInCallback3 receives this object and reaches the scene through listener.scene.
    Timeline.createSequence().beginParallel().push(Tween.to(this.listener.scene.doorImages[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).push(Tween.to(this.listener.scene.doorImages[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).end().setCallback(new FadeInCallback3(this)).start(this.listener.scene.tweenManager);
  }
}
