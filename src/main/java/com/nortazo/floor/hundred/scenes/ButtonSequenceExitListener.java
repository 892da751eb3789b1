/*
 * Listener on the button-sequence scene's arrow, attached only after the doors open. On its event
 * it raises the stored max level to sceneNumber + 1 and plays footsteps and the floor-change
 * animation. With 55 that unlocks 56 and animates from 55 to 56.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class ButtonSequenceExitListener extends com.badlogic.gdx.f.a.c.e
{

	final ButtonSequenceScene scene;

	ButtonSequenceExitListener(ButtonSequenceScene scene)
	{
		super();
		this.scene = scene;
	}

	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float f1, float f2)
	{
		super.a(event, f1, f2);
		GameSettings.setMaxLevel(scene.sceneNumber + 1);
		scene.buttonImage.b(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(scene.sceneNumber, scene.sceneNumber + 1);
	}
}
