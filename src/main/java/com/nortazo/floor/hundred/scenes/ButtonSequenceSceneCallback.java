/*
 * End callback for the arrow's fade-in in SequenceUnlockCallback; onEvent is empty, so the fade
 * finishing starts nothing further.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ButtonSequenceSceneCallback
	implements TweenCallback
{
	
	final ButtonSequenceScene scene;
	
	ButtonSequenceSceneCallback(ButtonSequenceScene scene)
	{
		super();
		this.scene = scene;
	}
	
	@Override
	public void onEvent(int i, BaseTween basetween)
	{
	}
}
