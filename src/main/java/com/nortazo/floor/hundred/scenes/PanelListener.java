/*
 * Drag handler for item index of a box puzzle reached through board.owner, reacting only to
 * pointer 0. A release within threshold of targetX/targetY records index in placed and advances
 * progress; once progress reaches slots.length the round is scored against targets, sliding the
 * box away on a match or sending every item back on a mismatch. A miss sends only this item back.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.h;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;

final class PanelListener extends h {
    final FaldoniImage board;
    private final int index;

    PanelListener(final FaldoniImage board, final int index) {
        this.board = board;
        this.index = index;
    }

    @Override
    public final void a(final f event, final float x, final float y, final int pointer) {
        super.a(event, x, y, pointer);
        if (pointer == 0) {
            board.a(event.j() - board.h() / 2.0f, event.k() - board.i() / 2.0f);
        }
    }

    @Override
    public final boolean a(final f event, final float x, final float y, final int pointer, final int button) {
        // Other pointers get false; for pointer 0, board.f receives 1.2 here and 1.0 again on
        // release.
        if (pointer != 0) {
            return false;
        }
        board.f(1.2f);
        return true;
    }

    @Override
    public final void b(final f event, final float x, final float y, final int pointer, final int button) {
        super.b(event, x, y, pointer, button);
        if (pointer != 0) {
            return;
        }
        board.f(1.0f);
        final float dropX = event.j() - board.h() / 2.0f;
        final float dropY = event.k() - board.i() / 2.0f;
        // Utils.isNear is applied to each axis with the same threshold, so both coordinates must
        // pass for a hit.
        if (Utils.isNear(this.board.owner.targetX, dropX, this.board.owner.threshold) && Utils.isNear(this.board.owner.targetY, dropY, this.board.owner.threshold)) {
            SoundManager.getInstance().playEat();
            Timeline.createSequence().beginSequence().push(Tween.to(this.board.owner.boxImage, ActorAccessor.SCALE, 0.2f).target(0.95f, 0.95f).ease(Linear.INOUT)).push(Tween.to(this.board.owner.boxImage, ActorAccessor.SCALE, 0.2f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeat(1, 0.0f).start(this.board.owner.tweenManager);
            this.board.owner.slots[this.index].a(false);
            // placed fills in drop order at position progress, so it needs at least slots.length
            // entries or this store runs past its end before the reset below.
            this.board.owner.placed[this.board.owner.progress] = this.index;
            ++this.board.owner.progress;
            // The order is checked once every slot has been dropped.
            if (this.board.owner.progress == this.board.owner.slots.length) {
                // progress returns to 0 before scoring, so after a wrong order the next round
                // fills placed from position 0 again.
                this.board.owner.progress = 0;
                boolean correct = true;
                // Every position is compared; correct stays true only when placed matches targets
                // at each index, e.g. placed {2, 0, 1} against targets {2, 0, 1}.
                for (int i = 0; i < this.board.owner.placed.length; ++i) {
                    if (this.board.owner.placed[i] != this.board.owner.targets[i]) {
                        correct = false;
                    }
                }
                if (correct) {
                    SoundManager.getInstance().playBell();
                    Timeline.createSequence().beginSequence().push(Tween.to(this.board.owner.boxImage, ActorAccessor.POSITION, 5.0f).target(-400.0f, this.board.owner.boxImage.g()).ease(Linear.INOUT)).end().setCallback(new FadeInCallback4(this)).start(this.board.owner.tweenManager);
                } else {
                    SoundManager.getInstance().playError();
                    // Each slots entry gets a(true), the opposite of the a(false) a hit gives it,
                    // and tweens back over 1 s to its slotX/slotY.
                    for (int j = 0; j < this.board.owner.slots.length; ++j) {
                        this.board.owner.slots[j].a(true);
                        Timeline.createSequence().beginSequence().push(Tween.to(this.board.owner.slots[j], ActorAccessor.POSITION, 1.0f).target(this.board.owner.slotX[j], this.board.owner.slotY[j]).ease(Linear.INOUT)).end().start(this.board.owner.tweenManager);
                    }
                }
            }
        }
        else {
            // A miss changes neither progress nor placed; only this item tweens back over 1 s to
            // slotX[index], slotY[index].
            Timeline.createSequence().beginSequence().push(Tween.to(this.board.owner.slots[this.index], ActorAccessor.POSITION, 1.0f).target(this.board.owner.slotX[this.index], this.board.owner.slotY[this.index]).ease(Linear.INOUT)).end().start(this.board.owner.tweenManager);
        }
    }
}
