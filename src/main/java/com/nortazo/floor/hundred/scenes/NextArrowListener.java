/*
 * Click handler on ToggleGridScene's exit arrow. It raises the saved maximum level to the next
 * scene (58 becomes 59), plays footsteps and starts the level animation from 58 to 59.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SoundManager;

final class NextArrowListener extends ClickListener {
  final ToggleGridScene scene;

  NextArrowListener(ToggleGridScene scene) {
    this.scene = scene;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    GameSettings.setMaxLevel(scene.sceneId + 1);
    // Removing itself before the transition means a second click on the arrow does nothing.
    scene.arrowActor.removeListener(this);
    SoundManager.getInstance().playFootsteps();
    GameSettings.playLevelAnimation(scene.sceneId, scene.sceneId + 1);
  }
}
