/*
 * Handles pointer-0 events for one letter of LetterScene. During the move call, the offset event
 * position goes to the letter's a. On release, the drop point is matched to a cassette and the
 * result is written to placed. Once every entry holds a cassette, placed is compared with
 * solution: a match opens the doors and hands off to LetterFadeCallback, and a mismatch resets
 * every letter.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;

final class LetterDragListener extends com.badlogic.gdx.f.a.c.e {
   final LetterImage letter;
   /**
    * Index of this letter in LetterScene's letters, placed, slotX, slotY and solution arrays; it
    * is fixed at construction.
    */
   private final int slot;

   LetterDragListener(final LetterImage letter, final int slot) {
      this.letter = letter;
      this.slot = slot;
   }

   @Override
   public final void a(final com.badlogic.gdx.f.a.f event, final float x, final float y, final int pointer) {
      if(pointer == 0) {
         float dragX = event.j() - this.letter.h() / 2.0F;
         float dragY = event.k() - this.letter.i() / 2.0F;
         this.letter.a(dragX, dragY);
      }

   }

   @Override
   public final boolean a(final com.badlogic.gdx.f.a.f event, final float x, final float y, final int pointer, final int button) {
      return pointer == 0?true:false;
   }

   @Override
   public final void b(final com.badlogic.gdx.f.a.f event, final float x, final float y, final int pointer, final int button) {
      if(pointer == 0) {
         float dropX = event.j() - this.letter.h() / 2.0F;
         float dropY = event.k() - this.letter.i() / 2.0F;
         LetterScene scene = this.letter.scene;
         int cassetteIndex = 0;

         // index of the cassette the letter was dropped on, or -1
         int target;
         // Cassettes are checked in order and the scan stops at the first one within tolerance on
         // both f() and g(), so the lower index wins on overlap. target stays -1 when none
         // matches.
         while(true) {
            target = -1;
            if(cassetteIndex >= scene.cassettes.length) {
               break;
            }

            if(Utils.isNear(scene.cassettes[cassetteIndex].f(), dropX, scene.tolerance) && Utils.isNear(scene.cassettes[cassetteIndex].g(), dropY, scene.tolerance)) {
               target = cassetteIndex;
               break;
            }

            ++cassetteIndex;
         }

         LetterScene current;
         if(target != -1) {
            SoundManager.getInstance().playEat();
            // repeat(1) plays the 0.95 squeeze-and-release one extra time, so the cassette pulses
            // twice over 0.8 seconds in all.
            Timeline.createSequence().beginSequence().push(Tween.to(this.letter.scene.cassettes[target], ActorAccessor.SCALE, 0.2F).target(0.95F, 0.95F).ease(Linear.INOUT)).push(Tween.to(this.letter.scene.cassettes[target], ActorAccessor.SCALE, 0.2F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().repeat(1, 0.0F).start(this.letter.scene.tweenManager);
            this.letter.scene.letters[this.slot].a(false);
            // This overwrites any earlier placement of the letter, and several letters may share
            // one cassette; solution puts two on each.
            this.letter.scene.placed[this.slot] = target;
            current = this.letter.scene;

            // Any entry still at -1 ends the drop here, so the comparison below runs only once all
            // entries hold a cassette.
            for(int index = 0; index < current.placed.length; ++index) {
               if(current.placed[index] == -1) {
                  return;
               }
            }

            boolean solved = true;

            // Solved only if every entry matches. With solution {0, 1, 2, 3, 0, 1, 2, 3}, letters
            // 0 and 4 both belong on cassette 0.
            for(int index = 0; index < current.placed.length; ++index) {
               if(current.placed[index] != current.solution[index]) {
                  solved = false;
               }
            }

            if(solved) {
               SoundManager.getInstance().playDoorOpen();
               Timeline.createSequence().beginParallel().push(Tween.to(current.doors[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).push(Tween.to(current.doors[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).end().setCallback(new LetterFadeCallback(current)).start(current.tweenManager);
            } else {
               // wrong combination: every letter goes back to its start slot
               SoundManager.getInstance().playError();

               // Each letter gets a(true), the opposite of the a(false) given on placement, plus a
               // one-second POSITION tween home and a placed value of -1, so the next attempt
               // starts empty.
               for(int index = 0; index < current.letters.length; ++index) {
                  current.letters[index].a(true);
                  Timeline.createSequence().beginSequence().push(Tween.to(current.letters[index], ActorAccessor.POSITION, 1.0F).target(current.slotX[index], current.slotY[index]).ease(Linear.INOUT)).end().start(current.tweenManager);
                  current.placed[index] = -1;
               }
            }
         } else {
            SoundManager.getInstance().playError();
            // A miss returns only this letter to its slot and sets its placed entry to -1, even if
            // it sat on a cassette before.
            Timeline.createSequence().beginSequence().push(Tween.to(this.letter.scene.letters[this.slot], ActorAccessor.POSITION, 1.0F).target(this.letter.scene.slotX[this.slot], this.letter.scene.slotY[this.slot]).ease(Linear.INOUT)).end().start(this.letter.scene.tweenManager);
            current = this.letter.scene;
            current.placed[this.slot] = -1;
            return;
         }
      }

   }
}
