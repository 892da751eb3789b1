/*
 * Moves the mirror sideways under the first finger and fixes it in place once it is dragged near
 * its target after the scene is unlocked, which enables code entry.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.nortazo.floor.hundred.scene.SoundManager;

final class MirrorDragListener extends InputListener {
	final MirrorActor mirror;

	MirrorDragListener(final MirrorActor mirror) {
		this.mirror = mirror;
	}

	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		super.touchDragged(event, x, y, pointer);
		if (pointer == 0 && !mirror.dragging) {
			// Left edge that would centre the mirror under the finger; y stays fixed.
			float targetX = event.getStageX() - mirror.getWidth() / 2;
			if (targetX > -100 && targetX < 430 && !mirror.scene.mirrorPlaced) {
				this.mirror.setPosition(event.getStageX() - mirror.getWidth() / 2, mirror.getY());
			}
			// Placement needs targetX strictly between 10 and 50: a finger at stage x 100 with a
			// 120-wide mirror gives 40, which places it.
			if (Math.abs(targetX - 30) < 20 &&mirror.scene.unlocked && !mirror.scene.mirrorPlaced) {
				SoundManager.getInstance().playSynth();
				mirror.scene.mirrorPlaced = true;
				mirror.scene.lightMirrorActor.setVisible(true);
				mirror.scene.cellaOkActor.setVisible(true);
			}
		}
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Returning true makes scene2d send the later drag and up events for this touch.
		return pointer == 0 && !mirror.dragging;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		if (pointer == 0) {
			boolean dragging = mirror.dragging;
		}
	}
}
