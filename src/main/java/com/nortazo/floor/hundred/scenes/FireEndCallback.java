/*
 * Tween callback that FireOutCallback attaches to the arrow's 2 s fade-in, keeping the
 * FireExtinguisherScene it was built with.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class FireEndCallback implements TweenCallback
{
	final FireExtinguisherScene parent;

	FireEndCallback( FireExtinguisherScene scene )
	{
		parent = scene;
	}

	@Override
	public final void onEvent( int type, BaseTween<?> source )
	{
	}
}
