/*
 * Handles pointer-0 events on the hotspot. The event's j() and k(), offset by half the hotspot's
 * h() and i(), go to the hotspot's a. The first time that offset lands within 20 of (289, 409),
 * the scene finishes: sceneDone is set, lensImage is pinned there, xImage pulses and both
 * doorPanels close in to FadeInCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class HotspotListener extends com.badlogic.gdx.f.a.c.e {
   /**
    * The owning HotspotImage; FadeInCallback reaches the Scene9Screen through it.
    */
   final HotspotImage hotspot;

   HotspotListener(final HotspotImage hotspot) {
      this.hotspot = hotspot;
   }

   @Override
   public final void a(final com.badlogic.gdx.f.a.f event, final float x, final float y, final int pointer) {
      super.a(event, x, y, pointer);
      if(pointer == 0) {
         // This listener sets sceneDone to true below and never clears it, so after the snap every
         // later call does nothing.
         if(!this.hotspot.zoomScene.sceneDone) {
            float dragX = event.j() - this.hotspot.h() / 2.0F;
            float dragY = event.k() - this.hotspot.i() / 2.0F;
            // The position is applied before the snap test, so it is also applied on the call that
            // snaps.
            this.hotspot.a(dragX, dragY);
            // snaps into place once dragged within 20 px of (289, 409)
            if(Math.abs(dragX - 289.0F) < 20.0F && Math.abs(dragY - 409.0F) < 20.0F) {
               // Reached only when both offsets are strictly under 20. For example, 300, 400 is
               // off by 11 and 9 and snaps, while 309 is off by exactly 20 and does not.
               this.hotspot.zoomScene.sceneDone = true;
               this.hotspot.zoomScene.lensImage.setTouchable(com.badlogic.gdx.f.a.l.disabled);
               this.hotspot.zoomScene.lensImage.setPosition(289.0F, 409.0F);
               this.hotspot.zoomScene.xImage.setVisible(true);
               Timeline.createSequence().beginSequence().push(Tween.to(this.hotspot.zoomScene.xImage, ActorAccessor.SCALE, 1.0F).target(2.0F, 2.0F).ease(Linear.INOUT)).push(Tween.to(this.hotspot.zoomScene.xImage, ActorAccessor.SCALE, 1.0F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().repeat(-1, 0.0F).start(this.hotspot.zoomScene.tweenManager);
               SoundManager.getInstance().playDoorOpen();
               // Both panels' SCALE go to (0, 1) over 1.2 seconds in parallel, and FadeInCallback
               // fires when the parallel group completes.
               Timeline.createSequence().beginParallel().push(Tween.to(this.hotspot.zoomScene.doorPanels[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).push(Tween.to(this.hotspot.zoomScene.doorPanels[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).end().setCallback(new FadeInCallback(this)).start(this.hotspot.zoomScene.tweenManager);
            }

         }
      }
   }

   @Override
   public final boolean a(final com.badlogic.gdx.f.a.f event, final float x, final float y, final int pointer, final int button) {
      return pointer == 0?true:false;
   }

   @Override
   public final void b(final com.badlogic.gdx.f.a.f event, final float x, final float y, final int pointer, final int button) {
      super.b(event, x, y, pointer, button);
   }
}
