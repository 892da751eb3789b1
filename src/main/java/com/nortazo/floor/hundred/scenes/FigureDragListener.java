/*
 * Drags one puzzle figure with the first touch pointer. On release it snaps the figure into a free
 * slot close to it, or sends the figure back to its start. It reads and writes the owning
 * SlotPuzzleScene's arrays directly. After every release it compares placements with solution;
 * once all of them match, it locks the figures, opens the two door halves and passes control to
 * SlotArrowRevealCallback.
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

final class FigureDragListener extends InputListener {
    final FigureActor figure;
    /**
     * The position of this figure in figureActors, placements and solution.
     */
    private final int figureIndex;

    FigureDragListener(FigureActor figureActor, int index) {
	this.figure = figureActor;
	this.figureIndex = index;
    }

    @Override
    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
	super.touchDragged(event, x, y, pointer);
	if (pointer == 0) {
	    // Centres the figure on the pointer in stage coordinates: a figure 60 wide under stageX
	    // 200 gets x 170.
	    this.figure.setPosition(event.getStageX() - (this.figure.getWidth() / 2.0f), event.getStageY() - (this.figure.getHeight() / 2.0f));
	}
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	// Returning true only for pointer 0 is what makes scene2d deliver the later drag and up
	// events, so a second finger cannot move the figure.
	return pointer == 0;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	super.touchUp(event, x, y, pointer, button);
	if (pointer == 0) {
	    int index = this.figureIndex;
	    SlotPuzzleScene slotPuzzleScene = this.figure.scene;
	    // Stays 1 unless some slot accepts the figure.
	    int missed = 1;
	    int slot;
	    for (slot = 0; slot < slotPuzzleScene.figureActors.length; slot++) {
		// Uses a strict window of plus or minus tolerance around the slot corner. With tolerance
		// 20 and slot (368, 475), x must fall in (348, 388) and y in (455, 495).
		if (slotPuzzleScene.figureActors[index].getX() > slotPuzzleScene.slotXs[slot] - ((float) slotPuzzleScene.tolerance) && slotPuzzleScene.figureActors[index].getX() < slotPuzzleScene.slotXs[slot] + ((float) slotPuzzleScene.tolerance) && slotPuzzleScene.figureActors[index].getY() > slotPuzzleScene.slotYs[slot] - ((float) slotPuzzleScene.tolerance) && slotPuzzleScene.figureActors[index].getY() < slotPuzzleScene.slotYs[slot] + ((float) slotPuzzleScene.tolerance)) {
		    boolean occupied = false;
		    for (int other = 0; other < slotPuzzleScene.placements.length; other++) {
			// Skips the dropped figure itself, so dropping a figure back on the slot it already
			// holds still counts as a hit.
			if (other != index && slotPuzzleScene.placements[other] == slot) {
			    occupied = true;
			}
		    }
		    if (!occupied) {
			SoundManager.getInstance().playSnap();
			slotPuzzleScene.placements[index] = slot;
			slotPuzzleScene.figureActors[index].setPosition(slotPuzzleScene.slotXs[slot], slotPuzzleScene.slotYs[slot]);
			missed = 0;
		    }
		}
	    }
	    if (slot >= slotPuzzleScene.figureActors.length) {
		if (missed != 0) {
		    SoundManager.getInstance().playError();
		    // Slides the figure back to its start over 1 s and marks it -1, a value that never
		    // equals any solution entry.
		    Timeline.createSequence().beginSequence().push(Tween.to(slotPuzzleScene.figureActors[index], ActorAccessor.POSITION, 1.0f).target(slotPuzzleScene.figureStartXs[index], slotPuzzleScene.figureStartYs[index]).ease(Linear.INOUT)).end().start(slotPuzzleScene.tweenManager);
		    slotPuzzleScene.placements[index] = -1;
		}
		boolean solved = true;
		// Every entry must match; a single figure at -1 or in the wrong slot keeps solved false.
		for (int k = 0; k < slotPuzzleScene.solution.length; k++) {
		    if (slotPuzzleScene.solution[k] != slotPuzzleScene.placements[k]) {
			solved = false;
		    }
		}
		if (solved) {
		    int k;
		    for (k = 0; k < slotPuzzleScene.figureActors.length; k++) {
			// Locks every figure so that none can be dragged while the doors open.
			slotPuzzleScene.figureActors[k].setTouchable(Touchable.disabled);
		    }
		    if (k >= slotPuzzleScene.figureActors.length) {
			// Tweens both halves' SCALE to (0, 1) in parallel over 1.2 s, about the outer-edge
			// origins set in buildScene. SlotArrowRevealCallback runs when the timeline completes.
			SoundManager.getInstance().playDoorOpen();
			((Timeline) Timeline.createSequence().beginParallel().push(Tween.to(slotPuzzleScene.slotActors[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).push(Tween.to(slotPuzzleScene.slotActors[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).end().setCallback(new SlotArrowRevealCallback(slotPuzzleScene))).start(slotPuzzleScene.tweenManager);
		    }
		}
	    }
	}
    }
}
