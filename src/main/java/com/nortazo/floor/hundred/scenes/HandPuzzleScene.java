/*
 * Screen for a puzzle with a hand and six symbols. show2 sets scene 41's constants and array
 * sizes, then build frees the last visit's objects, creates new ones from files in data/scene41a/
 * and wires the listeners. HandClickListener cycles handIndex; SymbolClickListener cycles the
 * symbol that matches the current hand frame and, once symbolStates equals solution, starts the
 * chain SymbolsSolvedCallback, FinalFadeCallback, HandSceneExitListener. These classes share this
 * object's package-visible fields, and every animation runs on tweenManager, which update
 * advances.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.b.a;
import com.badlogic.gdx.f.a.c.h;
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

public final class HandPuzzleScene extends GuideScreen {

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

  private p handTexture;
  y[] handFrames;
  /**
   * Ranges over 0..6 and is changed by HandClickListener; symbol k responds only when handIndex is
   * k + 1, so at 0 no symbol responds.
   */
  int handIndex;
  a hand;

  private p symbolsTexture;
  y[] symbolFrames;
  a[] symbols;
  /**
   * Target frame index for each symbol; the puzzle is solved when symbolStates matches it entry by
   * entry.
   */
  int[] solution;
  int[] symbolStates;
  private float[] symbolXs;
  private float[] symbolYs;

  private s batch;

  public HandPuzzleScene(GuideGame game) {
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
    // Must run before anything new is made, because disposeAssets disposes whatever the fields
    // still point to; on the first visit batch is null and it returns at once.
    disposeAssets();
    createTweenManager();
    camera = new j();
    camera.b();
    stage = new com.badlogic.gdx.f.a.j(480, 800, true);
    com.badlogic.gdx.h.d.setInputProcessor(stage);
    batch = new s();
    SlotManager.getInstance().init(stage, this, sceneId);
    addNavButtons(sceneId);

    backgroundTexture = new p(com.badlogic.gdx.h.e.internal(assetFolder + "bg.jpg"));
    background = new a(backgroundTexture);
    background.a(0, 800 - background.i());
    stage.a(background);

    // The door texture holds the left and right panel side by side
    doorTexture = new p(com.badlogic.gdx.h.e.internal(assetFolder + "porta.jpg"));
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

    handTexture = new p(com.badlogic.gdx.h.e.internal(assetFolder + "mano.png"));
    handFrames = y.a(handTexture, handTexture.b() / 7, handTexture.c())[0];
    hand = new a(new h(handFrames[0]));
    hand.a(206, 213);
    stage.a(hand);
    hand.a(new HandClickListener(this));

    symbolsTexture = new p(com.badlogic.gdx.h.e.internal(assetFolder + "segni.png"));
    symbolFrames = y.a(symbolsTexture, symbolsTexture.b() / 6, symbolsTexture.c())[0];
    int k = 0;
    for (; k < symbols.length; k++) {
      // Every symbol starts at frame 0; with solution {3, 1, 0, 4, 5, 2}, symbol 0 then needs
      // three clicks and symbol 2 needs none.
      symbolStates[k] = 0;
      symbols[k] = new a(new h(symbolFrames[0]));
      symbols[k].a(symbolXs[k], symbolYs[k]);
      Utils.setOriginCenter(symbols[k]);
      stage.a(symbols[k]);
      symbols[k].a(new SymbolClickListener(this, k));
    }
    if (k < symbols.length) return;

    // The arrow is not passed to stage.a here; FinalFadeCallback does that after the doors scale
    // away.
    arrowTexture = new p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
    arrow = new a(arrowTexture);
    arrow.a(201, 417);
    Utils.setOriginCenter(arrow);
    stage.a(camera);
  }

  /** Releases the last visit's textures and batch, which build makes again. */
  private void disposeAssets() {
    if (batch == null) {
      return;
    }
    // Everything that build loads is disposed here, so each visit creates all five again from
    // their files.
    backgroundTexture.dispose();
    doorTexture.dispose();
    handTexture.dispose();
    symbolsTexture.dispose();
    arrowTexture.dispose();
    batch.dispose();
    stage.dispose();
  }

  @Override
  public void show2() {
    sceneId = 41;
    assetFolder = "data/scene" + sceneId + "a/";
    // Every array must be sized here before build, which fills and reads them by index; the six
    // symbols match the six positions in symbolXs and symbolYs.
    doorPanels = new a[2];
    handIndex = 0;
    symbols = new a[6];
    symbolXs = new float[]{28, 403, 28, 403, 28, 403};
    symbolYs = new float[]{590, 590, 477, 477, 360, 360};
    symbolStates = new int[6];
    solution = new int[]{3, 1, 0, 4, 5, 2};
    build();
  }

  @Override
  public void render() {
    Gdx.gl.glClearColor(0, 0, 0, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    camera.a();
    batch.a(camera.f);
    // The frame time is capped at 0.03333334 s, so a 0.1 s stall is passed on as 0.03333334.
    stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334f));
    batch.a();
    stage.a();
    batch.b();
    GameSettings.exitToFloor(sceneId);
  }
}
