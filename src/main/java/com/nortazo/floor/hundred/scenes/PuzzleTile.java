/*
 * Draggable puzzle piece that keeps its scene and gets a drag listener bound to its index in the
 * scene's tiles array.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**

  * Tessera trascinabile del puzzle.

  */

 final class PuzzleTile extends Image {
 	 final Scene15Screen scene;
 public PuzzleTile(Scene15Screen scene, Drawable td, int tileIdx) {
    super(td);
    this.scene = scene;
    this.addListener(new PuzzleTileDragListener(this, tileIdx));
 }
}
