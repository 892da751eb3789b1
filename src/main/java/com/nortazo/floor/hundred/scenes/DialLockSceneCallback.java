/*
 * End callback for the arrow's fade-in in ArrowFadeInCallback2; onEvent is empty, so the fade
 * ending triggers nothing else.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class DialLockSceneCallback
	implements TweenCallback
{

	final DialLockScene scene;

	DialLockSceneCallback(DialLockScene scene)
	{
		super();
		this.scene = scene;
	}

	@Override
	public void onEvent(int i, BaseTween basetween)
	{
	}
}
