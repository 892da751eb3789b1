/*
 * Last step of the hand puzzle, run once SymbolsSolvedCallback's door tweens end. It passes the
 * arrow to stage.a and fades the arrow in, attaches HandSceneExitListener to it, and starts a
 * scale pulse of 0.9 then 1.0, 0.7 s each, repeated with no limit.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class FinalFadeCallback implements TweenCallback {

  private final SymbolsSolvedCallback parent;

  FinalFadeCallback(SymbolsSolvedCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onEvent(int eventType, BaseTween<?> source) {
    HandPuzzleScene scene = parent.scene;
    scene.stage.a(scene.arrow);
    scene.arrow.a(1.0f, 1.0f, 1.0f, 0.0f);
    // The fade takes 2 s to reach alpha 1, and HandSceneIdleCallback fires at its end; the pulse
    // below starts in the same call and runs alongside the fade.
    Timeline.createSequence()
        .beginSequence()
        .push(Tween.to(scene.arrow, ActorAccessor.ALPHA, 2.0f).target(1.0f).ease(Linear.INOUT))
        .end()
        .setCallback(new HandSceneIdleCallback(scene))
        .start(scene.tweenManager);
    // Attached now, while the fade is still running, rather than from the idle callback.
    scene.arrow.a(new HandSceneExitListener(scene));
    scene.arrow.g();
    // Pulse the arrow endlessly
    Timeline.createSequence()
        .beginSequence()
        .push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT))
        .push(Tween.to(scene.arrow, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT))
        .end()
        .repeat(-1, 0)
        .start(scene.tweenManager);
  }
}
