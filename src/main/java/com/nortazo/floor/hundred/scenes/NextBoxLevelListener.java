/*
 * Click handler on BoxScene's arrow that records level + 1 (47 for level 46) through
 * GameSettings.setMaxLevel, passes itself to arrowImage.b, plays footsteps and starts the level 46
 * to 47 animation.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class NextBoxLevelListener
  extends com.badlogic.gdx.f.a.c.e
{
  final BoxScene scene;
  
  NextBoxLevelListener(BoxScene scene)
  {
    this.scene = scene;
  }
  
  @Override
  public final void a(com.badlogic.gdx.f.a.f event, float x, float y)
  {
    super.a(event, x, y);
    GameSettings.setMaxLevel(this.scene.level + 1);
    this.scene.arrowImage.b(this);
    SoundManager.getInstance().playFootsteps();
    GameSettings.playLevelAnimation(this.scene.level, this.scene.level + 1);
  }
}
