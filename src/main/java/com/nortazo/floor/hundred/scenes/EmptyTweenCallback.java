/*
 * Tween callback whose onEvent does nothing; FadeInCallback3 sets it on the arrow's fade-in
 * timeline, so the end of that fade triggers nothing further.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class EmptyTweenCallback
  implements TweenCallback
{
  final DoorSequenceScene scene;
  
  EmptyTweenCallback(DoorSequenceScene scene)
  {
    this.scene = scene;
  }
  
  @Override
  public final void onEvent(int type, BaseTween source) {}
}
