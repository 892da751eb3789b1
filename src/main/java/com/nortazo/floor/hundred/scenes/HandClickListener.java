/*
 * Click handler for the hand actor: plays a click, steps scene.handIndex (the value
 * SymbolClickListener checks) and shows the matching entry of handFrames.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.f.a.c.e;
import com.badlogic.gdx.f.a.c.h;
import com.badlogic.gdx.f.a.f;
import com.nortazo.floor.hundred.scene.SoundManager;

final class HandClickListener extends e {

  private final HandPuzzleScene scene;

  HandClickListener(HandPuzzleScene scene) {
    this.scene = scene;
  }

  @Override
  public void a(f event, float x, float y) {
    super.a(event, x, y);
    SoundManager.getInstance().playClick2();
    // Wraps with % 7, matching the 7 in handTexture.b() / 7 in build, so 6 goes back to 0.
    scene.handIndex = (scene.handIndex + 1) % 7;
    scene.hand.a(new h(scene.handFrames[scene.handIndex]));
  }
}
