/*
 * Tween callback held by a LevelsButtonListener; on any event type it starts the GameSettings
 * level animation from 0 to 66.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.nortazo.floor.hundred.settings.GameSettings;

final class VibrateCallback implements TweenCallback
{
	final LevelsButtonListener parent;

	VibrateCallback( LevelsButtonListener listener )
	{
		parent = listener;
	}

	@Override
	public final void onEvent( int type, BaseTween<?> source )
	{
		GameSettings.playLevelAnimation( 0, 66 );
	}
}
