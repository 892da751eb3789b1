package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SoundManager;

/**
 * Arrow tap handler: it records 14 as the highest reached level, then animates from scene 13 to
 * 14.
 */
final class Scene13AdvanceListener extends com.badlogic.gdx.f.a.c.e
{
	final DigitLockScreen scene;

	Scene13AdvanceListener(DigitLockScreen paramDigitLockScreen)
	{
		this.scene = paramDigitLockScreen;
	}

	public final void a(com.badlogic.gdx.f.a.f paramf, float paramFloat1, float paramFloat2)
	{
		super.a(paramf, paramFloat1, paramFloat2);
		GameSettings.setMaxLevel(1 + this.scene.sceneId);
		this.scene.arrow.b(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(this.scene.sceneId, 1 + this.scene.sceneId);
	}
}
