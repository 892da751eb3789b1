/*
 * Runs when both door tweens started by FireClickListener finish. It adds the scene's arrowButton
 * to the stage, fades its ALPHA to 1 over 2 s ending in FireEndCallback, attaches
 * SceneAdvanceListener2 and starts an endless scale pulse. Both timelines start on the scene's
 * tweenManager in the same call, so fade and pulse overlap.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class FireOutCallback implements TweenCallback
{
	final FireClickListener parent;

	FireOutCallback( FireClickListener listener )
	{
		parent = listener;
	}

	@Override
	public final void onEvent( int type, BaseTween<?> source )
	{
		parent.parent.stage.a( parent.parent.arrowButton );
		parent.parent.arrowButton.a( 1, 1, 1, 0 );
		Timeline.createSequence().beginSequence().push(
				Tween.to( parent.parent.arrowButton, ActorAccessor.ALPHA, 2.0f ).target( 1 ).ease(
						Linear.INOUT ) ).end().setCallback(
				new FireEndCallback( parent.parent ) ).start( parent.parent.tweenManager );
		parent.parent.arrowButton.a( new SceneAdvanceListener2( parent.parent ) );

		parent.parent.arrowButton.g();

		// Each cycle goes from 1 to 0.9 and back in 1.4 s and repeats forever with no delay, so
		// this timeline never completes.
		Timeline.createSequence().beginSequence().push(
				Tween.to( parent.parent.arrowButton, ActorAccessor.SCALE, 0.7f ).target( 0.9f,
						0.9f ).ease( Linear.INOUT ) ).push(
				Tween.to( parent.parent.arrowButton, ActorAccessor.SCALE, 0.7f ).target( 1, 1 ).ease(
						Linear.INOUT ) ).end().repeat( Tween.INFINITY, 0.0f ).start(
				parent.parent.tweenManager );
	}
}
