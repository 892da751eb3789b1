/*
 * Repositions a DraggableFrame from the event's j() value, reacting to pointer 0 only and only
 * while the frame's dragging flag is false.
 */
package com.nortazo.floor.hundred.scenes;

final class DragListener extends com.badlogic.gdx.f.a.h
{
	final DraggableFrame frame;

	DragListener( DraggableFrame frame )
	{
		this.frame = frame;
	}

	@Override public final void a( com.badlogic.gdx.f.a.f event, float x, float y,
			int pointer )
	{
		super.a( event, x, y, pointer );
		if ( pointer != 0 )
		{
			return;
		}
		if ( !frame.dragging )
		{
			// Subtracts half of frame.h() from event.j() and accepts results strictly between -100
			// and 430. For example, j() 200 and h() 100 give 150, so frame.a(150, frame.g()) runs.
			float newx = event.j() - frame.h() / 2;
			if ( newx > -100 && newx < 480 - 50 )
			{
				frame.a( event.j() - frame.h() / 2, frame.g() );
			}
		}
	}
	@Override public final boolean a( com.badlogic.gdx.f.a.f event, float x, float y,
			int pointer, int button )
	{
		// Returns true only for pointer 0 while not dragging; every other pointer gets false.
		return pointer == 0 && !frame.dragging;
	}

	@Override public final void b( com.badlogic.gdx.f.a.f event, float x, float y,
			int pointer, int button )
	{
		super.b( event, x, y, pointer, button );
		if ( pointer != 0 )
		{
			return;
		}
		if ( frame.dragging == true )
		{
		}
    }
}
