/*
 * Scene 58 puzzle: a grid of 24 circles in 4 columns and 6 rows, each turned on or off by a
 * TileToggleListener2. When the on/off pattern equals targetToggled, the circles vanish, the doors
 * open and the exit arrow appears. show2 sets the layout and target and calls buildScene, which
 * loads assets from data/scene58a/ and attaches the listeners that share the toggled array with
 * the scene. update advances the tween chain through tweenManager, and render clears the screen
 * each frame.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;

public final class ToggleGridScene extends GuideScreen {
  int sceneId;
  String assetPath;
  Image backgroundActor;
  Texture backgroundTexture;

  OrthographicCamera camera;
  SpriteBatch batch;

  Image[] doorActors;
  Texture doorTexture;
  TextureRegion[] doorRegions;

  Image arrowActor;
  Texture arrowTexture;

  Image[] tileActors;
  Texture circleTexture;

  boolean[] toggled;
  boolean[] targetToggled;

  float startX;
  float startY;

  public ToggleGridScene(GuideGame game) {
    super(game);
  }

  private void buildScene() {
    // dispose returns at once while batch is null, so this call does nothing on the first visit.
    dispose();
    createTweenManager();
    camera = new OrthographicCamera();
    camera.setToOrtho(false, 480, 800);
    stage = new com.badlogic.gdx.f.a.j(480f, 800f, true);
    Gdx.input.setInputProcessor(stage);
    batch = new SpriteBatch();
    SlotManager.getInstance().init(stage, this, sceneId);
    addNavButtons(sceneId);
    backgroundTexture = new Texture(Gdx.files.internal(assetPath
            + "bg.jpg"));
    backgroundActor = new Image(backgroundTexture);
    backgroundActor.setPosition(0f, 800f - backgroundActor.getHeight());
    stage.a(backgroundActor);
    doorTexture = new Texture(Gdx.files.internal(assetPath
            + "porta.jpg"));
    doorRegions = TextureRegion.split(doorTexture,
            doorTexture.getWidth() / 2, doorTexture.getHeight())[0];
    // Door halves are laid out the same way as in RotatePanelScene: flush side by side, each with
    // its origin at its outer edge so the scale tween opens them outward.
    for (int i = 0; i < doorActors.length; i++) {
      doorActors[i] = new Image(new TextureRegionDrawable(
              doorRegions[i]));
      if (i == 0) {
        doorActors[i].setPosition(119f, 327f);
        doorActors[i].setOrigin(0f, 0f);
      } else {
        doorActors[i].setPosition(doorActors[i - 1].getX() +
                doorActors[i - 1].getWidth(), doorActors[i - 1].getY());
        doorActors[i].setOrigin(doorActors[1].getWidth(), 0f);
      }
      stage.a(doorActors[i]);
    }
    circleTexture = new Texture(Gdx.files.internal(assetPath
            + "cerchio.png"));
    for (int i = 0; i < tileActors.length; i++) {
      // Every circle starts off and invisible, whatever a previous visit left in the array.
      toggled[i] = false;
      int col = i % 4;
      int row = i / 4;
      tileActors[i] = new Image(circleTexture);
      // Columns 2 and 3 get 4 extra units, leaving a gap in the middle. For example i = 6 is
      // column 2, row 1, at x = 146 + 106 + 4 = 256 and y = 620 - 54 = 566.
      float extraX = col > 1 ? 4f : 0f;
      Utils.setAlpha(tileActors[i], 0f);
      tileActors[i].setPosition(startX
              + col * 53f + extraX, startY - row * 54f);
      stage.a(tileActors[i]);
      Utils.setOriginCenter(tileActors[i]);
      // Each listener is bound to its index i, which it uses in both toggled and tileActors.
      tileActors[i].addListener(new TileToggleListener2(this, i));
    }
    if (true) {
      // The arrow is loaded here, but ArrowRevealCallback4 fades it in and makes it clickable only
      // after the puzzle is solved.
      arrowTexture = new Texture(Gdx.files.internal(
              "data/freccia.png"));
      arrowActor = new Image(arrowTexture);
      arrowActor.setPosition(201f, 417f);
      Utils.setOriginCenter(arrowActor);
      stage.a(camera);
    }
  }

  public void dispose() {
    // batch is null until buildScene runs, which marks that there is nothing yet to free.
    if (batch == null) {
      return;
    }
    backgroundTexture.dispose();
    doorTexture.dispose();
    circleTexture.dispose();
    arrowTexture.dispose();
    batch.dispose();
    stage.dispose();
  }

  @Override
  public void update(float delta) {
    if (tweenManager != null) {
      tweenManager.update(delta);
    }
  }

  @Override
  public void show2() {
    sceneId = 58;
    assetPath = "data/scene" + sceneId + "a/";
    doorActors = new Image[2];
    // 24 circles make 6 rows of 4; the column and row come from i % 4 and i / 4.
    tileActors = new Image[24];
    startX = 146f;
    startY = 620f;
    toggled = new boolean[24];
    // Six circles must be on, indexes 2, 4, 11, 13, 16 and 22, which is one per row at columns 2,
    // 0, 3, 1, 0 and 2.
    targetToggled = new boolean[]{
            false, false, true, false, true, false, false, false,
            false, false, false, true, false, true, false, false,
            true, false, false, false, false, false, true, false
    };
    buildScene();
  }

  @Override
  public void render() {
    Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    camera.update();
    batch.setProjectionMatrix(camera.combined);
    // The frame delta is capped at 0.03333334 s before being passed to stage.a.
    stage.a(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334F));
    batch.begin();
    stage.a();
    batch.end();
    // exitToFloor is called with the scene id on every frame.
    GameSettings.exitToFloor(sceneId);
  }
}
