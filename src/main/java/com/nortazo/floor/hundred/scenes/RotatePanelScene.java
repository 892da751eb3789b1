/*
 * Scene 59 puzzle. The player flings a stone, and each fling made while slot 0 is in state 2
 * counts; ten such blows clear it. Then four panels are rotated in quarter turns until they match
 * a fixed target. show2 resets the per-visit fields and calls buildScene, which loads assets from
 * data/scene59a/ and attaches StoneFlingListener and PanelRotateListener; these share movesLeft
 * and the rotation arrays with the scene. Solving starts a tween chain (panels fade, doors open,
 * arrow appears) advanced by update through tweenManager. Once movesLeft is 0, render also slides
 * two side pieces with the accelerometer.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;

public final class RotatePanelScene extends GuideScreen {
  /**
   * Set to 59 by show2; it builds the asset folder name and the next level number (60).
   */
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

  Image stoneActor;
  Texture stoneTexture;

  /**
   * Stone blows still needed; PanelRotateListener ignores clicks until it is 0, and render starts
   * moving the side pieces at 0.
   */
  int movesLeft;

  Image sinistraActor;
  Texture sinistraTexture;

  Image destraActor;
  Texture destraTexture;

  /**
   * The four bounds clamp the side pieces: destra between minRightX and maxRightX, sinistra
   * between minLeftX and maxLeftX.
   */
  float maxRightX;
  float maxLeftX;
  float minRightX;
  float minLeftX;

  Image[] panelActors;
  Texture quadroTexture;
  /**
   * Current quarter turns of each panel, 0..3, changed by PanelRotateListener and compared to
   * targetRotations.
   */
  int[] rotations;
  int[] targetRotations;
  int[] initialRotations;
  /**
   * Bottom-left placement of each panel, by index, paired with panelY.
   */
  float[] panelX;
  float[] panelY;

  Image scopaActor;
  Texture scopaTexture;

  Image frecceActor;
  Texture frecceTexture;

  public RotatePanelScene(GuideGame game) {
    super(game);
  }

  // Called on every fling of the stone; a hit only counts while slot 0 is in state 2.
  static void strikeStone(RotatePanelScene scene) {
    // A fling made in any other slot state leaves movesLeft and the stone unchanged.
    if (SlotManager.getInstance().getSlotState(0) == 2) {
      SoundManager.getInstance().playBlow();
      scene.movesLeft--;
      if (scene.movesLeft == 0) {
        SoundManager.getInstance().playBell();
        // At zero the stone leaves the stage and the bell marks that the panels are now free to
        // turn.
        scene.stoneActor.remove();
      } else {
        // Alpha tracks the blows left: 9 gives 0.9, down to 1 giving 0.1, so the stone fades out
        // step by step.
        scene.stoneActor.setColor(1.0f, 1.0f, 1.0f,
                0.1f * scene.movesLeft);
      }
    }
  }

  /**
   * Needs every array and bound that show2 sets, since the loops size themselves on doorActors and
   * panelActors and read panelX, panelY and rotations.
   */
  private void buildScene() {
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
    // The background is placed so its top edge meets y = 800; a 900-tall image ends up at y =
    // -100.
    backgroundActor.setPosition(0f, 800f - backgroundActor.getHeight());
    stage.a(backgroundActor);
    doorTexture = new Texture(Gdx.files.internal(assetPath
            + "porta.jpg"));
    // Splitting at half the width and full height gives one row of two regions; row 0 holds the
    // left and right door halves.
    doorRegions = TextureRegion.split(doorTexture,
            doorTexture.getWidth() / 2, doorTexture.getHeight())[0];
    for (int i = 0; i < doorActors.length; i++) {
      doorActors[i] = new Image(new TextureRegionDrawable(
              doorRegions[i]));
      if (i == 0) {
        doorActors[i].setPosition(119f, 327f);
        doorActors[i].setOrigin(0f, 0f);
      } else {
        // The second half is placed flush against the right edge of the first, at the same height.
        doorActors[i].setPosition(doorActors[i - 1].getX() +
                doorActors[i - 1].getWidth(), doorActors[i - 1].getY());
        // Here i is 1, so the origin is this half's own right edge. The door tween's zero x scale
        // therefore shrinks it rightward, while the first half's 0,0 origin shrinks it leftward.
        doorActors[i].setOrigin(doorActors[1].getWidth(), 0f);
      }
      stage.a(doorActors[i]);
    }
    scopaTexture = new Texture(Gdx.files.internal(assetPath
            + "scopa.png"));
    scopaActor = new Image(scopaTexture);
    scopaActor.setPosition(378f, 180f);
    Utils.setOriginCenter(scopaActor);
    stage.a(scopaActor);
    Utils.attachSlotListener(scopaActor);
    frecceTexture = new Texture(Gdx.files.internal(assetPath
            + "frecce.png"));
    frecceActor = new Image(frecceTexture);
    frecceActor.setPosition(191f, 280f);
    stage.a(frecceActor);
    Utils.setOriginCenter(frecceActor);
    // The frecce image pulses forever on the same 1.4 s scale cycle later used for the exit arrow.
    Timeline.createSequence()
            .beginSequence()
            .push(Tween.to(frecceActor, ActorAccessor.SCALE, 0.7f)
                    .target(0.9f, 0.9f)
                    .ease(Linear.INOUT))
            .push(Tween.to(frecceActor, ActorAccessor.SCALE, 0.7f)
                    .target(1.0f, 1.0f)
                    .ease(Linear.INOUT))
            .end()
            .repeat(-1, 0.0f)
            .start(tweenManager);
    stoneTexture = new Texture(Gdx.files.internal(assetPath
            + "pietre.png"));
    stoneActor = new Image(stoneTexture);
    stoneActor.setPosition(102f, 252f);
    Utils.setOriginCenter(stoneActor);
    stage.a(stoneActor);
    // Every fling on the stone calls strikeStone.
    stoneActor.addListener(new StoneFlingListener(this));
    quadroTexture = new Texture(Gdx.files.internal(assetPath
            + "quadro.png"));
    // All panels share quadroTexture, start at the angle of their current rotation and get a
    // PanelRotateListener bound to their index.
    for (int i = 0; i < panelActors.length; i++) {
      panelActors[i] = new Image(quadroTexture);
      panelActors[i].setRotation(rotations[i] * 90);
      panelActors[i].setPosition(panelX[i], panelY[i]);
      Utils.setOriginCenter(panelActors[i]);
      stage.a(panelActors[i]);
      panelActors[i].addListener(new PanelRotateListener(this, i));
    }
    if (true) {
      destraTexture = new Texture(Gdx.files.internal(assetPath
              + "destra.png"));
      destraActor = new Image(destraTexture);
      // destra starts at its lowest allowed x (366) and sinistra at its highest (38), both inside
      // the ranges render clamps to.
      destraActor.setPosition(minRightX, 322f);
      stage.a(destraActor);
      Utils.setOriginCenter(destraActor);
      sinistraTexture = new Texture(Gdx.files.internal(assetPath
              + "sinistra.png"));
      sinistraActor = new Image(sinistraTexture);
      sinistraActor.setPosition(maxLeftX, 322f);
      stage.a(sinistraActor);
      Utils.setOriginCenter(sinistraActor);
      // The arrow is loaded from the shared data folder. It is only faded in and made clickable by
      // PanelArrowRevealCallback once the puzzle is solved.
      arrowTexture = new Texture(Gdx.files.internal(
              "data/freccia.png"));
      arrowActor = new Image(arrowTexture);
      arrowActor.setPosition(201f, 417f);
      Utils.setOriginCenter(arrowActor);
      stage.a(camera);
    }
  }

  /**
   * release skips null textures, so dispose can run before anything is built, as show2 does on the
   * first visit.
   */
  public void dispose() {
    release(backgroundTexture);
    release(doorTexture);
    release(scopaTexture);
    release(frecceTexture);
    release(stoneTexture);
    release(quadroTexture);
    release(destraTexture);
    release(sinistraTexture);
    release(arrowTexture);
    // Clearing the fields means a later dispose call finds nothing to free again.
    backgroundTexture = doorTexture = scopaTexture = frecceTexture = null;
    stoneTexture = quadroTexture = destraTexture = sinistraTexture = arrowTexture = null;
    // batch is non-null only after buildScene. The stage is freed with it, and clearing batch
    // makes repeat calls skip this block.
    if (batch != null) {
      batch.dispose();
      stage.dispose();
      batch = null;
    }
  }

  private static void release(Texture texture) {
    if (texture != null) {
      texture.dispose();
    }
  }

  @Override
  public void update(float delta) {
    // tweenManager is created by buildScene; until then update advances nothing.
    if (tweenManager != null) {
      tweenManager.update(delta);
    }
  }

  @Override
  public void show2() {
    // Frees what a previous visit built before the fields are reset and everything is rebuilt.
    dispose();
    sceneId = 59;
    assetPath = "data/scene" + sceneId + "a/";
    doorActors = new Image[2];
    movesLeft = 10;
    minRightX = 366f;
    maxRightX = 453f;
    minLeftX = -39f;
    maxLeftX = 38f;
    panelActors = new Image[4];
    // The panels form a 2x2 grid: indexes 0 and 1 on the upper row at y 560, 2 and 3 below at y
    // 404, with columns at x 122 and 247.
    panelX = new float[]{122f, 247f, 122f, 247f};
    panelY = new float[]{560f, 560f, 404f, 404f};
    initialRotations = new int[]{0, 0, 0, 0};
    rotations = new int[4];
    // Targets are in quarter turns: panel 0 must end at 180 degrees, panel 1 at 0, panel 2 at 90
    // and panel 3 at 270.
    targetRotations = new int[]{2, 0, 1, 3};
    // Copied element by element, so clicks change rotations and leave initialRotations as they
    // were.
    for (int i = 0; i < rotations.length; i++) {
      rotations[i] = initialRotations[i];
    }
    buildScene();
  }

  @Override
  public void render() {
    Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    camera.update();
    batch.setProjectionMatrix(camera.combined);
    // The frame delta is capped at 0.03333334 s before it is passed to stage.a, so one long frame
    // counts as at most about a thirtieth of a second.
    stage.a(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334F));
    batch.begin();
    stage.a();
    batch.end();
    // After the stone is gone, each frame moves both side pieces by minus a quarter of
    // Utils.getAccelerometerX(); a reading of 2 shifts them 0.5 left. Each is then clamped, destra
    // to 366..453 and sinistra to -39..38.
    if (movesLeft == 0) {
      float xVal = destraActor.getX() -
              Utils.getAccelerometerX() / 4.0f;
      if (xVal > maxRightX) xVal = maxRightX;
      if (xVal < minRightX) xVal = minRightX;
      destraActor.setPosition(xVal, destraActor.getY());
      float xValLeft = sinistraActor.getX() -
              Utils.getAccelerometerX() / 4.0f;
      if (xValLeft > maxLeftX) xValLeft = maxLeftX;
      if (xValLeft < minLeftX) xValLeft = minLeftX;
      sinistraActor.setPosition(xValLeft, sinistraActor.getY());
    }
    // exitToFloor is called with the scene id on every frame.
    GameSettings.exitToFloor(sceneId);
  }
}
