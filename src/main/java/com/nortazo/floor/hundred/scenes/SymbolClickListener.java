/*
 * Click handler for one symbol of the hand puzzle: it advances the symbol's frame and then
 * compares every symbolStates entry with solution. On a full match it rings the bell, grows and
 * fades all six symbols together, and passes on to SymbolsSolvedCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.f.a.c.e;
import com.badlogic.gdx.f.a.c.h;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.l;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class SymbolClickListener extends e {

  private final HandPuzzleScene scene;
  private final int index;

  SymbolClickListener(HandPuzzleScene scene, int index) {
    this.scene = scene;
    this.index = index;
  }

  @Override
  public void a(f event, float x, float y) {
    super.a(event, x, y);
    // Only react while the hand frame matches this symbol
    if (scene.handIndex - 1 != index) return;

    SoundManager.getInstance().playClick2();
    // Wraps with % 6, matching the 6 in symbolsTexture.b() / 6, so state 5 goes back to 0.
    scene.symbolStates[index] = (scene.symbolStates[index] + 1) % 6;
    scene.symbols[index].a(new h(scene.symbolFrames[scene.symbolStates[index]]));

    boolean solved = true;
    // Every entry is checked, not only this one, so the click that makes the last symbol match is
    // the one that completes the puzzle.
    for (int k = 0; k < scene.solution.length; k++) {
      if (scene.solution[k] != scene.symbolStates[k]) solved = false;
    }
    if (!solved) return;

    SoundManager.getInstance().playBell();
    Timeline sequence = Timeline.createSequence().beginSequence().beginParallel();
    int k = 0;
    for (; k < scene.symbols.length; k++) {
      // Both tweens of every symbol sit in one parallel block, so all twelve run together for 2 s,
      // scaling each symbol to 15 and fading it to 0.
      sequence.push(Tween.to(scene.symbols[k], ActorAccessor.SCALE, 2.0f).target(15, 15).ease(Linear.INOUT))
          .push(Tween.to(scene.symbols[k], ActorAccessor.ALPHA, 2.0f).target(0).ease(Linear.INOUT));
      scene.symbols[k].a(l.disabled);
    }
    if (k >= scene.symbols.length) {
      sequence.end()
          .setCallback(new SymbolsSolvedCallback(scene))
          .start(scene.tweenManager);
    }
  }
}
