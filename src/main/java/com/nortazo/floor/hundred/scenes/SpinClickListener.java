/*
 * Click handler for ButtonScene that acts only while SlotManager reports state 2 for slot 0. It
 * sets secondButtonActor's touchable to l.disabled and plays the wheel sound. It then rotates the
 * actor to 360 over 1.5 s and fades it to alpha 0 over 0.5 s, handing this listener to
 * ResetDoorsCallback when the 2 s timeline ends.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.f.a.c.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.l;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;

final class SpinClickListener extends e {

  final ButtonScene scene;

  SpinClickListener(ButtonScene scene) {
    this.scene = scene;
  }

  @Override
  public void a(f event, float x, float y) {
    super.a(event, x, y);
    // In any other slot state the click is ignored entirely, with no sound and no tween.
    if (SlotManager.getInstance().getSlotState(0) == 2) {
      scene.secondButtonActor.setTouchable(l.disabled);
      SoundManager.getInstance().playWheel();
      Timeline.createSequence()
          .beginSequence()
          .push(Tween.to(scene.secondButtonActor, ActorAccessor.ROTATION, 1.5f).target(360.0f).ease(Linear.INOUT))
          .push(Tween.to(scene.secondButtonActor, ActorAccessor.ALPHA, 0.5f).target(0).ease(Linear.INOUT))
          .end()
          .setCallback(new ResetDoorsCallback(this))
          .start(scene.tweenManager);
    }
  }
}
