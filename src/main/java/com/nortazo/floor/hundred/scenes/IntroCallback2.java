/*
 * Arrow reveal for the scene of a DoorClickListener2. It adds scene.arrow to the stage, fades its
 * ALPHA to 1 over 2 s ending in GenericIdleTweenCallback, attaches DoorArrowListener and starts an
 * endless scale pulse. All of it runs on the scene's tweenManager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class IntroCallback2 implements TweenCallback
{
	final DoorClickListener2 parent;

	IntroCallback2( DoorClickListener2 listener )
	{
		parent = listener;
	}

	@Override
	public final void onEvent( int type, BaseTween<?> source )
	{
		parent.scene.stage.a( parent.scene.arrow );
		parent.scene.arrow.a( 1, 1, 1, 0 );
		Timeline.createSequence().beginSequence().push(
				Tween.to( parent.scene.arrow, ActorAccessor.ALPHA, 2.0f ).target( 1 ).ease(
						Linear.INOUT ) ).end().setCallback(
				new GenericIdleTweenCallback( parent.scene ) ).start( parent.scene.tweenManager );
		parent.scene.arrow.a( new DoorArrowListener( parent.scene ) );
		parent.scene.arrow.g();
		// Scales to 0.9 and back to 1 in 1.4 s per cycle and repeats forever, so it carries no
		// completion callback.
		Timeline.createSequence().beginSequence().push(
				Tween.to( parent.scene.arrow, ActorAccessor.SCALE, 0.7f ).target( 0.9f, 0.9f )
						.ease( Linear.INOUT ) ).push(
				Tween.to( parent.scene.arrow, ActorAccessor.SCALE, 0.7f ).target( 1, 1 ).ease(
						Linear.INOUT ) ).end().repeat( Tween.INFINITY, 0.0f ).start(
				parent.scene.tweenManager );
	}
}
