/*
 * Tap handler in the seventh scene that plays a snap, passes the sacco image's f() minus the
 * scene's tapLimit and its g() to its a, then places and starts the smoke effect from those same
 * accessors.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;

 final class MoveLeftClick extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
	 final SeventhScene owner;
	 MoveLeftClick(SeventhScene scene) {
		owner = scene;
	}
	@Override
	 public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		 SoundManager.getInstance().playSnap();
		 owner.saccoImage.a(owner.saccoImage.f()-owner.tapLimit, owner.saccoImage.g());
		 owner.smokeEffect.setPosition(owner.saccoImage.f()+owner.saccoImage.h()/2, owner.saccoImage.g());
		 owner.smokeEffect.start();
	}

}
