/*
 * Listener on the dial lock's arrow, attached by ArrowFadeInCallback2. On its event it raises the
 * stored max level to sceneNumber + 1 and plays footsteps and the floor-change animation. With 54
 * that unlocks 55 and animates from 54 to 55.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class SceneExitListener2 extends com.badlogic.gdx.f.a.c.e
{

	final DialLockScene scene;

	SceneExitListener2(DialLockScene scene)
	{
		super();
		this.scene = scene;
	}

	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float f1, float f2)
	{
		super.a(event, f1, f2);
		GameSettings.setMaxLevel(scene.sceneNumber + 1);
		scene.arrowImage.b(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(scene.sceneNumber, scene.sceneNumber + 1);
	}
}
