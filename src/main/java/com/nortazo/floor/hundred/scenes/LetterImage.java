/*
 * Letter piece that keeps its LetterScene and hands its own a a LetterDragListener carrying its
 * slot index.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class LetterImage extends com.badlogic.gdx.f.a.b.a {
   final LetterScene scene;

   public LetterImage(final LetterScene scene, final Drawable drawable, final int slot) {
      super(drawable);
      this.scene = scene;
      this.a(new LetterDragListener(this, slot));
   }
}
