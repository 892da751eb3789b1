/*
 * Plays a metal click each time a(event, x, y) runs, then advances SlotManager slot 0 according to
 * its current state. The scene's extinguisherButton is the actor handed to animateToSlot.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;

final class ExtinguisherClickListener extends com.badlogic.gdx.f.a.c.e
{
	final FireExtinguisherScene parent;

	ExtinguisherClickListener( FireExtinguisherScene scene )
	{
		parent = scene;
	}

	@Override public final void a(
			com.badlogic.gdx.f.a.f event, float x, float y )
	{
		super.a( event, x, y );
		SoundManager.getInstance().playMetalClick();

		// States 0, 1 and 2 lead to animateToSlot, selectSlot and resetSlot; each branch re-reads
		// the state, and any other value gets only the click sound.
		if ( SlotManager.getInstance().getSlotState( 0 ) == 0 )
		{
			SlotManager.getInstance().animateToSlot(
					0,
					parent.extinguisherButton );
		}
		else if ( SlotManager.getInstance().getSlotState( 0 ) == 1 )
		{
			SlotManager.getInstance().selectSlot( 0 );
		}
		else if ( SlotManager.getInstance().getSlotState( 0 ) == 2 )
		{
			SlotManager.getInstance().resetSlot( 0 );
		}
    }
}
