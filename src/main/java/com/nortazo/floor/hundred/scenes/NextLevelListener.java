/*
 * Click handler that FadeInCallback3 attaches to DoorSequenceScene's arrow; it records level + 1
 * (46 for level 45) as the max level, passes itself to arrowImage.b, plays footsteps and starts
 * the 45 to 46 animation.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class NextLevelListener
  extends com.badlogic.gdx.f.a.c.e
{
  final DoorSequenceScene scene;
  
  NextLevelListener(DoorSequenceScene scene)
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
