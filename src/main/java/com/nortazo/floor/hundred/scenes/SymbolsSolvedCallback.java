/*
 * Runs after the six symbols have grown and faded. It calls a() on each symbol, plays the door
 * sound, and scales both door panels to (0, 1) together over 1.2 s; it then passes itself to
 * FinalFadeCallback, which reads scene from it.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class SymbolsSolvedCallback implements TweenCallback {

  /**
   * Package-visible so that FinalFadeCallback can reach the scene through its parent.
   */
  final HandPuzzleScene scene;

  SymbolsSolvedCallback(HandPuzzleScene scene) {
    this.scene = scene;
  }

  @Override
  public void onEvent(int eventType, BaseTween<?> source) {
    for (int k = 0; k < scene.symbols.length; k++) {
      scene.symbols[k].a();
    }
    SoundManager.getInstance().playDoorOpen();
    Timeline.createSequence()
        .beginParallel()
        .push(Tween.to(scene.doorPanels[0], ActorAccessor.SCALE, 1.2f).target(0, 1).ease(Linear.INOUT))
        .push(Tween.to(scene.doorPanels[1], ActorAccessor.SCALE, 1.2f).target(0, 1).ease(Linear.INOUT))
        .end()
        .setCallback(new FinalFadeCallback(this))
        .start(scene.tweenManager);
  }
}
