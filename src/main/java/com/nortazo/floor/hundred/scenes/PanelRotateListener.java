/*
 * Click handler for one of RotatePanelScene's four panels. Clicks do nothing until the stone has
 * been struck away (movesLeft 0). After that each click turns the panel a quarter turn. When all
 * four rotations equal targetRotations, the panels fade and PanelsOpenCallback opens the doors.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class PanelRotateListener extends ClickListener {
  final RotatePanelScene scene;
  /**
   * Index into the scene's panelActors, rotations and targetRotations arrays, fixed when
   * buildScene attaches the listener.
   */
  private final int tileIndex;

  PanelRotateListener(RotatePanelScene scene, int tileIndex) {
    this.scene = scene;
    this.tileIndex = tileIndex;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    // The click sound plays even when the guard that follows ignores the click.
    SoundManager.getInstance().playClick2();
    // Panels stay fixed until strikeStone has counted movesLeft down to zero.
    if (scene.movesLeft != 0) {
      return;
    }
    // Rotation is kept in quarter turns 0..3 and wraps, so 3 becomes 0; the actor's angle is that
    // count times 90 degrees.
    scene.rotations[tileIndex] =
            (scene.rotations[tileIndex] + 1) % 4;
    scene.panelActors[tileIndex].setRotation(
            scene.rotations[tileIndex] * 90);
    RotatePanelScene ctx = scene;
    boolean allMatch = true;
    // Rotations start at {0,0,0,0} and the target is {2,0,1,3}. Six well-placed clicks solve it:
    // two on panel 0, one on panel 2, three on panel 3.
    for (int i = 0; i < ctx.rotations.length; i++) {
      if (ctx.rotations[i] != ctx.targetRotations[i]) {
        allMatch = false;
      }
    }
    if (allMatch) {
      SoundManager.getInstance().playBell();
      // The fade names panels 0 to 3 directly, matching the four-element arrays that show2
      // creates.
      Timeline.createSequence()
              .beginParallel()
              .push(Tween.to(ctx.panelActors[0], ActorAccessor.ALPHA, 1.2f)
                      .target(0f)
                      .ease(Linear.INOUT))
              .push(Tween.to(ctx.panelActors[1], ActorAccessor.ALPHA, 1.2f)
                      .target(0f)
                      .ease(Linear.INOUT))
              .push(Tween.to(ctx.panelActors[2], ActorAccessor.ALPHA, 1.2f)
                      .target(0f)
                      .ease(Linear.INOUT))
              .push(Tween.to(ctx.panelActors[3], ActorAccessor.ALPHA, 1.2f)
                      .target(0f)
                      .ease(Linear.INOUT))
              .end()
              .setCallback(new PanelsOpenCallback(ctx))
              .start(ctx.tweenManager);
    }
  }
}
