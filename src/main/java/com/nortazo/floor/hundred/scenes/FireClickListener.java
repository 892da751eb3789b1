/*
 * Tests where a(event, x, y) landed and, if slot 0 is in state 2, runs the fire-out sequence. That
 * sequence plays the blow sound, lets the fire emitters finish, starts the smoke and plays the
 * door sound. Both door frames then scale in parallel before FireOutCallback takes over.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;

final class FireClickListener extends com.badlogic.gdx.f.a.c.e
{
	final FireExtinguisherScene parent;

	FireClickListener( FireExtinguisherScene scene )
	{
		parent = scene;
	}

	@Override public final void a(
			com.badlogic.gdx.f.a.f event, float x, float y )
	{
		super.a( event, x, y );
		// Accepts x strictly between 120 and 360 and y strictly between -7 and 293; e.g. (300,
		// 100) gives offsets 60 and 43, inside 120 and 150.
		if ( Math.abs( x - 240 ) < 120 &&
				Math.abs( y - 143 ) < 150 )
		{
			if ( SlotManager.getInstance().getSlotState( 0 ) == 2 )
			{
				parent.background.a( com.badlogic.gdx.f.a.l.disabled );
				SoundManager.getInstance().playBlow();

				parent.fireParticles.allowCompletion();
				parent.smokeParticles.start();

         SoundManager.getInstance().playDoorOpen();
				// Both 1.2 s SCALE tweens share one parallel block, so FireOutCallback runs once,
				// after both reach (0, 1).
				Timeline.createSequence().beginParallel().push(
						Tween.to( parent.portaFrames[ 0 ],
								ActorAccessor.SCALE,
								1.2f ).target( 0, 1 ).ease(
								Linear.INOUT ) ).push(
						Tween.to( parent.portaFrames[ 1 ],
								ActorAccessor.SCALE,
								1.2f ).target( 0, 1 ).ease(
								Linear.INOUT ) ).end().setCallback(
						new FireOutCallback( this ) ).start(
						parent.tweenManager );
			}
		}
    }
}
