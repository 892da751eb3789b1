/*
 * Adds 15 to the clock scene's progress on each tap of its button until the door has opened, while
 * the scene's render loop drains it by one per frame.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClockButtonClickListener extends ClickListener {
	final ClockDoorScene scene;

	ClockButtonClickListener(final ClockDoorScene scene) {
		this.scene = scene;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		if(!scene.finished){
			scene.progress += 15;
		}
	}
}
