/*
 * Input listener for DraggableDoor that acts only on pointer 0 while the door's dragging flag is
 * false.
 */
package com.nortazo.floor.hundred.scenes;

final class DoorDragListener extends com.badlogic.gdx.f.a.h {
	final DraggableDoor door;
	DoorDragListener(DraggableDoor d) {
		super();
		door = d;
	}
	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer) {
		super.a(event, x, y, pointer);
    	if ((pointer == 0) && (!this.door.dragging))
        {
          // keep the door inside its frame while it follows the finger
          float fL = event.j() - this.door.h() / 2.0f;
          if ((fL > 0.0F) && (fL < 242.0F)) {
            this.door.a(event.j() - this.door.h() / 2.0F, this.door.g());
          }
        }
	}
	@Override
	public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
		// Returns true only for pointer 0 with dragging false; every other case returns false.
		if(pointer == 0 && !door.dragging) return true;
		return false;
	}
	@Override
	public final void b(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
		super.b(event, x, y, pointer, button);
		if(pointer == 0) {
			if(door.dragging) { 
			} 
		}
	}
}
