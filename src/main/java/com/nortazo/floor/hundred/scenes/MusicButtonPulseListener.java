/*
 * Pulses the MainMenuScreen's vibrationButton to 0.8 scale and back to 1.0, 0.2 s each, whenever
 * a(event, x, y) runs. MusicToggleCallback then flips the vibrate setting once the 0.4 s timeline
 * completes.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class MusicButtonPulseListener extends com.badlogic.gdx.f.a.c.e
{
	final MainMenuScreen parent;

	MusicButtonPulseListener( MainMenuScreen scene )
	{
		parent = scene;
	}

	@Override
	public final void a( com.badlogic.gdx.f.a.f event, float x, float y )
	{
		super.a( event, x, y );
		Timeline.createSequence().beginSequence().push( Tween.to( parent.vibrationButton,
				ActorAccessor.SCALE, 0.2f ).target( 0.8f, 0.8f ).ease( Linear.INOUT ) ).push(
				Tween.to( parent.vibrationButton, ActorAccessor.SCALE, 0.2f ).target( 1.0f,
						1.0f ).ease( Linear.INOUT ) ).end().setCallback(
				new MusicToggleCallback( this ) ).start( parent.tweenManager );
	}
}
