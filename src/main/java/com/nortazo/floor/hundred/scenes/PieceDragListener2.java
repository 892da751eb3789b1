/*
 * Drag and snap handler for one DraggablePiece of PuzzleScene3, built with the piece's index and
 * reacting only to pointer 0. On release the piece is fixed to slot index - 1 if it is next in
 * order and inside the tolerance box, and the eighth snap fades every piece out.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.h;
import com.badlogic.gdx.f.a.l;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class PieceDragListener2 extends h {
    final DraggablePiece piece;
    private final int index;

    PieceDragListener2(final DraggablePiece piece, final int index) {
        this.piece = piece;
        this.index = index;
    }

    @Override
    public final void a(final f event, final float x, final float y, final int pointer) {
        super.a(event, x, y, pointer);
        if (pointer == 0) {
            this.piece.a(event.j() - this.piece.h() / 2.0f, event.k() - this.piece.i() / 2.0f);
        }
    }

    @Override
    public final boolean a(final f event, final float x, final float y, final int pointer, final int button) {
        return pointer == 0;
    }

    @Override
    public final void b(final f event, final float x, final float y, final int pointer, final int button) {
        super.b(event, x, y, pointer, button);
        if (pointer != 0) {
            return;
        }
        // Pieces snap only in order and only within the tolerance of their slot.
        if (this.piece.scene.placedCount != this.index - 1) {
            // Piece i uses slot i - 1 and passes only when placedCount equals i - 1, so piece 1
            // must snap first (placedCount 0), then piece 2; any other release returns here.
            return;
        }
        final PuzzleScene3 scene = this.piece.scene;
        final int index = this.index;
        boolean inSlot = false;
        // The box is inclusive at plus or minus tolerance; with slot 0 at (138, 270) and tolerance
        // 30, f() from 108 to 168 and g() from 240 to 300 pass.
        if (scene.pieces[index].f() <= scene.slotX[index - 1] + scene.tolerance && scene.pieces[index].f() >= scene.slotX[index - 1] - scene.tolerance && scene.pieces[index].g() <= scene.slotY[index - 1] + scene.tolerance && scene.pieces[index].g() >= scene.slotY[index - 1] - scene.tolerance) {
            inSlot = true;
        }
        if (!inSlot) {
            return;
        }
        if (this.piece.snapped) {
            return;
        }
        this.piece.a(l.disabled);
        SoundManager.getInstance().playMetalClick();
        this.piece.b(this.piece.scene.slotX[this.index - 1]);
        this.piece.c(this.piece.scene.slotY[this.index - 1]);
        Timeline.createSequence().beginSequence().push(Tween.to(this.piece.scene.pieces[this.index], ActorAccessor.SCALE, 0.5f).target(0.95f, 0.95f).ease(Linear.INOUT)).push(Tween.to(this.piece.scene.pieces[this.index], ActorAccessor.SCALE, 0.5f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().start(this.piece.scene.tweenManager);
        // placedCount rises only after every check passes, so it counts snaps since show2 reset it
        // to 0.
        ++this.piece.scene.placedCount;
        // pieces holds the fixed frame plus eight draggable pieces, so 8 is reached on the last
        // snap; the loop below also fades piece 0, all nine over 2.5 s in parallel.
        if (this.piece.scene.placedCount == 8) {
            SoundManager.getInstance().playBell();
            final Timeline parallel = Timeline.createSequence().beginParallel();
            for (int i = 0; i < this.piece.scene.pieces.length; ++i) {
                this.piece.scene.pieces[i].a(l.disabled);
                parallel.push(Tween.to(this.piece.scene.pieces[i], ActorAccessor.ALPHA, 2.5f).target(0.0f).ease(Linear.INOUT));
            }
            parallel.end().setCallback(new EmptyCallback(this)).start(this.piece.scene.tweenManager);
        }
    }
}
