/*
 * Holds a PlantScene and a region built from its plantTexture. The constructor calls d and e with
 * the region's d() and e() and attaches a DragListener, which reads the dragging flag. The
 * a(batch, alpha) override passes the region with f() and g() to batch.a after the superclass
 * call.
 */
package com.nortazo.floor.hundred.scenes;

final class DraggableFrame extends com.badlogic.gdx.f.a.b.a
{
	final PlantScene scene;
	boolean dragging = false;

	com.badlogic.gdx.graphics.g2d.y frameRegion;

	public DraggableFrame( PlantScene scene )
	{
		this.scene = scene;

		frameRegion = new com.badlogic.gdx.graphics.g2d.y( scene.plantTexture );
		d( frameRegion.d() );
		e( frameRegion.e() );
		a( new DragListener( this ) );
	}

	@Override public final void a( com.badlogic.gdx.graphics.g2d.s batch, float parentAlpha )
	{
		super.a( batch, parentAlpha );
		batch.a( frameRegion, f(), g() );
	}
}
