/*
 * Moves the game past scene 4. It records sceneNumber + 1 as the max level, passes itself to
 * arrowButton.b, plays footsteps and starts the level animation from sceneNumber to sceneNumber +
 * 1, here 4 to 5.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class SceneAdvanceListener2 extends com.badlogic.gdx.f.a.c.e
{
	final FireExtinguisherScene parent;

	SceneAdvanceListener2( FireExtinguisherScene scene )
	{
		parent = scene;
	}

	@Override public final void a(
			com.badlogic.gdx.f.a.f event, float x, float y )
	{
		super.a( event, x, y );

		GameSettings.setMaxLevel( parent.sceneNumber + 1 );

		parent.arrowButton.b( this );
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(
				parent.sceneNumber,
				parent.sceneNumber + 1 );
	}
}
