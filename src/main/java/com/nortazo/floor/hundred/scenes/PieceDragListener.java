/*
 * Moves one jigsaw piece with the first touch pointer and, on release, either locks it into its
 * slot or tweens it back to its scattered spot. It reads and writes the shared state of its
 * PuzzleScene2 (pieceDone, pieceActors, slot and end coordinates) and runs every animation on the
 * scene's tweenManager. Pieces respond only after a shake has set the scene's animating flag. When
 * the last piece locks in, the board, pieces and slot reels are hidden and the doors open, and
 * RevealArrowCallback takes over once that door timeline completes.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.nortazo.floor.hundred.scene.SoundManager;

/**
 * Drag listener for a PieceActor in PuzzleScene2.
 */
final class PieceDragListener extends InputListener {

    /** Reference to the OWNING piece actor. */
    final PieceActor pieceActor;

    /** Piece index (0-based). */
    private final int index;

    /**
     * Creates a piece drag listener.
     *
     * @param pieceActor the owning piece actor
     * @param index piece index (0-based)
     */
    PieceDragListener(PieceActor pieceActor, int index) {
        super();
        this.pieceActor = pieceActor;
        this.index = index;
    }

    @Override
    public void touchDragged(InputEvent event,
            float x, float y, int pointer) {
        super.touchDragged(event, x, y, pointer);
        // Only the first pointer drags; touches from other fingers are ignored.
        if (pointer != 0) return;
        PuzzleScene2 s = pieceActor.scene;
        // Placed pieces stay fixed, and no piece moves before the shake scatter sets animating.
        if (s.pieceDone[index] || !s.animating)
            return;

        // Centres the piece on the touch point in stage coordinates, so the piece jumps under the
        // finger instead of keeping the offset where it was grabbed.
        pieceActor.setPosition(
            event.getStageX()
                - pieceActor.getWidth() / 2.0f,
            event.getStageY()
                - pieceActor.getHeight() / 2.0f);
    }

    @Override
    public boolean touchDown(InputEvent event,
            float x, float y, int pointer, int button) {
        PuzzleScene2 s = pieceActor.scene;
        // Returning true is what makes scene2d send the later drag and release of this touch to
        // this listener; placed pieces refuse the touch.
        return pointer == 0
            && !s.pieceDone[index];
    }

    @Override
    public void touchUp(InputEvent event,
            float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        if (pointer != 0) return;

        PuzzleScene2 s = pieceActor.scene;
        if (s.pieceDone[index] || !s.animating)
            return;

        Timeline seq;

        // Check if piece is within snap
        // tolerance
        boolean withinSnap =
            s.pieceActors[index].getX()
                <= s.slotX[index]
                    + s.snapTolerance
            && s.pieceActors[index].getX()
                >= s.slotX[index]
                    - s.snapTolerance
            && s.pieceActors[index].getY()
                <= s.slotY[index]
                    + s.snapTolerance
            && s.pieceActors[index].getY()
                >= s.slotY[index]
                    - s.snapTolerance;

        // The bounds are inclusive: piece 0 has slot (178, 339) and tolerance 30, so its position
        // must land with x in 148..208 and y in 309..369. s.pieceActors[index] is this same actor,
        // since the scene builds piece i with index i.
        if (withinSnap) {
            // Success — snap to grid
            SoundManager.getInstance().playSnap();
            // Moves the placed piece to draw order index 11 among the stage's actors.
            s.pieceActors[index].setZIndex(11);
            // Marking the piece done blocks its further touches and counts toward the all-done
            // check below.
            s.pieceDone[index] = true;

            // Sets the piece exactly on its slot, wherever inside the tolerance it was dropped.
            pieceActor.setX(
                s.slotX[index]);
            pieceActor.setY(
                s.slotY[index]);

            seq = Timeline
                .createSequence()
                .beginSequence()
                .push(
                    Tween
                        .to(
                            s.pieceActors[index], 3, 0.5f)
                        .target(0.95f, 0.95f)
                        .ease(Linear.INOUT))
                .push(
                    Tween
                        .to(
                            s.pieceActors[index], 3, 0.5f)
                        .target(1.0f, 1.0f)
                        .ease(Linear.INOUT))
                .end();
            // repeat(-1) loops the 0.95-then-1.0 tween forever, half a second each way.
            seq.repeat(-1, 0.0f)
                .start(s.tweenManager);

        } else {
            // Fail — back to the scattered
            // position
            seq = Timeline
                .createSequence()
                .beginSequence()
                .push(
                    Tween
                        .to(
                            s.pieceActors[index], 1, 1.0f)
                        .target(
                            s.endX[index],
                            s.endY[index])
                        .ease(Linear.INOUT))
                .end();
            // The piece returns over one second to its scattered position, not to its board start,
            // and stays draggable.
            seq.start(s.tweenManager);
        }

        // Check if all pieces are done
        boolean allDone = true;
        // Any unplaced piece clears the flag, so a failed drop cannot finish the puzzle.
        for (int i = 0; i < s.pieceDone.length; i++) {
            if (!s.pieceDone[i])
                allDone = false;
        }

        if (allDone) {
            // Switch off the board, the pieces and the slot reels
            s.boardImage.setVisible(false);
            for (int i = 0; i < s.pieceActors.length; i++)
                s.pieceActors[i].setVisible(false);
            int i;
            for (i = 0; i < s.slotActors.length; i++)
                s.slotActors[i].setVisible(false);

            if (i >= s.slotActors.length) {
                // Proceed when all slots
                // are switched off: open the doors
                SoundManager.getInstance().playDoorOpen();

                // Both door halves tween in parallel over 1.2 seconds toward targets 0.0 and 1.0.
                seq = Timeline
                    .createSequence()
                    .beginParallel()
                    .push(
                        Tween
                            .to(
                               s.doorActors[0], 3, 1.2f)
                                   .target(0.0f, 1.0f)
                                   .ease(Linear.INOUT))
                    .push(
                        Tween
                            .to(
                              s.doorActors[1], 3, 1.2f)
                                  .target(0.0f, 1.0f)
                                  .ease(Linear.INOUT))
                    .end();

                // The callback runs when the door timeline completes; it adds, fades in and arms
                // the exit arrow.
                seq.setCallback(
                    new RevealArrowCallback(
                        this));
                seq.start(s.tweenManager);
            }
        }
    }
}
