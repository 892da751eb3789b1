/*
 * Moves a DraggableArrow along its first coordinate for pointer 0 while the arrow's dragging flag
 * is false, keeping its second coordinate at g().
 */
package com.nortazo.floor.hundred.scenes;

final class DragArrowListener extends com.badlogic.gdx.f.a.h {
    final DraggableArrow arrow;

    DragArrowListener(final DraggableArrow arrow) {
        this.arrow = arrow;
    }

    @Override
    public final void a(final com.badlogic.gdx.f.a.f event, final float x, final float y, final int pointer) {
        super.a(event, x, y, pointer);
        if (pointer == 0 && !this.arrow.dragging) {
            // Follow the touch horizontally, within limits
            final float newX = event.j() - this.arrow.h() / 2.0f;
            // Example: event.j() of 200 with h() of 100 gives newX 150, which is accepted. The
            // bounds are strict, so exactly -150 or 430 leaves the arrow where it is.
            if (newX > -150.0f && newX < 430.0f) {
                this.arrow.a(event.j() - this.arrow.h() / 2.0f, this.arrow.g());
            }
        }
    }

    @Override
    public final boolean a(final com.badlogic.gdx.f.a.f event, final float x, final float y, final int pointer, final int button) {
        // Returns true only for pointer 0 while dragging is false; every other pointer is refused.
        return pointer == 0 && !this.arrow.dragging;
    }

    @Override
    public final void b(final com.badlogic.gdx.f.a.f event, final float x, final float y, final int pointer, final int button) {
        super.b(event, x, y, pointer, button);
        if (pointer == 0) {
            final boolean dragging = this.arrow.dragging;
        }
    }
}
