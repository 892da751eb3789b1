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

final class ArrowRevealCallback2 implements TweenCallback {
	final Scene14Screen scene;
	 ArrowRevealCallback2(Scene14Screen scene) { this.scene = scene; }

    /**
     * Runs after both door leaves finish. The arrow joins the stage only now, so it cannot be
     * clicked earlier.
     */
    @Override
    public void onEvent(int type, BaseTween<?> source) {

        // Aggiungi e rendi visibile la freccia
          Scene14Screen s = this.scene;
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
            .setCallback(new ArrowIdleCallback(s))
            .start(s.tweenManager);

        // Listener per il click sulla freccia
        s.arrow.addListener(new SceneNextListener(s));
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
