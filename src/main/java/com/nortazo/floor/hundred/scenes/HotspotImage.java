/*
 * Keeps its Scene9Screen and, on construction, hands its own a a HotspotListener bound to itself.
 */
package com.nortazo.floor.hundred.scenes;

final class HotspotImage extends com.badlogic.gdx.f.a.b.a {
   final Scene9Screen zoomScene;

   public HotspotImage(final Scene9Screen zoomScene, final com.badlogic.gdx.graphics.Texture texture) {
      super(texture);
      this.zoomScene = zoomScene;
      this.a(new HotspotListener(this));
   }
}
