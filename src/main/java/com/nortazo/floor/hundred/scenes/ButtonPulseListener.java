/*
 * Pulses the main menu's soundButton each time a(event, x, y) runs, then SoundToggleCallback flips
 * the sound setting once the pulse ends. The timeline runs on the MainMenuScreen's shared
 * tweenManager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class ButtonPulseListener extends com.badlogic.gdx.f.a.c.e
{
	final MainMenuScreen parent;

	ButtonPulseListener( MainMenuScreen scene )
	{
		parent = scene;
	}

	@Override
	public final void a( com.badlogic.gdx.f.a.f event, float x, float y )
	{
		super.a( event, x, y );
		// Two 0.2 s SCALE tweens run in sequence, down to 0.8 and back to 1.0, so the toggle
		// happens 0.4 s after the event rather than at once.
		Timeline.createSequence().beginSequence().push( Tween.to( parent.soundButton,
				ActorAccessor.SCALE, 0.2f ).target( 0.8f, 0.8f ).ease( Linear.INOUT ) ).push(
				Tween.to( parent.soundButton, ActorAccessor.SCALE, 0.2f ).target( 1.0f, 1.0f )
						.ease( Linear.INOUT ) ).end().setCallback( new SoundToggleCallback( this ) )
				.start( parent.tweenManager );
	}
}
