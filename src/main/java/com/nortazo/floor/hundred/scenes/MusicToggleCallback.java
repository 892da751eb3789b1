/*
 * Flips the vibrate flag in GameSettings after the vibration button's pulse and swaps the button's
 * drawable to match the new value.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.nortazo.floor.hundred.settings.GameSettings;

final class MusicToggleCallback implements TweenCallback
{
	final MusicButtonPulseListener parent;

	MusicToggleCallback( MusicButtonPulseListener listener )
	{
		parent = listener;
	}

	@Override
	public final void onEvent( int type, BaseTween<?> source )
	{
		if ( GameSettings.isVibrateEnabled() )
		{
			GameSettings.setVibrateEnabled( false );
			// vibrationRegions[1] is shown once vibration is off and vibrationRegions[0] once it
			// is on, the same index rule as soundRegions in SoundToggleCallback.
			parent.parent.vibrationButton.setDrawable( new com.badlogic.gdx.f.a.c.h(
					parent.parent.vibrationRegions[1] ) );
		}
		else
		{
			GameSettings.setVibrateEnabled( true );
			parent.parent.vibrationButton.setDrawable( new com.badlogic.gdx.f.a.c.h(
					parent.parent.vibrationRegions[0] ) );
		}
	}
}
