package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SoundManager;

/**
 * Arrow tap handler: it records 13 as the highest reached level, then animates from scene 12 to
 * 13.
 */
final class Scene12AdvanceListener extends com.badlogic.gdx.f.a.c.e
{
	final TileRotateScreen scene;

	Scene12AdvanceListener(TileRotateScreen paramTileRotateScreen)
	{
		this.scene = paramTileRotateScreen;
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
