package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Image that attaches its own PanelListener, passing the slot index it was created with.
 */
final class FaldoniImage
  extends com.badlogic.gdx.f.a.b.a
{
  final BoxScene owner;
  
  public FaldoniImage(BoxScene paramBoxScene, Drawable paramF, int paramInt)
  {
    super(paramF);
    this.owner = paramBoxScene;
    a(new PanelListener(this, paramInt));
  }
}
