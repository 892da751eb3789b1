/*
 * Drags one of the three slot reels and, on release, either locks it onto its target or sends it
 * back to its rest position with an error sound. Reels must go in index order, tracked by the
 * scene's placedCount, and the third placement sets the scene's finished flag, which lets SPACE
 * trigger the scatter. A failed drop sets the actor's busy flag, and SlotUnlockCallback clears it
 * when the return tween completes; while busy, even a correct drop is treated as a failure.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

/**
 * Drag listener for a SlotActor in PuzzleScene2.
 *
 * <p>Slot reels must be placed in order (index 1, 2, 3).
 * Each slot has its own snap target coordinates.
 * Wrong plays error sound and tweens back.</p>
 */
final class SlotDragListener extends InputListener {

    /** Reference to the OWNING slot actor. */
    final SlotActor slotActor;

    /** Slot index (1, 2, or 3). */
    private final int index;

    /**
     * Creates a slot drag listener.
     *
     * @param slotActor the owning slot actor
     * @param index slot index (1-based)
     */
    SlotDragListener(SlotActor slotActor, int index) {
        super();
        this.slotActor = slotActor;
        this.index = index;
    }

    @Override
    public void touchDragged(InputEvent event,
            float x, float y, int pointer) {
        super.touchDragged(event, x, y, pointer);
        // Only the first pointer moves the reel, centred under the touch in stage coordinates.
        if (pointer != 0) return;
        slotActor.setPosition(
            event.getStageX()
                - slotActor.getWidth() / 2.0f,
            event.getStageY()
                - slotActor.getHeight() / 2.0f);
    }

    @Override
    public boolean touchDown(InputEvent event,
            float x, float y, int pointer, int button) {
        // Accepting pointer 0 subscribes this listener to that touch's drags and release.
        return pointer == 0;
    }

    @Override
    public void touchUp(InputEvent event,
            float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        if (pointer != 0) return;

        Timeline seq;
        // The order check below accepts reel index only once index - 1 reels are placed: reel 1 at
        // 0, reel 2 at 1, reel 3 at 2.
        PuzzleScene2 s = slotActor.scene;

        // Check: correct order AND within snap
        if (s.placedCount == index - 1) {
            // Check slot snap: ordering first,
            // then position
            boolean withinSnap = false;
            // Coordinate arrays are 0-based while slotActors[0] is the fixed background, hence
            // index - 1; reel 2 targets (76, 216), so it must be released with x in 46..106 and y
            // in 186..246.
            if (s.slotActors[index].getX()
                <= s.snapX[index - 1]
                    + s.snapTolerance
                && s.slotActors[index].getX()
                >= s.snapX[index - 1]
                    - s.snapTolerance
                && s.slotActors[index].getY()
                <= s.snapY[index - 1]
                    + s.snapTolerance
                && s.slotActors[index].getY()
                >= s.snapY[index - 1]
                    - s.snapTolerance) {
                withinSnap = true;
            }

            // A locked reel is made untouchable, so it receives no further input events.
            if (withinSnap
                && !slotActor.busy) {
                // ✓ — lock + snap + scale tween
                slotActor.setTouchable(Touchable.disabled);

                SoundManager.getInstance().playMetalClick();

                // Sets the reel exactly on its target, wherever inside the tolerance it was
                // dropped.
                slotActor.setX(s.snapX[index - 1]);
                slotActor.setY(s.snapY[index - 1]);

                seq = Timeline
                    .createSequence()
                    .beginSequence()
                    .push(
                        Tween
                        .to(
                           s.slotActors[index], 3, 0.5f)
                           .target(0.95f, 0.95f)
                           .ease(Linear.INOUT))
                    .push(
                        Tween
                            .to(
                               s.slotActors[index], 3, 0.5f)
                               .target(1.0f, 1.0f)
                               .ease(Linear.INOUT))
                    .end();
                // Plays a single 0.95-then-1.0 tween without repeating.
                seq.start(s.tweenManager);

                // The increment opens the order check for the next reel.
                s.placedCount++;

                // All slot reels placed
                if (s.placedCount == 3) {
                    SoundManager.getInstance().playBell();
                    // finished lets the render loop trigger the scatter with SPACE.
                    s.finished = true;
                }
                // Returning here skips the failure path below.
                return;
            }
        }

        // ✗ — error sound + tween back to
        // rest
        slotActor.busy = true;
        // Reached for a wrong order, a drop outside the tolerance, or a reel still busy.
        SoundManager.getInstance().playError();

        // Tweens the reel back to its rest position over one second; the callback then clears
        // busy.
        Timeline.createSequence()
            .beginSequence()
            .push(
                Tween.to(
                    s.slotActors[index], ActorAccessor.POSITION, 1.0f)
                    .target(
                        s.restX[index - 1],
                        s.restY[index - 1])
                    .ease(Linear.INOUT))
            .end()
            .setCallback(
                new SlotUnlockCallback(
                    this))
            .start(s.tweenManager);
    }
}
