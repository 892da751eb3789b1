/*
 * Screen for a puzzle of five lights. show2 sets scene 40's constants and array sizes, then build
 * makes a new stage and places the door panels, the lights with their LightClickListeners, the
 * finale image and the arrow. The chain LightClickListener, DoorOpenCallback2, DoorOpenedCallback,
 * LightSceneExitListener reads this object's package-visible fields and runs on tweenManager,
 * which update advances. Files are loaded only on the first build and kept for later visits; only
 * batch and stage are disposed and made again.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.b.a;
import com.badlogic.gdx.f.a.c.h;
import com.badlogic.gdx.f.a.l;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.y;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.p;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class LightPuzzleScene extends GuideScreen {

  int sceneId;
  private String assetFolder;

  private j camera;

  private a background;
  private p backgroundTexture;

  a arrow;
  private p arrowTexture;

  a[] doorPanels;
  private p doorTexture;
  private y[] doorFrames;

  private p lightTexture;
  private y[] lightFrames;
  a[] lights;
  /**
   * True from a light's click until that click's flash timeline ends, when LightResetCallback
   * clears it.
   */
  boolean[] litFlags;

  a finaleImage;
  private p finaleTexture;

  /**
   * Length in seconds of one full light flash; each of its two color steps takes half of it.
   */
  float fadeDuration;
  private float[] lightXs;
  private float[] lightYs;
  /**
   * Set once the finale starts so that it cannot run twice; show2 resets it to false for each
   * visit.
   */
  boolean allLit;

  private s batch;

  public LightPuzzleScene(GuideGame game) {
    super(game);
  }

  public void resume() {
  }

  @Override
  public void update(float delta) {
    if (tweenManager != null) {
      tweenManager.update(delta);
    }
  }

  private void build() {
    createTweenManager();
    camera = new j();
    camera.b();
    // The last visit's stage and batch go; this build makes them again.
    if (batch != null) {
      batch.dispose();
      stage.dispose();
    }
    stage = new com.badlogic.gdx.f.a.j(480, 800, true);
    com.badlogic.gdx.h.d.setInputProcessor(stage);
    batch = new s();
    SlotManager.getInstance().init(stage, this, sceneId);
    addNavButtons(sceneId);

    // Each of these is created only while it is still null, so a later visit reuses the one from
    // the first build; the frame arrays are still rebuilt from them every time.
    if (backgroundTexture == null) {
      backgroundTexture = new p(com.badlogic.gdx.h.e.internal(assetFolder + "bg.jpg"));
    }
    background = new a(backgroundTexture);
    background.a(0, 800 - background.i());
    stage.a(background);

    // The door texture holds the left and right panel side by side
    if (doorTexture == null) {
      doorTexture = new p(com.badlogic.gdx.h.e.internal(assetFolder + "porta.jpg"));
    }
    doorFrames = y.a(doorTexture, doorTexture.b() / 2, doorTexture.c())[0];
    // Panel 0 gets the fixed values 119, 327, and panel 1 takes its values from panel 0's f() +
    // h() and g(), so panel 0 must be set first.
    for (int k = 0; k < doorPanels.length; k++) {
      doorPanels[k] = new a(new h(doorFrames[k]));
      if (k == 0) {
        doorPanels[k].a(119, 327);
        doorPanels[k].b(0, 0);
      } else {
        doorPanels[k].a(doorPanels[k - 1].f() + doorPanels[k - 1].h(), doorPanels[k - 1].g());
        doorPanels[k].b(doorPanels[1].h(), 0);
      }
      stage.a(doorPanels[k]);
    }

    if (lightTexture == null) {
      lightTexture = new p(com.badlogic.gdx.h.e.internal(assetFolder + "luce.png"));
    }
    lightFrames = y.a(lightTexture, lightTexture.b() / 2, lightTexture.c())[0];
    int k = 0;
    for (; k < lights.length; k++) {
      // Clearing the flags here means a new visit starts with no light counted as lit.
      litFlags[k] = false;
      lights[k] = new a(new h(lightFrames[0]));
      lights[k].a(lightXs[k], lightYs[k]);
      stage.a(lights[k]);
      lights[k].a(255f, 255f, 255f, 1f);
      lights[k].a(new LightClickListener(this, k));
    }
    if (k < lights.length) return;

    if (finaleTexture == null) {
      finaleTexture = new p(com.badlogic.gdx.h.e.internal(assetFolder + "luceFinale.png"));
    }
    finaleImage = new a(finaleTexture);
    finaleImage.a(21, 287);
    Utils.setOriginCenter(finaleImage);
    stage.a(finaleImage);
    finaleImage.a(1f, 1f, 1f, 0f);
    finaleImage.a(l.disabled);

    if (arrowTexture == null) {
      arrowTexture = new p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
    }
    // The arrow is not passed to stage.a here; DoorOpenedCallback does that once the doors have
    // scaled away.
    arrow = new a(arrowTexture);
    arrow.a(201, 417);
    Utils.setOriginCenter(arrow);
    stage.a(camera);
  }

  @Override
  public void show2() {
    sceneId = 40;
    assetFolder = "data/scene" + sceneId + "a/";
    // Sized before build, which fills and reads them by index; the five lights match the five
    // entries of lightXs and lightYs.
    doorPanels = new a[2];
    lights = new a[5];
    litFlags = new boolean[5];
    fadeDuration = 1.0f;
    lightXs = new float[]{194, 388, 1, 100, 276};
    lightYs = new float[]{690, 536, 365, 188, 188};
    allLit = false;
    build();
  }

  @Override
  public void render() {
    Gdx.gl.glClearColor(0, 0, 0, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    camera.a();
    batch.a(camera.f);
    // Caps the frame time at 0.03333334 s, so a 0.1 s frame is passed on as 0.03333334.
    stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334f));
    batch.a();
    stage.a();
    batch.b();
    GameSettings.exitToFloor(sceneId);
  }
}
