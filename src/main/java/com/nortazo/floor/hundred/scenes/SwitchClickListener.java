/*
 * Handles a tap on one of the SwitchPuzzleScreen switches by flipping that switch's state and
 * frame, then comparing all states with the solution. On a match the switches fade out one after
 * another and are locked. The finished timeline then hands over to DoorsOpenCallback2.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class SwitchClickListener extends ClickListener {
   final SwitchPuzzleScreen owner;
   private final int index;

   SwitchClickListener(SwitchPuzzleScreen screen, int index) {
      this.owner = screen;
      this.index = index;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      SoundManager.getInstance().playSwitch();
      // Frame 0 pairs with false and frame 1 with true, matching the all-off start set in
      // buildScene.
      if(this.owner.state[this.index]) {
         this.owner.state[this.index] = false;
         this.owner.switches[this.index].setDrawable(new TextureRegionDrawable(this.owner.switchFrames[0]));
      } else {
         this.owner.state[this.index] = true;
         this.owner.switches[this.index].setDrawable(new TextureRegionDrawable(this.owner.switchFrames[1]));
      }

      SwitchPuzzleScreen screen = this.owner;
      boolean solved = true;

      // Every switch is compared, so the puzzle counts as solved only when the whole pattern
      // matches, not just the tapped switch.
      for(int i = 0; i < screen.state.length; ++i) {
         if(screen.state[i] != screen.solution[i]) {
            solved = false;
         }
      }

      if(solved) {
         SoundManager.getInstance().playBell();
         Timeline timeline = Timeline.createSequence().beginSequence();

         int k;
         for(k = 0; k < screen.switches.length; ++k) {
            // The fades run in sequence: six switches at 0.5 seconds each take 3 seconds in all.
            timeline.push(Tween.to(screen.switches[k], ActorAccessor.ALPHA, 0.5F).target(0.0F).ease(Linear.INOUT));
            // Locked immediately so a tap during the fade cannot break the solved pattern.
            screen.switches[k].setTouchable(Touchable.disabled);
         }

         if(k >= screen.switches.length) {
            ((Timeline)timeline.end().setCallback(new DoorsOpenCallback2(screen))).start(screen.tweenManager);
         }
      }

   }
}
