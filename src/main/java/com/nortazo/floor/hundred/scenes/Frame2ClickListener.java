/*
 * Gesture listener on CarpetRoomScene's right frame; a fling in any direction calls fadeFrame(2),
 * because both branches of the direction test make the same call.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class Frame2ClickListener extends ActorGestureListener {

	CarpetRoomScene owner;

	Frame2ClickListener(CarpetRoomScene scene) {
		owner = scene;
	}

	@Override

	public final void fling(final InputEvent event,
			final float velocityX, final float velocityY, final int button) {
		super.fling(event, velocityX, velocityY, button);

		boolean horizontal = Math.abs(velocityX) > Math.abs(velocityY);
		boolean firstHalf = !(velocityX > 0);
		if (!horizontal || !firstHalf) {
			owner.fadeFrame(2);
		} else {
			owner.fadeFrame(2);
		}
	}
}
