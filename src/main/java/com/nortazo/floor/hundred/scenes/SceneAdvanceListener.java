/*
 * Each a call passes FirstScene's sceneIndex + 1 to GameSettings.setMaxLevel, passes itself to
 * arrowImage.b and plays footsteps. It then calls playLevelAnimation from sceneIndex to sceneIndex
 * + 1.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SoundManager;

final class SceneAdvanceListener extends com.badlogic.gdx.f.a.c.e
{
	final FirstScene scene;

	SceneAdvanceListener(FirstScene scene)
	{
		this.scene = scene;
	}

	public final void a(com.badlogic.gdx.f.a.f event, float x, float y)
	{
		super.a(event, x, y);
		GameSettings.setMaxLevel(1 + this.scene.sceneIndex);
		this.scene.arrowImage.b(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(this.scene.sceneIndex, 1 + this.scene.sceneIndex);
	}
}
