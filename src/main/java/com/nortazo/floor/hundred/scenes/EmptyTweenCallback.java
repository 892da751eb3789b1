package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Completion callback for the arrow fade-in. It ignores every event.
 */
final class EmptyTweenCallback
  implements TweenCallback
{
  final DoorSequenceScene scene;
  
  EmptyTweenCallback(DoorSequenceScene paramDoorSequenceScene)
  {
    this.scene = paramDoorSequenceScene;
  }
  
  @Override
  public final void onEvent(int paramInt, BaseTween paramBaseTween) {}
}
