/*
 * Tween callback tied to a BoxScene whose onEvent does nothing, so firing it adds no behaviour.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class BoxEmptyCallback
  implements TweenCallback
{
  final BoxScene scene;
  
  BoxEmptyCallback(BoxScene scene)
  {
    this.scene = scene;
  }
  
  @Override
  public final void onEvent(int type, BaseTween source) {}
}
