/*
 * Gesture listener on CarpetRoomScene's left frame; a fling in any direction calls fadeFrame(1),
 * because both branches of the direction test make the same call.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class Frame1ClickListener extends ActorGestureListener {

	CarpetRoomScene owner;

	Frame1ClickListener(CarpetRoomScene scene) {
		owner = scene;
	}

	@Override

	public final void fling(InputEvent event, float velocityX,
			float velocityY, int button) {
		super.fling(event, velocityX, velocityY, button);
		boolean horizontal = Math.abs(velocityX) > Math.abs(velocityY);
		boolean firstHalf = !(velocityX > 0);
		if (!horizontal || !firstHalf) {
			owner.fadeFrame(1);
		} else {
			owner.fadeFrame(1);
		}
	}
}
