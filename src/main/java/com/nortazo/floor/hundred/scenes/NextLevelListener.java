package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

/**
 * Arrow tap handler. It raises the max level to level + 1 (46 from this scene) before the
 * transition animation starts.
 */
final class NextLevelListener
  extends com.badlogic.gdx.f.a.c.e
{
  final DoorSequenceScene scene;
  
  NextLevelListener(DoorSequenceScene paramDoorSequenceScene)
  {
    this.scene = paramDoorSequenceScene;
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
