package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

/**

 * è eseguito al termine della tween di uscita.

 * Controlla se tutte le bubble sono complete per aprire la porta finale

 * e avvia l'animazione di uscita della bubble

 */

final class BubbleExitCallback implements TweenCallback {

    private final int bubbleIndex;
    final Scene14Screen scene;

    BubbleExitCallback(Scene14Screen scene, int bubbleIndex) {
        this.scene       = scene;
        this.bubbleIndex = bubbleIndex;
    }

    /**
     * Runs when a bubble's exit path ends. Every exit checks completion, and the completed flag
     * makes the door open only once.
     */
    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Scene14Screen s = this.scene;
        int i = this.bubbleIndex;
        // Verifica se tutte le bubble hanno completato il percorso
        boolean allDone = true;
        // hitCounts become 4 when an exit starts, not when it ends. The door can therefore open
        // when any exit finishes after the last bubble's fourth tap.
        for (int j = 0; j < s.hitCounts.length; j++) {
            if (s.hitCounts[j] < 4) allDone = false;
        }

        // Se tutte le bubble sono complete E la scena non è ancora completa,
        // apre la porta; al termine appare la freccia
        if (allDone && !s.completed) {
            // Set before the door timeline starts, so exits that finish later skip this block.
            s.completed = true;
            SoundManager.getInstance().playDoorOpen();

            // Both leaves animate in parallel for 1.2 s. The arrow appears only after both have
            // finished.
            Timeline.createSequence()
                // Parallel: porta aperta
                .beginParallel()
                    .push(Tween.to(s.slots[0], ActorAccessor.SCALE, 1.2f)
                              .target(0, 1f)
                              .ease(Linear.INOUT))
                    .push(Tween.to(s.slots[1], ActorAccessor.SCALE, 1.2f)
                              .target(0, 1f)
                              .ease(Linear.INOUT))
                .end()
                // Al termine: freccia di transizione
                .setCallback(new ArrowRevealCallback2(s))
                .start(s.tweenManager);
        }

        // Animazione di uscita: la bubble si gonfia e poi svanisce
        Timeline.createSequence()
            .beginSequence()
                // Breve gonfiamento prima di uscire
                .push(Tween.to(s.bubbles[i], ActorAccessor.SCALE, 0.5f)
                          .target(0.8f, 0.8f)
                          .ease(Linear.INOUT))
                .push(Tween.to(s.bubbles[i], ActorAccessor.SCALE, 0.5f)
                          .target(2f, 2f)
                          .ease(Linear.INOUT))
                // Poi svanisce
                .push(Tween.to(s.bubbles[i], ActorAccessor.ALPHA, 1f)
                          .target(0f)
                          .ease(Linear.INOUT))
            .end()
            .start(s.tweenManager);
    }
}
