/*
 * Click handler on RotatePanelScene's exit arrow. It raises the saved maximum level to sceneId + 1
 * (59 becomes 60), plays footsteps and starts the level animation from 59 to 60.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SoundManager;

final class PanelNextListener extends ClickListener {
  final RotatePanelScene scene;

  PanelNextListener(RotatePanelScene scene) {
    this.scene = scene;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    GameSettings.setMaxLevel(scene.sceneId + 1);
    // The listener removes itself, so only the first click advances the level.
    scene.arrowActor.removeListener(this);
    SoundManager.getInstance().playFootsteps();
    GameSettings.playLevelAnimation(scene.sceneId, scene.sceneId + 1);
  }
}
