/*
 * Handles the tap on the FlipPuzzleScreen exit arrow by recording the next level and playing the
 * level transition.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class FlipExitListener extends ClickListener {
   final FlipPuzzleScreen owner;

   FlipExitListener(FlipPuzzleScreen screen) {
      this.owner = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      // With levelNumber 37 this stores 38, and the transition below runs from 37 to 38.
      GameSettings.setMaxLevel(this.owner.levelNumber + 1);
      // Removed at once so a second tap cannot repeat the transition.
      this.owner.arrow.removeListener(this);
      SoundManager.getInstance().playFootsteps();
      GameSettings.playLevelAnimation(this.owner.levelNumber, this.owner.levelNumber + 1);
   }
}
