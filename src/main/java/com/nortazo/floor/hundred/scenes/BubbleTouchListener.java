/*
 * Moves one tapped bubble along a fixed route of homes: each of its first three accepted taps
 * sends it on a curved path through a waypoint to the next home, and the fourth sends it to the
 * exit home. All state sits on the shared Scene14Screen. hitCounts counts accepted taps per
 * bubble. moving blocks taps while an intermediate move runs and is cleared by
 * BubbleMoveDoneCallback. The final move ends in BubbleExitCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

/**

 * Listener touch per il comportamento delle bubble.

 * A ogni tocco (con il flag moving libero):

 *   - Se hitCount == 3 → esce definitivamente verso home #4

 *   - Altrimenti        → si sposta verso la prossima home con waypoint

 */

final class BubbleTouchListener extends ClickListener {

    private final int bubbleIndex;
    final Scene14Screen scene;

    BubbleTouchListener(Scene14Screen scene, int bubbleIndex) {
        this.scene       = scene;
        this.bubbleIndex = bubbleIndex;
    }

    @Override
    public boolean touchDown(InputEvent event,
                             float x, float y, int pointer, int button) {
        Scene14Screen s = this.scene;
        int i = this.bubbleIndex;
        // Ignora tocchi se sta già animando OPPURE già completata
        if (s.moving[i] || s.hitCounts[i] >= 4) return super.touchDown(event, x, y, pointer, button);

        // Only a bubble that is idle and still under 4 hits gets here; ignored taps return
        // ClickListener's own result, like handled ones.
        SoundManager.getInstance().playBlow();

        if (s.hitCounts[i] == 3) {
            // --- uscita finale verso home #4 ---
            s.pulseTimelines[i].kill();

            // The pulse has just been killed so it stops scaling the bubble in flight; the exit
            // target is home 4 without the per-bubble offset, so all bubbles end on one point.
            Tween exitPath = Tween.to(s.bubbles[i], ActorAccessor.POSITION, 3f)
                .target(s.homeX[4], s.homeY[4])
                .ease(Quad.INOUT)
                .path(TweenPaths.catmullRom)
                .setCallback(new BubbleExitCallback(s, i));
            exitPath.start(s.tweenManager);

            // Raised to 4 right after the 3 s tween starts, so when BubbleExitCallback runs this
            // bubble already counts as done in its all-done check.
            s.hitCounts[i]++;
        } else {
            // --- MOVIMENTO INTERMEDIO: waypoint + prossima home ---
            s.moving[i] = true;

            // percorso: waypoint → home successiva
            Timeline.createSequence()
                .beginSequence()
                    .push(Tween.to(s.bubbles[i], ActorAccessor.POSITION, 3f)
                              .waypoint(
                                  s.waypointX[s.hitCounts[i]] + s.offsetX[i],
                                  s.waypointY[s.hitCounts[i]] + s.offsetY[i])
                              .target(
                                  s.homeX[s.hitCounts[i] + 1] + s.offsetX[i],
                                  s.homeY[s.hitCounts[i] + 1] + s.offsetY[i])
                              .ease(Quad.INOUT)
                              .path(TweenPaths.catmullRom))
                .end()
                .setCallback(new BubbleMoveDoneCallback(s, i))
                .start(s.tweenManager);

            // Raised only after the path is built, because the waypoint and target above are
            // indexed by the old count; e.g. bubble 1 on its first tap goes through (261-100,
            // 479+50) = (161, 529) to home 1 at (198-100, 324+50) = (98, 374).
            s.hitCounts[i]++;
        }

        return super.touchDown(event, x, y, pointer, button);
    }
   
}
