package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

/**
 * Arrow tap handler for level 46. It raises the max level to 47 before the transition plays.
 */
final class NextBoxLevelListener
  extends com.badlogic.gdx.f.a.c.e
{
  final BoxScene scene;
  
  NextBoxLevelListener(BoxScene paramBoxScene)
  {
    this.scene = paramBoxScene;
  }
  
  @Override
  public final void a(com.badlogic.gdx.f.a.f paramActor, float paramFloat1, float paramFloat2)
  {
    super.a(paramActor, paramFloat1, paramFloat2);
    GameSettings.setMaxLevel(this.scene.level + 1);
    this.scene.arrowImage.b(this);
    SoundManager.getInstance().playFootsteps();
    GameSettings.playLevelAnimation(this.scene.level, this.scene.level + 1);
  }
}
