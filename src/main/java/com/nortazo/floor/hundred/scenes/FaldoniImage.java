/*
 * Image for one BoxScene slot that keeps its owning scene and, when built, passes a PanelListener
 * created with its slot index to a.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class FaldoniImage
  extends com.badlogic.gdx.f.a.b.a
{
  final BoxScene owner;
  
  public FaldoniImage(BoxScene scene, Drawable drawable, int index)
  {
    super(drawable);
    this.owner = scene;
    a(new PanelListener(this, index));
  }
}
