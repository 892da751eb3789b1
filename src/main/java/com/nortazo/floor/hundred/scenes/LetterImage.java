package com.nortazo.floor.hundred.scenes;

final class LetterImage extends com.badlogic.gdx.f.a.b.a {
   final LetterScene scene;

   /**
    * slot is this letter's index into letters, placed, slotX, slotY and solution.
    */
   public LetterImage(final LetterScene scene, final com.badlogic.gdx.f.a.c.f drawable, final int slot) {
      super(drawable);
      this.scene = scene;
      this.a(new LetterDragListener(this, slot));
   }
}
