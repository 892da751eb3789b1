/*
 * Handles press and release on a RugHoldScene. A press whose fourth argument is 0 calls the hand
 * actor's f with 1.05 and stores System.nanoTime() in startTime. A release with the same 0 calls f
 * with 1.0 and sets startTime back to 0.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.h;

final class ButtonPressListener extends h {
    final RugHoldScene owner;
    
    ButtonPressListener(final RugHoldScene scene) {
        this.owner = scene;
    }
    
    @Override
    public final void a(final f event, final float x, final float y, final int pointer) {
        super.a(event, x, y, pointer);
    }
    
    @Override
    public final boolean a(final f f, final float x, final float y, final int n, final int n2) {
        // Any other value returns false and leaves the scene untouched.
        if (n != 0) {
            return false;
        }
        this.owner.handActor.f(1.05f);
        this.owner.startTime = System.nanoTime();
        return true;
    }
    
    @Override
    public final void b(final f f, final float n, final float n2, final int n3, final int n4) {
        super.b(f, n, n2, n3, n4);
        if (n3 != 0) {
            return;
        }
        this.owner.handActor.f(1.0f);
        this.owner.startTime = 0L;
        // Dim the light again unless the puzzle is already finished
        if (!this.owner.finished) {
            // The light's current red, green and blue are passed back unchanged, with 0.2 as the
            // fourth value.
            this.owner.lightActor.a(this.owner.lightActor.getColor().r, this.owner.lightActor.getColor().g, this.owner.lightActor.getColor().b, 0.2f);
        }
    }
}
