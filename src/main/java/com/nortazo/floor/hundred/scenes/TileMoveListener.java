/*
 * Click handler for one RingPuzzleScene tile: it finds which of seven slots holds the tile, then
 * moves it into the first free slot among that slot's neighbours by calling
 * RingPuzzleScene.moveTile with the tile, the old slot and the new slot. tileSlots maps each slot
 * to the tile index in it, with -1 marking a free slot. Slot 6 neighbours all the others, and the
 * outer slots form the chain 3-2-1-0-5-4. When no neighbour is free the click changes nothing.
 */
package com.nortazo.floor.hundred.scenes;

final class TileMoveListener extends com.badlogic.gdx.f.a.c.e {
    final RingPuzzleScene scene;
    private final int index;

    TileMoveListener(RingPuzzleScene sceneInput, int tileIndex) {
        this.scene = sceneInput;
        this.index = tileIndex;
    }

    @Override
    public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
        super.a(event, x, y);
        // If no slot holds this tile the scan leaves slot at 0, and if several do the highest slot
        // number wins.
        int slot = 0;
        for (int i = 0; i < this.scene.tileSlots.length; i++) {
            if (this.scene.tileSlots[i] == this.index) {
                slot = i;
            }
        }
        // Move the tile into the first free neighbouring slot
        switch (slot) {
            // Slot 6 is tried first, then 1, then 5; for example, with 6 filled and 1 free the
            // tile moves from slot 0 to slot 1.
            case 0:
                if (this.scene.tileSlots[6] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 0, 6);
                    return;
                } else if (this.scene.tileSlots[1] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 0, 1);
                    return;
                } else if (this.scene.tileSlots[5] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 0, 5);
                    return;
                } else {
                    return;
                }
            // From slot 1 the order is 6, then 2, then 0.
            case 1:
                if (this.scene.tileSlots[6] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 1, 6);
                    return;
                } else if (this.scene.tileSlots[2] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 1, 2);
                    return;
                } else if (this.scene.tileSlots[0] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 1, 0);
                    return;
                } else {
                    return;
                }
            case 2:
                if (this.scene.tileSlots[6] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 2, 6);
                    return;
                } else if (this.scene.tileSlots[1] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 2, 1);
                    return;
                } else if (this.scene.tileSlots[3] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 2, 3);
                    return;
                } else {
                    return;
                }
            // Slots 3 and 4 are the ends of the chain, so each has only the centre and one outer
            // neighbour.
            case 3:
                if (this.scene.tileSlots[6] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 3, 6);
                    return;
                } else if (this.scene.tileSlots[2] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 3, 2);
                    return;
                } else {
                    return;
                }
            case 4:
                if (this.scene.tileSlots[6] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 4, 6);
                    return;
                } else if (this.scene.tileSlots[5] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 4, 5);
                    return;
                } else {
                    return;
                }
            case 5:
                if (this.scene.tileSlots[6] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 5, 6);
                    return;
                } else if (this.scene.tileSlots[0] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 5, 0);
                    return;
                } else if (this.scene.tileSlots[4] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 5, 4);
                    return;
                } else {
                    return;
                }
            // The centre tries the outer slots in order 0 to 5 and takes the lowest free one.
            case 6:
                if (this.scene.tileSlots[0] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 6, 0);
                    return;
                } else if (this.scene.tileSlots[1] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 6, 1);
                    return;
                } else if (this.scene.tileSlots[2] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 6, 2);
                    return;
                } else if (this.scene.tileSlots[3] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 6, 3);
                    return;
                } else if (this.scene.tileSlots[4] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 6, 4);
                    return;
                } else if (this.scene.tileSlots[5] == -1) {
                    RingPuzzleScene.moveTile(this.scene, this.index, 6, 5);
                    return;
                } else {
                    return;
                }
            // Slot numbers above 6, reachable only if tileSlots has more than seven entries, lead
            // to no move.
            default:
                return;
        }
    }
}
