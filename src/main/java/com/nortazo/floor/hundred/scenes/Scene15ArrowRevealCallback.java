package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

/**

   * Callback al termine dell'apertura della porta:

   * mostra la freccia con una dissolvenza e la fa pulsare.

   */

  final class Scene15ArrowRevealCallback implements TweenCallback {
  	final Scene15Screen scene;
  	 Scene15ArrowRevealCallback(Scene15Screen scene) { this.scene = scene; }
      /**
       * Runs when both door leaves finish. The arrow enters the stage only now and cannot be
       * clicked before.
       */
      @Override
      public void onEvent(int type, BaseTween<?> source) {
          // Aggiungi e rendi visibile la freccia
            Scene15Screen s = this.scene;
          s.stage.addActor(s.arrow);
          // Alpha is 0 before the first draw, so the 2 s fade starts from invisible.
          s.arrow.setColor(1, 1, 1, 0);  // parte trasparente

          // Fade-in della freccia
          Timeline.createSequence()
              .beginSequence()
                  .push(Tween.to(s.arrow, ActorAccessor.ALPHA, 2f)
                            .target(1f)
                            .ease(Linear.INOUT))
              .end()
              .setCallback(new  Scene15IdleCallback(s))
              .start(s.tweenManager);

          // Listener per il click sulla freccia
          s.arrow.addListener(new  Scene15NextListener(s));
          s.arrow.getY();

          // Pulsazione in loop
          Timeline.createSequence()
              .beginSequence()
                  .push(Tween.to(s.arrow, ActorAccessor.SCALE, 0.7f)
                            .target(0.9f, 0.9f)
                            .ease(Linear.INOUT))
                  .push(Tween.to(s.arrow, ActorAccessor.SCALE, 0.7f)
                            .target(1f, 1f)
                            .ease(Linear.INOUT))
              .end()
              .repeat(-1, 0f)
              .start(s.tweenManager);
      }
  }
