/*
 * Click handler for one DoorSequenceScene button, holding that button's index. Each click plays a
 * sound and a 0.2 plus 0.2 second pulse, then compares the button with sequence[progress].
 * Matching all seven entries passes l.disabled to every button and rings the bell. It then starts
 * a 2 second animation in which every button grows to 15 times its size and fades out, after which
 * ResetPortaCallback continues.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class SequenceButtonListener3
  extends com.badlogic.gdx.f.a.c.e
{
  final DoorSequenceScene scene;
  private final int buttonIndex;
  
  SequenceButtonListener3(DoorSequenceScene scene, int buttonIndex)
  {
    this.scene = scene;
    this.buttonIndex = buttonIndex;
  }
  
  @Override
  public final void a(com.badlogic.gdx.f.a.f event, float x, float y)
  {
    super.a(event, x, y);
    SoundManager.getInstance().playClick2();
    Timeline.createSequence().beginSequence().push(Tween.to(this.scene.buttons[this.buttonIndex], ActorAccessor.SCALE, 0.2F).target(0.9F, 0.9F).ease(Linear.INOUT)).push(Tween.to(this.scene.buttons[this.buttonIndex], ActorAccessor.SCALE, 0.2F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().start(this.scene.tweenManager);
    // A right press advances progress, and any wrong press drops it to 0, not 1, even when the
    // wrong button is sequence[0]; for example, pressing 0, 5, 8 gives 3, pressing 1 next gives 0,
    // and pressing 0 afterwards gives 1.
    if (this.scene.sequence[this.scene.progress] == this.buttonIndex) {
      this.scene.progress += 1;
    } else {
      this.scene.progress = 0;
    }
    // progress reaches 7 only after seven correct presses in a row.
    if (this.scene.progress == this.scene.sequence.length)
    {
      int j = 0;
      while (j < this.scene.buttons.length)
      {
        this.scene.buttons[j].a(com.badlogic.gdx.f.a.l.disabled);
        j++;
      }
      SoundManager.getInstance().playBell();
      // Every button's tweens go into one parallel group, so all buttons scale to 15 and fade to 0
      // together over 2 seconds.
      Timeline timeline = Timeline.createSequence().beginSequence().beginParallel();
      int i = 0;
      while (i < this.scene.buttons.length)
      {
        timeline.push(Tween.to(this.scene.buttons[i], ActorAccessor.SCALE, 2.0F).target(15.0F, 15.0F).ease(Linear.INOUT)).push(Tween.to(this.scene.buttons[i], ActorAccessor.ALPHA, 2.0F).target(0.0F).ease(Linear.INOUT));
        i++;
      }
      if (i >= this.scene.buttons.length) {
        // ResetPortaCallback receives this listener and reaches the scene through its scene field.
        timeline.end().setCallback(new ResetPortaCallback(this)).start(this.scene.tweenManager);
      }
    }
  }
}
