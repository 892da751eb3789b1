/*
 * Moves one of Scene49's note images through its a handler, reacting only when its slot is
 * currently at position 0 or position 4 of scene.selected and scene.solved is false. The
 * position-0 note lifts above the row, slides to position 3's x and drops in while positions 1–3
 * shift one place left. The position-4 note dips below, slides to position 1 and drops in while
 * positions 1–3 shift right. solved stays set for the run, and ShiftDoorsLeftCallback or
 * ShiftDoorsRightCallback then reorders selected to match and clears it.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

final class DoorSlideListener extends com.badlogic.gdx.f.a.c.e {
    final Scene49 scene;
    private final int slotIndex;

    DoorSlideListener(Scene49 scene49, int slotIndex) {
        this.scene = scene49;
        this.slotIndex = slotIndex;
    }

    @Override
    public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
        super.a(event, x, y);
        // slotIndex is fixed per listener while selected[p] names the slot now at position p, so
        // the same listener can react from either end as the order changes.
        if (this.slotIndex == this.scene.selected[0] && !this.scene.solved) {
            this.scene.solved = true;
            SoundManager.getInstance().playFire();
            // 1.5 s in total: 0.5 s up by noteHeight above position 0, 0.5 s across to noteX[3],
            // then 0.5 s in parallel as it drops into position 3 and the images at positions 1, 2
            // and 3 move to 0, 1 and 2.
            Timeline.createSequence().beginSequence().push(Tween.to(this.scene.noteImages[this.slotIndex], ActorAccessor.POSITION, 0.5f).target(this.scene.noteX[0], this.scene.noteY[0] + this.scene.noteHeight).ease(Linear.INOUT)).push(Tween.to(this.scene.noteImages[this.slotIndex], ActorAccessor.POSITION, 0.5f).target(this.scene.noteX[3], this.scene.noteY[0] + this.scene.noteHeight).ease(Linear.INOUT)).beginParallel().push(Tween.to(this.scene.noteImages[this.slotIndex], ActorAccessor.POSITION, 0.5f).target(this.scene.noteX[3], this.scene.noteY[3]).ease(Linear.INOUT)).push(Tween.to(this.scene.noteImages[this.scene.selected[1]], ActorAccessor.POSITION, 0.5f).target(this.scene.noteX[0], this.scene.noteY[0]).ease(Linear.INOUT)).push(Tween.to(this.scene.noteImages[this.scene.selected[2]], ActorAccessor.POSITION, 0.5f).target(this.scene.noteX[1], this.scene.noteY[1]).ease(Linear.INOUT)).push(Tween.to(this.scene.noteImages[this.scene.selected[3]], ActorAccessor.POSITION, 0.5f).target(this.scene.noteX[2], this.scene.noteY[2]).ease(Linear.INOUT)).end().end().setCallback(new ShiftDoorsLeftCallback(this)).start(this.scene.tweenManager);
        } else if (this.slotIndex == this.scene.selected[4] && !this.scene.solved) {
            this.scene.solved = true;
            SoundManager.getInstance().playFire();
            Timeline.createSequence().beginSequence().push(Tween.to(this.scene.noteImages[this.slotIndex], ActorAccessor.POSITION, 0.5f).target(this.scene.noteX[4], this.scene.noteY[4] - this.scene.noteHeight).ease(Linear.INOUT)).push(Tween.to(this.scene.noteImages[this.slotIndex], ActorAccessor.POSITION, 0.5f).target(this.scene.noteX[1], this.scene.noteY[4] - this.scene.noteHeight).ease(Linear.INOUT)).beginParallel().push(Tween.to(this.scene.noteImages[this.slotIndex], ActorAccessor.POSITION, 0.5f).target(this.scene.noteX[1], this.scene.noteY[1]).ease(Linear.INOUT)).push(Tween.to(this.scene.noteImages[this.scene.selected[1]], ActorAccessor.POSITION, 0.5f).target(this.scene.noteX[2], this.scene.noteY[2]).ease(Linear.INOUT)).push(Tween.to(this.scene.noteImages[this.scene.selected[2]], ActorAccessor.POSITION, 0.5f).target(this.scene.noteX[3], this.scene.noteY[3]).ease(Linear.INOUT)).push(Tween.to(this.scene.noteImages[this.scene.selected[3]], ActorAccessor.POSITION, 0.5f).target(this.scene.noteX[4], this.scene.noteY[4]).ease(Linear.INOUT)).end().end().setCallback(new ShiftDoorsRightCallback(this)).start(this.scene.tweenManager);
        }
    }
}
