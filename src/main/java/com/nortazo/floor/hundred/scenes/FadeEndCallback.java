/*
 * Empty callback on the end of the arrow's fade-in in ArrowRevealCallback, so finishing that fade
 * triggers nothing further.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class FadeEndCallback
implements TweenCallback
{
	final TileRotateScreen scene;

	FadeEndCallback(TileRotateScreen scene)
	{
		this.scene = scene;
	}

	public final void onEvent(int type, BaseTween<?> source)
	{
	}
}
