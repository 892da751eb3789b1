/*
 * Handles a tap on one of the nine flip tiles of FlipPuzzleScreen, checking taps against the order
 * in which the timer revealed the numbers. A right tap advances tapIndex. A wrong tap locks every
 * tile, pulses the wrongly tapped number and, through ResetCallback, restarts the reveal with a
 * new order. Nine right taps in a row hide the grid and open the doors.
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

final class FlipClickListener extends ClickListener {
   final FlipPuzzleScreen owner;
   private final int index;

   FlipClickListener(FlipPuzzleScreen screen, int index) {
      this.owner = screen;
      this.index = index;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      // Taps count only once SolutionTimerTask has shown all nine numbers; earlier taps are
      // ignored.
      if(this.owner.revealedCount == 9) {
         // The tapped tile is turned and locked whether the tap is right or wrong, so it cannot be
         // counted twice.
         this.owner.flips[this.index].setTouchable(Touchable.disabled);
         this.owner.numberTiles[this.index].setVisible(true);
         this.owner.flips[this.index].setDrawable(new TextureRegionDrawable(this.owner.flipFrames[1]));
         // order[n] is the tile that showed number frame n; if order starts {4, 0, ...}, tile 4
         // must be tapped first, then tile 0.
         if(this.owner.order[this.owner.tapIndex] != this.index) {
            for(int i = 0; i < this.owner.flips.length; ++i) {
               this.owner.flips[i].setTouchable(Touchable.disabled);
            }

            SoundManager.getInstance().playError();
            ((Timeline)((Timeline)Timeline.createSequence().beginSequence().push(Tween.to(this.owner.numberTiles[this.index], ActorAccessor.SCALE, 0.5F).target(1.5F, 1.5F).ease(Linear.INOUT))).push(Tween.to(this.owner.numberTiles[this.index], ActorAccessor.SCALE, 0.5F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().setCallback(new ResetCallback(this))).start(this.owner.tweenManager);
            // Back to the first number; the new round begins when the 1 second pulse ends and
            // ResetCallback calls startReveal.
            this.owner.tapIndex = 0;
         } else {
            SoundManager.getInstance().playClick1();
            ++this.owner.tapIndex;
         }

         // Only reachable after nine right taps, since any wrong tap sets tapIndex back to 0.
         if(this.owner.tapIndex == 9) {
            for(int i = 0; i < this.owner.flips.length; ++i) {
               this.owner.flips[i].setVisible(false);
               this.owner.flips[i].setTouchable(Touchable.disabled);
               this.owner.numberTiles[i].setVisible(false);
            }

            SoundManager.getInstance().playDoorOpen();
            ((Timeline)((Timeline)((Timeline)Timeline.createSequence().beginParallel().push(Tween.to(this.owner.doors[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT))).push(Tween.to(this.owner.doors[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT))).end().setCallback(new IntroTweenCallback(this))).start(this.owner.tweenManager);
         }

      }
   }
}
