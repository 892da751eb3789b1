/*
 * Each a call passes sceneId + 1 to GameSettings.setMaxLevel, passes itself to arrow.b and plays
 * footsteps. It then calls playLevelAnimation from sceneId to sceneId + 1, which for scene 12
 * means 12 to 13.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SoundManager;

final class Scene12AdvanceListener extends com.badlogic.gdx.f.a.c.e
{
	final TileRotateScreen scene;

	Scene12AdvanceListener(TileRotateScreen scene)
	{
		this.scene = scene;
	}

	public final void a(com.badlogic.gdx.f.a.f event, float x, float y)
	{
		super.a(event, x, y);
		GameSettings.setMaxLevel(1 + this.scene.sceneId);
		this.scene.arrow.b(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(this.scene.sceneId, 1 + this.scene.sceneId);
	}
}
