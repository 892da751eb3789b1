/*
 * Last step of RotatePanelScene's win chain, run when its door-opening timeline ends. It fades the
 * exit arrow in over 2 seconds, attaches PanelNextListener and starts an endless scale pulse,
 * matching ArrowRevealCallback4 for the other scene.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class PanelArrowRevealCallback implements TweenCallback {
  final PanelsOpenCallback openCallback;

  PanelArrowRevealCallback(PanelsOpenCallback openCallback) {
    this.openCallback = openCallback;
  }

  @Override
  public void onEvent(int i, BaseTween<?> baseTween) {
    // PanelsOpenCallback keeps the scene, so it is read through that callback.
    RotatePanelScene scene = openCallback.scene;
    scene.stage.a(scene.arrowActor);
    // Alpha 0 is the start value for the fade to full opacity that follows.
    scene.arrowActor.setColor(1.0f, 1.0f, 1.0f, 0.0f);
    Timeline.createSequence()
            .beginSequence()
            .push(Tween.to(scene.arrowActor, ActorAccessor.ALPHA, 2.0f)
                    .target(1.0f)
                    .ease(Linear.INOUT))
            .end()
            .setCallback(new PanelFadeCallback(scene))
            .start(scene.tweenManager);
    // Clicks are accepted from this moment on, even during the fade.
    scene.arrowActor.addListener(new PanelNextListener(scene));
    scene.arrowActor.getY();
    // Pulse of 1.4 s per cycle, 0.7 s down to scale 0.9 and 0.7 s back to 1, repeated forever
    // because of -1.
    Timeline.createSequence()
            .beginSequence()
            .push(Tween.to(scene.arrowActor, ActorAccessor.SCALE, 0.7f)
                    .target(0.9f, 0.9f)
                    .ease(Linear.INOUT))
            .push(Tween.to(scene.arrowActor, ActorAccessor.SCALE, 0.7f)
                    .target(1.0f, 1.0f)
                    .ease(Linear.INOUT))
            .end()
            .repeat(-1, 0.0f)
            .start(scene.tweenManager);
  }
}
