/*
 * Click handler for one slide-puzzle tile. It finds the tile's current cell and tries each grid
 * neighbour in a fixed order, stopping at the first tryMoveTile call that returns true. The cases
 * list the neighbours in a 4 by 4 grid, so corner cells try two, edge cells three and inner cells
 * four.
 */
package com.nortazo.floor.hundred.scenes;

final class SlideTileClickListener extends com.badlogic.gdx.f.a.c.e {
    final SlidePuzzleScene scene;
    private final int tileIndex;

    SlideTileClickListener(SlidePuzzleScene scene, int tileIndex) {
        this.scene = scene;
        this.tileIndex = tileIndex;
    }

    // Tries each neighbouring slot of the clicked tile in turn until one is empty.
    @Override
    public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
        super.a(event, x, y);
        // indexOfTile returns -1 only if the tile is missing from tileOrder. That value reaches
        // the default branch, and nothing moves.
        int slot = this.scene.indexOfTile(this.tileIndex);
        switch (slot) {
            // Cell 0 is the top-left corner, so it tries right (1) and then below (4).
            case 0:
                if (!this.scene.tryMoveTile(1, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(4, slot, this.tileIndex);
                }
                break;
            case 1:
                if (!this.scene.tryMoveTile(0, slot, this.tileIndex) && !this.scene.tryMoveTile(2, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(5, slot, this.tileIndex);
                }
                break;
            case 2:
                if (!this.scene.tryMoveTile(1, slot, this.tileIndex) && !this.scene.tryMoveTile(3, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(6, slot, this.tileIndex);
                }
                break;
            // Cell 3 is the top-right corner, so it tries left (2) and then below (7).
            case 3:
                if (!this.scene.tryMoveTile(2, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(7, slot, this.tileIndex);
                }
                break;
            case 4:
                if (!this.scene.tryMoveTile(0, slot, this.tileIndex) && !this.scene.tryMoveTile(5, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(8, slot, this.tileIndex);
                }
                break;
            // Inner cells try above, left, right and then below; for cell 5 that is 1, 4, 6 and 9.
            // Only one cell is empty, so at most one call returns true.
            case 5:
                if (!this.scene.tryMoveTile(1, slot, this.tileIndex) && !this.scene.tryMoveTile(4, slot, this.tileIndex) && !this.scene.tryMoveTile(6, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(9, slot, this.tileIndex);
                }
                break;
            case 6:
                if (!this.scene.tryMoveTile(2, slot, this.tileIndex) && !this.scene.tryMoveTile(5, slot, this.tileIndex) && !this.scene.tryMoveTile(7, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(10, slot, this.tileIndex);
                }
                break;
            // Cell 7 is on the right edge, so it has no right neighbour and tries 3, 6 and 11.
            case 7:
                if (!this.scene.tryMoveTile(3, slot, this.tileIndex) && !this.scene.tryMoveTile(6, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(11, slot, this.tileIndex);
                }
                break;
            case 8:
                if (!this.scene.tryMoveTile(4, slot, this.tileIndex) && !this.scene.tryMoveTile(9, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(12, slot, this.tileIndex);
                }
                break;
            case 9:
                if (!this.scene.tryMoveTile(5, slot, this.tileIndex) && !this.scene.tryMoveTile(8, slot, this.tileIndex) && !this.scene.tryMoveTile(10, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(13, slot, this.tileIndex);
                }
                break;
            case 10:
                if (!this.scene.tryMoveTile(6, slot, this.tileIndex) && !this.scene.tryMoveTile(9, slot, this.tileIndex) && !this.scene.tryMoveTile(11, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(14, slot, this.tileIndex);
                }
                break;
            case 11:
                if (!this.scene.tryMoveTile(7, slot, this.tileIndex) && !this.scene.tryMoveTile(10, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(15, slot, this.tileIndex);
                }
                break;
            // Bottom-row cells have no neighbour below, so cell 12 tries 8 above and then 13.
            case 12:
                if (!this.scene.tryMoveTile(8, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(13, slot, this.tileIndex);
                }
                break;
            case 13:
                if (!this.scene.tryMoveTile(9, slot, this.tileIndex) && !this.scene.tryMoveTile(12, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(14, slot, this.tileIndex);
                }
                break;
            case 14:
                if (!this.scene.tryMoveTile(10, slot, this.tileIndex) && !this.scene.tryMoveTile(13, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(15, slot, this.tileIndex);
                }
                break;
            // Cell 15 tries left (14) before above (11), unlike the other cells, which try above
            // first whenever they have one.
            case 15:
                if (!this.scene.tryMoveTile(14, slot, this.tileIndex)) {
                    this.scene.tryMoveTile(11, slot, this.tileIndex);
                }
                break;
            default:
        }

    }
}
