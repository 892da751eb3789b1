/*
 * Runs once the two door-panel SCALE tweens started by HotspotListener complete. It passes
 * Scene9Screen's arrowImage to stage.a, fades it from alpha 0 to 1 over 2 seconds ending in
 * Scene9IdleCallback, attaches a Scene9ExitClick and starts an endless pulse. Both timelines run
 * on the scene's tweenManager and advance only when it is updated.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class FadeInCallback implements TweenCallback {
   final HotspotListener holder;

   FadeInCallback(final HotspotListener holder) {
      this.holder = holder;
   }

   @Override
   public final void onEvent(int type, BaseTween source) {
      Scene9Screen scene = this.holder.hotspot.zoomScene;
      scene.stage.a(scene.arrowImage);
      scene.arrowImage.setColor(1.0F, 1.0F, 1.0F, 0.0F);
      Timeline.createSequence().beginSequence().push(Tween.to(scene.arrowImage, ActorAccessor.ALPHA, 2.0F).target(1.0F).ease(Linear.INOUT)).end().setCallback(new Scene9IdleCallback(scene)).start(scene.tweenManager);
      scene.arrowImage.addListener(new Scene9ExitClick(scene));
      scene.arrowImage.getY();
      // Each pass lasts 1.4 seconds, 0.7 down to 0.9 and 0.7 back to 1.0, and repeat(-1) keeps it
      // looping.
      Timeline.createSequence().beginSequence().push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7F).target(0.9F, 0.9F).ease(Linear.INOUT)).push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().repeat(-1, 0.0F).start(scene.tweenManager);
   }
}
