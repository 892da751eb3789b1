/*
 * Wraps the given region as a piece of PuzzleScene3, starting with snapped false, and gives it a
 * PieceDragListener2 carrying its index, which handles its drag and snap.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.f.a.b.a;
import com.badlogic.gdx.graphics.p;

final class DraggablePiece extends a {
    final PuzzleScene3 scene;
    boolean snapped;

    public DraggablePiece(final PuzzleScene3 scene, final p region, final int index) {
        super(region);
        this.snapped = false;
        this.scene = scene;
        this.a(new PieceDragListener2(this, index));
    }
}
