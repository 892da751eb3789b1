/*
 * Gesture listener on RotatePanelScene's stone that sends every fling to strikeStone.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class StoneFlingListener extends ActorGestureListener {
  final RotatePanelScene scene;

  StoneFlingListener(RotatePanelScene scene) {
    this.scene = scene;
  }

  @Override
  public void fling(InputEvent event, float velocityX, float velocityY,
                    int button) {
    super.fling(event, velocityX, velocityY, button);
    // Both branches make the same call, so a fling counts whatever its direction or speed.
    if (Math.abs(velocityX) > Math.abs(velocityY) && !(velocityX > 0.0f)) {
      RotatePanelScene.strikeStone(scene);
    } else {
      RotatePanelScene.strikeStone(scene);
    }
  }
}
