/*
 * Click handler for one circle of ToggleGridScene's 24-circle grid. Each click flips that circle's
 * on/off state and shows or hides it. When the whole toggled array equals targetToggled, the
 * circles grow and fade, stop taking input, and DoorsOpenCallback3 starts the door opening.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;

final class TileToggleListener2 extends ClickListener {
  final ToggleGridScene scene;
  private final int tileIndex;

  TileToggleListener2(ToggleGridScene scene, int tileIndex) {
    this.scene = scene;
    this.tileIndex = tileIndex;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    SoundManager.getInstance().playClick2();
    // The state is flipped first, and the visibility then follows the new value: off means alpha
    // 0, on means alpha 1.
    scene.toggled[tileIndex] = !scene.toggled[tileIndex];
    if (!scene.toggled[tileIndex]) {
      Utils.setAlpha(scene.tileActors[tileIndex], 0f);
    } else {
      Utils.setAlpha(scene.tileActors[tileIndex], 1f);
    }
    ToggleGridScene ctx = scene;
    boolean allMatch = true;
    // Every index is compared with no early exit; one mismatch anywhere leaves allMatch false.
    for (int i = 0; i < ctx.toggled.length; i++) {
      if (ctx.toggled[i] != ctx.targetToggled[i]) {
        allMatch = false;
      }
    }
    if (allMatch) {
      SoundManager.getInstance().playBell();
      Timeline seq = Timeline.createSequence().beginParallel();
      int i = 0;
      while (i < ctx.tileActors.length) {
        // Each circle grows to 15 times its size while fading to 0, both over 2 seconds; all
        // tweens run in parallel.
        seq.push(Tween.to(ctx.tileActors[i], ActorAccessor.SCALE, 2.0f)
                .target(15f, 15f)
                .ease(Linear.INOUT));
        seq.push(Tween.to(ctx.tileActors[i], ActorAccessor.ALPHA, 2.0f)
                .target(0f)
                .ease(Linear.INOUT));
        // Disabling touch keeps further clicks from flipping states once the win sequence has
        // started.
        ctx.tileActors[i].setTouchable(Touchable.disabled);
        i++;
      }
      // The door step runs only after the 2-second vanish ends.
      seq.end()
              .setCallback(new DoorsOpenCallback3(ctx))
              .start(ctx.tweenManager);
    }
  }
}
