/*
 * Tap handler in the seventh scene that plays a snap, passes the box image's f() plus the scene's
 * tapLimit and its g() to its a, then places and starts the smoke effect from those same
 * accessors.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;

final class MoveRightClick extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

	 final SeventhScene owner;
	 MoveRightClick(SeventhScene scene) {
		owner = scene;
	}

	 @Override
	 public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		SoundManager.getInstance().playSnap();
		 owner.boxImage.a(owner.boxImage.f()+owner.tapLimit, owner.boxImage.g());
		 owner.smokeEffect.setPosition(owner.boxImage.f()+owner.boxImage.h()/2, owner.boxImage.g());
		 owner.smokeEffect.start();
	}

}
