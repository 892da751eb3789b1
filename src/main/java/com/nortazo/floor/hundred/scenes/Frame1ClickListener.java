package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Every gesture on the left frame calls fadeFrame(1), whatever its direction or side.
 */
final class Frame1ClickListener extends com.badlogic.gdx.f.a.c.a {

	CarpetRoomScene owner;

	Frame1ClickListener(CarpetRoomScene scene) {
		owner = scene;
	}

	@Override

	public final void a(InputEvent event, float x,
			float y, int pointer) {
		super.a(event, x, y, pointer);
		boolean horizontal = Math.abs(x) > Math.abs(y);
		boolean firstHalf = !(x > 0);
		if (!horizontal || !firstHalf) {
			owner.fadeFrame(1);
		} else {
			owner.fadeFrame(1);
		}
	}
}
