/*
 * Runs after the solved digits finish fading. It plays the door sound and, in parallel over 1.2
 * seconds, tweens both door images' scale to x 0 while keeping y at 1. The timeline's end
 * callback, ArrowFadeInCallback2, receives this object and reaches the scene through it.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class DialUnlockCallback
	implements TweenCallback
{

	final DialLockScene scene;

	DialUnlockCallback(DialLockScene scene)
	{
		super();
		this.scene = scene;
	}

	@Override
	public void onEvent(int i, BaseTween basetween)
	{
		SoundManager.getInstance().playDoorOpen();
		((Timeline)Timeline.createSequence().beginParallel()
			.push(Tween.to(scene.portaImages[0], ActorAccessor.SCALE, 1.2F)
			.target(0.0F, 1.0F).ease(Linear.INOUT))
			.push(Tween.to(scene.portaImages[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F)
			.ease(Linear.INOUT)).end()
			.setCallback(new ArrowFadeInCallback2(this)))
		.start(scene.tweenManager);
	}
}
