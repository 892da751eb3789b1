/*
 * Runs once PuzzleScene's door tweens complete. It passes the arrow to stage.a and calls a(1, 1,
 * 1, 0) on it. It then fades the arrow's ALPHA to 1 over 2 seconds ending in PuzzleIdleCallback,
 * gives it a PuzzleNextListener and starts an endless 1.4-second SCALE pulse between 0.9 and 1.0,
 * all on the scene's tweenManager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class PuzzleFadeCallback implements TweenCallback {
   final PuzzleScene scene;

   PuzzleFadeCallback(final PuzzleScene scene) {
      this.scene = scene;
   }

   @Override
   public final void onEvent(int type, BaseTween source) {
      PuzzleScene current = this.scene;
      current.stage.a(current.arrow);
      current.arrow.a(1.0F, 1.0F, 1.0F, 0.0F);
      Timeline.createSequence().beginSequence().push(Tween.to(current.arrow, ActorAccessor.ALPHA, 2.0F).target(1.0F).ease(Linear.INOUT)).end().setCallback(new PuzzleIdleCallback(current)).start(current.tweenManager);
      current.arrow.a(new PuzzleNextListener(current));
      current.arrow.g();
      Timeline.createSequence().beginSequence().push(Tween.to(current.arrow, ActorAccessor.SCALE, 0.7F).target(0.9F, 0.9F).ease(Linear.INOUT)).push(Tween.to(current.arrow, ActorAccessor.SCALE, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().repeat(-1, 0.0F).start(current.tweenManager);
   }
}
