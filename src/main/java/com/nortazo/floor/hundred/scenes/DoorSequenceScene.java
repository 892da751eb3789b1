/*
 * Builds and draws the level 45 puzzle. show2 fills a three-column, four-row grid of twelve button
 * positions and the seven-step answer 0, 5, 8, 10, 3, 4, 7, then buildScene releases earlier
 * resources and builds the stage, doors and buttons from data/scene45a/. Each button gets a
 * SequenceButtonListener3 carrying its index; those listeners advance or reset progress. Once the
 * whole answer is entered, they start the tween chain through ResetPortaCallback and
 * FadeInCallback3 that opens the doors and shows the arrow. render draws the stage each frame and
 * update advances the tween manager.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class DoorSequenceScene
  extends GuideScreen
{
  /**
   * Button indices in the order they must be pressed; progress counts how many have been matched
   * in a row.
   */
  int[] sequence;
  /**
   * Index i sits in column i % 3 and row i / 3 of these arrays; for example, button 7 is at 209,
   * 427.
   */
  float[] buttonX;
  float[] buttonY;
  String assetPrefix;
  int level;
  com.badlogic.gdx.f.a.b.a backgroundImage;
  com.badlogic.gdx.graphics.p backgroundTexture;
  com.badlogic.gdx.graphics.g2d.s batch;
  com.badlogic.gdx.graphics.j camera;
  int progress;
  com.badlogic.gdx.f.a.b.a[] buttons;
  com.badlogic.gdx.graphics.p buttonTexture;
  com.badlogic.gdx.graphics.g2d.y[] buttonRegions;
  com.badlogic.gdx.f.a.b.a arrowImage;
  com.badlogic.gdx.graphics.p arrowTexture;
  com.badlogic.gdx.f.a.b.a[] doorImages;
  com.badlogic.gdx.graphics.p doorTexture;
  com.badlogic.gdx.graphics.g2d.y[] doorRegions;
  
  public DoorSequenceScene(GuideGame game)
  {
    super(game);
  }
  
  private void buildScene()
  {
    // Frees resources from an earlier build; on the first call all fields are null, and the stage
    // is disposed only when batch exists.
    releaseResources();
    createTweenManager();
    this.camera = new com.badlogic.gdx.graphics.j();
    this.camera.b();
    this.stage = new com.badlogic.gdx.f.a.j(480.0F, 800.0F, true);
    com.badlogic.gdx.h.d.setInputProcessor(this.stage);
    this.batch = new com.badlogic.gdx.graphics.g2d.s();
    SlotManager.getInstance().init(this.stage, this, this.level);
    addNavButtons(this.level);
    this.backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(this.assetPrefix
      .concat("bg.jpg")));
    this.backgroundImage = new com.badlogic.gdx.f.a.b.a(this.backgroundTexture);
    this.backgroundImage.a(0.0F, 800.0F - this.backgroundImage.i());
    this.stage.a(this.backgroundImage);
    this.doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(this.assetPrefix
      .concat("porta.jpg")));
    // The second argument is half of doorTexture.b(); row 0 must hold at least the two regions
    // doorImages needs.
    this.doorRegions = com.badlogic.gdx.graphics.g2d.y.a(this.doorTexture, this.doorTexture.b() / 2, this.doorTexture
      .c())[0];
    int i = 0;
    while (i < this.doorImages.length)
    {
      this.doorImages[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.doorRegions[i]));
      if (i == 0)
      {
        this.doorImages[i].a(119.0F, 327.0F);
        this.doorImages[i].b(0.0F, 0.0F);
      }
      else
      {
        this.doorImages[i].a(this.doorImages[(i - 1)].f() + this.doorImages[(i - 1)].h(), this.doorImages[(i - 1)]
          .g());
        // This reads doorImages[1], so for i == 1 the value comes from the door being set up
        // itself.
        this.doorImages[i].b(this.doorImages[1].h(), 0.0F);
      }
      this.stage.a(this.doorImages[i]);
      i++;
    }
    this.buttonTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(this.assetPrefix.concat("bottone.png")));
    // The second argument is buttonTexture.b() divided by 12; button i takes region i of row 0, so
    // that row needs twelve regions.
    this.buttonRegions = com.badlogic.gdx.graphics.g2d.y.a(this.buttonTexture, this.buttonTexture.b() / 12, this.buttonTexture.c())[0];
    i = 0;
    while (i < this.buttons.length)
    {
      this.buttons[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.buttonRegions[i]));
      this.buttons[i].a(this.buttonX[i], this.buttonY[i]);
      Utils.setOriginCenter(this.buttons[i]);
      this.stage.a(this.buttons[i]);
      // Each listener keeps its button index, which it compares with sequence[progress].
      this.buttons[i].a(new SequenceButtonListener3(this, i));
      i++;
    }
    if (i < this.buttons.length) {
      return;
    }
    // The arrow is built here, but only FadeInCallback3 adds it to the stage, once the sequence is
    // solved.
    this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
    this.arrowImage = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
    this.arrowImage.a(201.0F, 417.0F);
    Utils.setOriginCenter(this.arrowImage);
    this.stage.a(this.camera);
  }
  
  private void releaseResources()
  {
    if (this.backgroundTexture != null) {
      this.backgroundTexture.dispose();
      this.backgroundTexture = null;
    }
    if (this.doorTexture != null) {
      this.doorTexture.dispose();
      this.doorTexture = null;
    }
    if (this.buttonTexture != null) {
      this.buttonTexture.dispose();
      this.buttonTexture = null;
    }
    if (this.arrowTexture != null) {
      this.arrowTexture.dispose();
      this.arrowTexture = null;
    }
    // batch also serves as the check for the stage, since buildScene creates both together.
    if (this.batch != null) {
      this.batch.dispose();
      this.stage.dispose();
      this.batch = null;
    }
  }
  
  public final void dispose()
  {
    // Shares releaseResources with buildScene, so both paths free the same set.
    releaseResources();
  }
  
  @Override
  public final void render()
  {
    Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    this.camera.a();
    this.batch.a(this.camera.f);
    // The step is capped at 0.03333334 seconds, so a long stall advances the stage by at most that
    // much.
    this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F));
    this.batch.a();
    this.stage.a();
    this.batch.b();
    GameSettings.exitToFloor(this.level);
  }
  
  @Override
  public final void show2()
  {
    this.level = 45;
    this.assetPrefix = ("data/scene" + this.level + "a/");
    this.doorImages = new com.badlogic.gdx.f.a.b.a[2];
    // Twelve buttons, matching the 12 entries of buttonX and buttonY and the divisor 12 used for
    // buttonRegions.
    this.buttons = new com.badlogic.gdx.f.a.b.a[12];
    // Every entry must be below 12, the button count; the answer uses seven distinct buttons.
    this.sequence = new int[] {
      0, 5, 8, 10, 3, 4, 7 };
    // progress restarts at 0 each time show2 runs.
    this.progress = 0;
    this.buttonX = new float[] {
      126.0F, 209.0F, 291.0F, 126.0F, 209.0F, 291.0F, 126.0F, 209.0F, 291.0F, 126.0F, 209.0F, 291.0F };
    this.buttonY = new float[] {
      599.0F, 599.0F, 599.0F, 512.0F, 512.0F, 512.0F, 427.0F, 427.0F, 427.0F, 343.0F, 343.0F, 343.0F };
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
