/*
 * Handles a tap on one of the SpinWheelScene buttons. The button pulses, and the dial it currently
 * drives turns one segment. The buttons are then reshuffled, so the next tap on the same slot may
 * drive a different dial. buttonOrder maps a button slot to a dial index, and the button images
 * are repainted to match after every accepted turn. When every dial's step count is a whole
 * multiple of its segment count, a closing timeline pulses, spins and fades the dials, then hands
 * over to SpinDoorsOpenCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;

final class DialClickListener2 extends ClickListener {
   final SpinWheelScene owner;
   private final int index;

   DialClickListener2(SpinWheelScene screen, int index) {
      this.owner = screen;
      this.index = index;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      Timeline.createSequence().beginSequence().push(Tween.to(this.owner.buttons[this.index], ActorAccessor.SCALE, 0.2F).target(0.9F, 0.9F).ease(Linear.INOUT)).push(Tween.to(this.owner.buttons[this.index], ActorAccessor.SCALE, 0.2F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().start(this.owner.tweenManager);
      SoundManager.getInstance().playWheel2();
      // Read before the shuffle below, so the dial turned is the one this button drove at the
      // moment of the tap.
      int dial = this.owner.buttonOrder[this.index];
      // The press pulse and sound above run even while animating; only the dial turn and the
      // reshuffle wait for it to clear.
      if(!this.owner.animating) {
         this.owner.dialStart[dial] = this.owner.dialStart[dial] + 1;
         // Integer division: with 6 segments each step is 60 degrees, so dialStart 4 gives 240;
         // with 7 segments the step is 51.
         float angle = (float)(360 / this.owner.dialSegments[dial] * this.owner.dialStart[dial]);
         Tween.to(this.owner.dials[dial], ActorAccessor.ROTATION, 0.5F).target(angle).ease(Linear.INOUT).start(this.owner.tweenManager);
         Utils.shuffle(this.owner.buttonOrder);

         int i;
         for(i = 0; i < this.owner.buttons.length; ++i) {
            // buttonFrames is indexed by dial, so slot i now shows the frame of dial
            // buttonOrder[i].
            this.owner.buttons[i].a(new TextureRegionDrawable(this.owner.buttonFrames[this.owner.buttonOrder[i]]));
         }

         // stays 1 only while every dial has made whole turns
         i = 1;

         Timeline timeline;
         for(int dialIndex = 0; dialIndex < this.owner.dialStart.length; ++dialIndex) {
            // A dial counts as home when its step count is a multiple of its segments, e.g. 12
            // steps on 6 segments.
            if(this.owner.dialStart[dialIndex] % this.owner.dialSegments[dialIndex] != 0) {
               i = 0;
            }
         }

         if(i != 0) {
            SoundManager.getInstance().playBell();
            // The inner sequence pulses dial 0 to 0.9 and back over 2 seconds before the spin and
            // fade blocks start.
            timeline = Timeline.createSequence().beginSequence().beginSequence();
            timeline.push(Tween.to(this.owner.dials[0], ActorAccessor.SCALE, 1.0F).target(0.9F, 0.9F).ease(Linear.INOUT));
            timeline.push(Tween.to(this.owner.dials[0], ActorAccessor.SCALE, 1.0F).target(1.0F, 1.0F).ease(Linear.INOUT));
            timeline.end().beginParallel();

            int k;
            for(k = 0; k < this.owner.dials.length; ++k) {
               // 1800 degrees is five full turns, run on all dials together over 2 seconds.
               timeline.push(Tween.to(this.owner.dials[k], ActorAccessor.ROTATION, 2.0F).target(1800.0F).ease(Linear.INOUT));
            }

            timeline.end().beginParallel();

            for(k = 0; k < this.owner.dials.length; ++k) {
               timeline.push(Tween.to(this.owner.dials[k], ActorAccessor.ALPHA, 2.0F).target(0.0F).ease(Linear.INOUT));
            }

            if(k >= this.owner.dials.length) {
               timeline.end().end().setCallback(new SpinDoorsOpenCallback(this.owner)).start(this.owner.tweenManager);
            }
         }

      }
   }
}
