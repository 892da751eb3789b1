/*
 * On a(event, x, y) it sets the max level to sceneId + 1, passes itself to the arrow's b, plays
 * footsteps and starts playLevelAnimation from sceneId to sceneId + 1. For LetterScene that is 10
 * to 11.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class NextSceneListener extends com.badlogic.gdx.f.a.c.e {
   final LetterScene scene;

   NextSceneListener(final LetterScene scene) {
      this.scene = scene;
   }

   @Override
   public final void a(final com.badlogic.gdx.f.a.f event, final float x, final float y) {
      super.a(event, x, y);
      GameSettings.setMaxLevel(this.scene.sceneId + 1);
      this.scene.arrow.b(this);
      SoundManager.getInstance().playFootsteps();
      GameSettings.playLevelAnimation(this.scene.sceneId, this.scene.sceneId + 1);
   }
}
