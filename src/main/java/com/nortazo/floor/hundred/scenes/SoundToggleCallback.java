/*
 * Flips the sound flag in GameSettings after the sound button's pulse. It pauses or resumes music
 * through SoundManager to match and swaps the button's drawable.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class SoundToggleCallback implements TweenCallback
{
	final ButtonPulseListener parent;

	SoundToggleCallback( ButtonPulseListener listener )
	{
		parent = listener;
	}

	@Override
	public final void onEvent( int type, BaseTween<?> source )
	{
		if ( GameSettings.isSoundEnabled() )
		{
			GameSettings.setSoundEnabled( false );
			SoundManager.getInstance().pauseMusic();
			// soundRegions[1] is shown once sound is off and soundRegions[0] once it is back on.
			parent.parent.soundButton.setDrawable( new com.badlogic.gdx.f.a.c.h( parent.parent.soundRegions[1] ) );
		}
		else
		{
			GameSettings.setSoundEnabled( true );
			SoundManager.getInstance().resumeMusic();
			parent.parent.soundButton.setDrawable( new com.badlogic.gdx.f.a.c.h( parent.parent.soundRegions[0] ) );
		}
	}
}
