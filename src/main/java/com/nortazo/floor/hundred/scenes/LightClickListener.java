/*
 * Click handler for one light: it marks the light lit, flashes its color for fadeDuration seconds,
 * and has LightResetCallback clear the mark when the flash ends. If every mark is set at once and
 * allLit is still false, it sets allLit, plays the fire sound, and fades finaleImage in and out
 * before DoorOpenCallback2 opens the doors.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.f.a.c.e;
import com.badlogic.gdx.f.a.f;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class LightClickListener extends e {

  /**
   * Package-visible so that LightResetCallback can reach litFlags through its parent.
   */
  final LightPuzzleScene scene;
  private final int index;

  LightClickListener(LightPuzzleScene scene, int index) {
    this.scene = scene;
    this.index = index;
  }

  @Override
  public void a(f event, float x, float y) {
    super.a(event, x, y);
    scene.litFlags[index] = true;
    SoundManager.getInstance().playClick1();
    // Each half takes fadeDuration / 2, which is 0.5 s with the 1.0 s set in show2, so a light
    // stays flagged for 1.0 s after its click.
    Timeline.createSequence()
        .beginSequence()
        .push(Tween.to(scene.lights[index], ActorAccessor.COLOR, scene.fadeDuration / 2).target(255f, 255f, 255f)
            .ease(Linear.INOUT))
        .push(Tween.to(scene.lights[index], ActorAccessor.COLOR, scene.fadeDuration / 2).target(0f, 255f, 255f)
            .ease(Linear.INOUT))
        .end()
        .setCallback(new LightResetCallback(this, index))
        .start(scene.tweenManager);

    // Once the puzzle is solved, clicks still flash the light but cannot start the finale a second
    // time.
    if (scene.allLit) return;

    // The puzzle is solved when every light is lit at the same time
    boolean allLitNow = true;
    // For example, clicks at 0.0, 0.2, 0.4, 0.6 and 0.8 s solve the puzzle on the fifth click,
    // while a fifth click at 1.1 s finds the first flag already cleared.
    for (int i = 0; i < scene.litFlags.length; i++) {
      if (!scene.litFlags[i]) allLitNow = false;
    }

    if (allLitNow) {
      scene.allLit = true;
      SoundManager.getInstance().playFire();
      // The finale lasts 3 s: 1.5 s up to alpha 1 and 1.5 s back down to 0.
      Timeline.createSequence()
          .beginSequence()
          .push(Tween.to(scene.finaleImage, ActorAccessor.ALPHA, 1.5f).target(1f).ease(Linear.INOUT))
          .push(Tween.to(scene.finaleImage, ActorAccessor.ALPHA, 1.5f).target(0f).ease(Linear.INOUT))
          .end()
          .setCallback(new DoorOpenCallback2(scene))
          .start(scene.tweenManager);
    }
  }
}
