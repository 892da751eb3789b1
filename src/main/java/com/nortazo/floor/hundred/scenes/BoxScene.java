/*
 * Builds and draws the level 46 scene. show2 fills the layout arrays: two doors, six slots with
 * fixed coordinates, a target point and a threshold. buildScene then frees any earlier resources
 * and creates the camera, stage, batch and every actor from files under data/scene46a/. Each slot
 * is a FaldoniImage tagged with its index, and placed starts at -1 for each slot. render clears,
 * advances and draws the stage each frame, and update advances the tween manager; render uses the
 * camera, batch and stage that buildScene creates, so show2 must run first.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class BoxScene
  extends GuideScreen
{
  /**
   * Set to 0 through 5 in show2, one entry per slot.
   */
  int[] targets;
  /**
   * One entry per slot; show2 sizes it to 6, and buildScene resets each entry to -1.
   */
  int[] placed;
  /**
   * show2 sets targetX to 357, targetY to 210 and threshold to 100.
   */
  int targetX;
  int targetY;
  int threshold;
  /**
   * Built from level in show2, giving data/scene46a/; every scene file except the shared
   * freccia.png is read relative to it.
   */
  String assetPrefix;
  int level;
  com.badlogic.gdx.graphics.p boxTexture;
  com.badlogic.gdx.f.a.b.a boxImage;
  com.badlogic.gdx.f.a.b.a backgroundImage;
  com.badlogic.gdx.graphics.p backgroundTexture;
  com.badlogic.gdx.graphics.g2d.s batch;
  com.badlogic.gdx.graphics.j camera;
  int progress;
  com.badlogic.gdx.graphics.p faldoniTexture;
  com.badlogic.gdx.graphics.g2d.y[] faldoniRegions;
  com.badlogic.gdx.f.a.b.a arrowImage;
  com.badlogic.gdx.graphics.p arrowTexture;
  com.badlogic.gdx.f.a.b.a[] doorImages;
  com.badlogic.gdx.graphics.p doorTexture;
  com.badlogic.gdx.graphics.g2d.y[] doorRegions;
  int[] slotX;
  int[] slotY;
  com.badlogic.gdx.f.a.b.a[] slots;
  
  public BoxScene(GuideGame game)
  {
    super(game);
  }
  
  private void buildScene()
  {
    // Frees whatever an earlier build created, so running show2 again does not pile up resources;
    // on the first call every field is null and dispose skips each one, including the stage, which
    // is disposed only when batch is non-null.
    dispose();
    createTweenManager();
    this.camera = new com.badlogic.gdx.graphics.j();
    this.camera.b();
    this.stage = new com.badlogic.gdx.f.a.j(480.0F, 800.0F, true);
    com.badlogic.gdx.h.d.setInputProcessor(this.stage);
    this.batch = new com.badlogic.gdx.graphics.g2d.s();
    // SlotManager and the nav buttons receive the stage before any scene actor is added to it.
    SlotManager.getInstance().init(this.stage, this, this.level);
    addNavButtons(this.level);
    this.backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(this.assetPrefix
      .concat("bg.jpg")));
    this.backgroundImage = new com.badlogic.gdx.f.a.b.a(this.backgroundTexture);
    this.backgroundImage.a(0.0F, 800.0F - this.backgroundImage.i());
    this.stage.a(this.backgroundImage);
    this.doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(this.assetPrefix
      .concat("porta.jpg")));
    // The second argument is half of doorTexture.b(), and row 0 of the result supplies the door
    // regions; doorImages has length 2, so that row must hold at least two.
    this.doorRegions = com.badlogic.gdx.graphics.g2d.y.a(this.doorTexture, this.doorTexture.b() / 2, this.doorTexture
      .c())[0];
    int i = 0;
    while (i < this.doorImages.length)
    {
      this.doorImages[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.doorRegions[i]));
      // Door 0 takes fixed values; each later door is set from the one before it, its first
      // coordinate being the previous door's f() plus h().
      if (i == 0)
      {
        this.doorImages[i].a(119.0F, 327.0F);
        this.doorImages[i].b(0.0F, 0.0F);
      }
      else
      {
        this.doorImages[i].a(this.doorImages[(i - 1)].f() + this.doorImages[(i - 1)].h(), this.doorImages[(i - 1)]
          .g());
        // This reads doorImages[1] rather than the previous door, so for i == 1 the value comes
        // from the door being set up itself.
        this.doorImages[i].b(this.doorImages[1].h(), 0.0F);
      }
      this.stage.a(this.doorImages[i]);
      i++;
    }
    this.boxTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(this.assetPrefix.concat("box.png")));
    this.boxImage = new com.badlogic.gdx.f.a.b.a(this.boxTexture);
    this.boxImage.a(277.0F, 184.0F);
    this.faldoniTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(this.assetPrefix.concat("faldoni.png")));
    // The second argument is faldoniTexture.b() divided by 6; slot i reads faldoniRegions[i], so
    // the six slots need at least six regions in row 0.
    this.faldoniRegions = com.badlogic.gdx.graphics.g2d.y.a(this.faldoniTexture, this.faldoniTexture.b() / 6, this.faldoniTexture.c())[0];
    i = 0;
    while (i < this.slots.length)
    {
      // -1 marks a slot as holding nothing yet, and the reset happens on every build.
      this.placed[i] = -1;
      // FaldoniImage passes the index i on to its PanelListener.
      this.slots[i] = new FaldoniImage(this, new com.badlogic.gdx.f.a.c.h(this.faldoniRegions[i]), i);
      this.slots[i].a(this.slotX[i], this.slotY[i]);
      this.stage.a(this.slots[i]);
      i++;
    }
    if (i < this.slots.length) {
      return;
    }
    // boxImage is added to the stage only after every slot.
    this.stage.a(this.boxImage);
    // The arrow comes from a shared file outside assetPrefix and is built here but not added to
    // the stage by buildScene.
    this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
    this.arrowImage = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
    this.arrowImage.a(201.0F, 417.0F);
    Utils.setOriginCenter(this.arrowImage);
    this.stage.a(this.camera);
  }
  
  public final void dispose()
  {
    disposeTexture(this.backgroundTexture);
    this.backgroundTexture = null;
    disposeTexture(this.doorTexture);
    this.doorTexture = null;
    disposeTexture(this.boxTexture);
    this.boxTexture = null;
    disposeTexture(this.faldoniTexture);
    this.faldoniTexture = null;
    disposeTexture(this.arrowTexture);
    this.arrowTexture = null;
    // batch also serves as the check for the stage, since buildScene creates both together; only
    // batch is set back to null.
    if (this.batch != null)
    {
      this.batch.dispose();
      this.stage.dispose();
      this.batch = null;
    }
  }
  
  /**
   * Null-tolerant helper so dispose can run before any texture exists.
   */
  private static void disposeTexture(com.badlogic.gdx.graphics.p texture)
  {
    if (texture != null) {
      texture.dispose();
    }
  }
  
  @Override
  public final void render()
  {
    // Clears to opaque black before drawing.
    Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    this.camera.a();
    this.batch.a(this.camera.f);
    // The step passed to the stage is capped at 0.03333334 seconds, so after a 0.5 second stall
    // the stage advances 0.0333 rather than 0.5.
    this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F));
    this.batch.a();
    this.stage.a();
    this.batch.b();
    GameSettings.exitToFloor(this.level);
  }
  
  @Override
  public final void show2()
  {
    // Level 46 gives the prefix data/scene46a/.
    this.level = 46;
    this.assetPrefix = ("data/scene" + this.level + "a/");
    this.doorImages = new com.badlogic.gdx.f.a.b.a[2];
    // slots, slotX, slotY, placed and targets each hold six entries and are indexed together by
    // slot number, so buildScene must run only after all of them exist.
    this.slots = new com.badlogic.gdx.f.a.b.a[6];
    this.slotX = new int[] {
      368, 440, -2, 70, 34, 404 };
    this.slotY = new int[] {
      553, 553, 553, 553, 553, 553 };
    this.targetX = 357;
    this.targetY = 210;
    this.threshold = 100;
    this.placed = new int[6];
    this.progress = 0;
    this.targets = new int[] {
      0, 1, 2, 3, 4, 5 };
    buildScene();
  }
  
  @Override
  public final void update(float delta)
  {
    // Skips tween updates while tweenManager is null.
    if (this.tweenManager != null) {
      this.tweenManager.update(delta);
    }
  }
}
