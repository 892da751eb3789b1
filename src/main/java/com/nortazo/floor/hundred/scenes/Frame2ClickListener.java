package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Every gesture on the right frame calls fadeFrame(2), whatever its direction or side.
 */
final class Frame2ClickListener extends com.badlogic.gdx.f.a.c.a {

	CarpetRoomScene owner;

	Frame2ClickListener(CarpetRoomScene scene) {
		owner = scene;
	}

	@Override

	public final void a(final InputEvent event,
			final float x, final float y, final int pointer) {
		super.a(event, x, y, pointer);

		boolean horizontal = Math.abs(x) > Math.abs(y);
		boolean firstHalf = !(x > 0);
		if (!horizontal || !firstHalf) {
			owner.fadeFrame(2);
		} else {
			owner.fadeFrame(2);
		}
	}
}
