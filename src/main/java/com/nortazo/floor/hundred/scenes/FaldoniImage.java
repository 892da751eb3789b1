package com.nortazo.floor.hundred.scenes;

/**
 * Image that attaches its own PanelListener, passing the slot index it was created with.
 */
final class FaldoniImage
  extends com.badlogic.gdx.f.a.b.a
{
  final BoxScene owner;
  
  public FaldoniImage(BoxScene paramBoxScene, com.badlogic.gdx.f.a.c.f paramF, int paramInt)
  {
    super(paramF);
    this.owner = paramBoxScene;
    a(new PanelListener(this, paramInt));
  }
}
