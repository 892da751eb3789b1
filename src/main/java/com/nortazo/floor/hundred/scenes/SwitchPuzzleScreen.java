/*
 * Builds and runs level 36, a panel of six on/off switches above a pair of doors. show2 sets the
 * level data and calls buildScene. buildScene loads textures from the level's asset folder, lays
 * out the background, doors and switches, and creates the exit arrow that DoorsRevealCallback
 * later uses. SwitchClickListener checks taps against solution; on success, DoorsOpenCallback2 and
 * DoorsRevealCallback open the doors and bring in the arrow. update advances the tween manager
 * that every animation here starts on.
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
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class SwitchPuzzleScreen extends GuideScreen {
   Image arrow;
   Texture arrowTexture;
   String assetPrefix;
   Image background;
   Texture backgroundTexture;
   SpriteBatch batch;
   OrthographicCamera camera;
   Image[] doors;
   Texture doorTexture;
   TextureRegion[] doorFrames;
   int levelNumber;
   /**
    * Target pattern, one entry per switch in index order.
    */
   boolean[] solution;
   /**
    * Current on/off state of each switch; all false after buildScene.
    */
   boolean[] state;
   Texture switchTexture;
   TextureRegion[] switchFrames;
   Image[] switches;
   /**
    * Switches 0 to 3 form a row at y 582; switches 4 and 5 sit below at y 428, under switches 1
    * and 2.
    */
   float[] switchX;
   float[] switchY;


   public SwitchPuzzleScreen(GuideGame game) {
      super(game);
   }

   private void buildScene() {
      this.createTweenManager();
      this.camera = new OrthographicCamera();
      this.camera.setToOrtho(false, 480, 800);
      this.stage = new com.badlogic.gdx.f.a.j(480.0F, 800.0F, true);
      Gdx.input.setInputProcessor(this.stage);
      // Runs before any texture field is reassigned, so the textures it disposes belong to the
      // previous build.
      this.disposeAssets();
      this.batch = new SpriteBatch();
      SlotManager.getInstance().init(this.stage, this, this.levelNumber);
      this.addNavButtons(this.levelNumber);
      this.backgroundTexture = new Texture(Gdx.files.internal(this.assetPrefix + "bg.jpg"));
      this.background = new Image(this.backgroundTexture);
      // Top-aligned in the 800 high view: a 700 high image lands at y 100.
      this.background.setPosition(0.0F, 800.0F - this.background.getHeight());
      this.stage.a(this.background);
      this.doorTexture = new Texture(Gdx.files.internal(this.assetPrefix + "porta.jpg"));
      // porta.jpg holds both doors side by side; row 0 of the split gives the left and right
      // halves.
      this.doorFrames = TextureRegion.split(this.doorTexture, this.doorTexture.getWidth() / 2, this.doorTexture.getHeight())[0];

      for(int door = 0; door < this.doors.length; ++door) {
         this.doors[door] = new Image(new TextureRegionDrawable(this.doorFrames[door]));
         if(door == 0) {
            // Door 0 takes its bottom-left corner as origin, so its x-scale tween shrinks it
            // toward its left edge.
            this.doors[door].setPosition(119.0F, 327.0F);
            this.doors[door].setOrigin(0.0F, 0.0F);
         } else {
            // each further door sits right of the previous one and swings on its right edge
            this.doors[door].setPosition(this.doors[door - 1].getX() + this.doors[door - 1].getWidth(), this.doors[door - 1].getY());
            this.doors[door].setOrigin(this.doors[1].getWidth(), 0.0F);
         }
         this.stage.a(this.doors[door]);
      }

      this.switchTexture = new Texture(Gdx.files.internal(this.assetPrefix + "offOn.png"));
      this.switchFrames = TextureRegion.split(this.switchTexture, this.switchTexture.getWidth() / 2, this.switchTexture.getHeight())[0];

      int i;
      for(i = 0; i < this.switches.length; ++i) {
         // Reset to off so the state agrees with frame 0 drawn on each switch.
         this.state[i] = false;
         this.switches[i] = new Image(new TextureRegionDrawable(this.switchFrames[0]));
         this.switches[i].setPosition(this.switchX[i], this.switchY[i]);
         this.switches[i].addListener(new SwitchClickListener(this, i));
         this.stage.a(this.switches[i]);
      }

      if(i >= this.switches.length) {
         this.arrowTexture = new Texture(Gdx.files.internal("data/freccia.png"));
         this.arrow = new Image(this.arrowTexture);
         this.arrow.setPosition(201.0F, 417.0F);
         Utils.setOriginCenter(this.arrow);
         this.stage.setCamera(this.camera);
      }

   }

   private void disposeAssets() {
      // batch is set only once a build has run; the textures are null-checked for the same
      // first-visit case.
      if(this.batch != null) {
         this.batch.dispose();
         this.stage.dispose();
      }
      Texture[] textures = {this.backgroundTexture, this.doorTexture, this.switchTexture, this.arrowTexture};
      for(Texture texture : textures) {
         if(texture != null) {
            texture.dispose();
         }
      }
   }

   @Override
   public final void render() {
      Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      this.camera.update();
      this.batch.setProjectionMatrix(this.camera.combined);
      // Delta is capped at 1/30 s, so a 0.2 s stall advances the actors by only 0.0333 s.
      this.stage.act(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334F));
      this.batch.begin();
      this.stage.a();
      this.batch.end();
      GameSettings.exitToFloor(this.levelNumber);
   }

   @Override
   public final void show2() {
      this.levelNumber = 36;
      this.assetPrefix = "data/scene" + this.levelNumber + "a/";
      this.doors = new Image[2];
      this.switches = new Image[6];
      this.switchX = new float[]{124.0F, 187.0F, 258.0F, 315.0F, 187.0F, 258.0F};
      this.switchY = new float[]{582.0F, 582.0F, 582.0F, 582.0F, 428.0F, 428.0F};
      this.state = new boolean[6];
      // Switches 0, 3, 4 and 5 must be on and 1 and 2 off; from the all-off start the shortest
      // solution is four taps.
      this.solution = new boolean[]{true, false, false, true, true, true};
      this.buildScene();
   }

   public final void onPause() {
   }

   @Override
   public final void update(float delta) {
      if(this.tweenManager != null) {
         this.tweenManager.update(delta);
      }

   }
}
