/*
 * Tile actor for TiltPuzzleScene that keeps its scene and carries a TileDragListener2 holding its
 * index into tiles.
 */
package com.nortazo.floor.hundred.scenes;

final class TileButton extends com.badlogic.gdx.f.a.b.a {
    final TiltPuzzleScene scene;

    public TileButton(TiltPuzzleScene sceneInput, com.badlogic.gdx.graphics.p textureInput, int tileIndex) {
        super(textureInput);
        this.scene = sceneInput;
        a(new TileDragListener2(this, tileIndex));
    }
}
