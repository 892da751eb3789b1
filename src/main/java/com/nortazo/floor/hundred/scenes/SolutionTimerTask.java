/*
 * Timer step of the FlipPuzzleScreen reveal. Each of the first nine runs shows the next number on
 * its tile, and the tenth run hides all numbers and unlocks the tiles for tapping.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;
import com.nortazo.floor.hundred.scene.SoundManager;

final class SolutionTimerTask extends Timer.Task {
   final FlipPuzzleScreen owner;

   SolutionTimerTask(FlipPuzzleScreen screen) {
      this.owner = screen;
   }

   @Override
   public final void run() {
      // Reached on the run after revealedCount has hit 9.
      if(this.owner.revealedCount == 9) {
         for(int i = 0; i < this.owner.flips.length; ++i) {
            this.owner.flips[i].setDrawable(new TextureRegionDrawable(this.owner.flipFrames[0]));
            this.owner.numberTiles[i].setVisible(false);
            this.owner.flips[i].setTouchable(Touchable.enabled);
         }

      } else {
         SoundManager.getInstance().playClick2();
         // Number frame n goes to tile order[n], which is also the tile the player must tap nth.
         int tile = this.owner.order[this.owner.revealedCount];
         this.owner.numberTiles[tile].setDrawable(new TextureRegionDrawable(this.owner.numberFrames[this.owner.revealedCount]));
         this.owner.numberTiles[tile].setVisible(true);
         this.owner.flips[tile].setDrawable(new TextureRegionDrawable(this.owner.flipFrames[1]));
         this.owner.revealedCount++;
      }
   }
}
