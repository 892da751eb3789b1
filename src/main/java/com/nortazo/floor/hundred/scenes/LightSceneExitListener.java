/*
 * Arrow click handler for the light puzzle: it stores sceneId + 1 (41 for scene 40) through
 * setMaxLevel, passes itself to arrow.b, plays footsteps, and then calls playLevelAnimation from
 * sceneId to sceneId + 1.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.f.a.c.e;
import com.badlogic.gdx.f.a.f;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class LightSceneExitListener extends e {

  private final LightPuzzleScene scene;

  LightSceneExitListener(LightPuzzleScene scene) {
    this.scene = scene;
  }

  @Override
  public void a(f event, float x, float y) {
    super.a(event, x, y);
    GameSettings.setMaxLevel(scene.sceneId + 1);
    scene.arrow.b(this);
    SoundManager.getInstance().playFootsteps();
    GameSettings.playLevelAnimation(scene.sceneId, scene.sceneId + 1);
  }
}
