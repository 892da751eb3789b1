/*
 * Builds and runs level 37, a memory puzzle on a 3 by 3 grid of flip tiles in front of a pair of
 * doors. show2 sets the level data and calls buildScene, which lays out the background, doors,
 * tiles and number overlays, then starts the reveal. startReveal shuffles order and schedules
 * SolutionTimerTask, which shows the nine number frames one by one on the tiles named by order and
 * then hides them. FlipClickListener then expects taps in that same order, and on a mistake calls
 * startReveal again through ResetCallback.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class FlipPuzzleScreen extends GuideScreen {
   com.badlogic.gdx.f.a.b.a arrow;
   Texture arrowTexture;
   /**
    * Level folder, "data/scene37a/" after show2, prefixed to each texture path.
    */
   String assetPrefix;
   Image background;
   Texture backgroundTexture;
   SpriteBatch batch;
   OrthographicCamera camera;
   Image[] doors;
   Texture doorTexture;
   TextureRegion[] doorFrames;
   Image[] flips;
   Texture flipTexture;
   /**
    * Frame 0 marks a tile whose number is hidden; frame 1 marks a tile whose number is shown or
    * that has been tapped.
    */
   TextureRegion[] flipFrames;
   Image[] numberTiles;
   Texture numberTexture;
   /**
    * Nine equal strips of number.png; frame n is drawn on tile order[n].
    */
   TextureRegion[] numberFrames;
   float numberOffsetX;
   float numberOffsetY;
   /**
    * A permutation of 0 to 8: order[n] is the tile that shows number frame n and must be tapped
    * nth.
    */
   int[] order;
   float revealDelay;
   Timer revealTimer;
   /**
    * How many numbers the current reveal has shown, from 0 to 9; taps count only at 9.
    */
   int revealedCount;
   /**
    * Grid positions in row-major order from the top left: columns at x 119, 201 and 282, rows at y
    * 545, 437 and 331.
    */
   float[] tileX;
   float[] tileY;
   /**
    * Right taps so far in the current round; a wrong tap resets it to 0.
    */
   int tapIndex;
   int levelNumber;


   public FlipPuzzleScreen(GuideGame game) {
      super(game);
   }

   final void startReveal() {
      // Also reached through ResetCallback after a wrong tap, so every tile is set back to frame 0
      // and every number hidden.
      this.revealedCount = 0;

      for(int i = 0; i < this.flips.length; ++i) {
         this.flips[i].setDrawable(new TextureRegionDrawable(this.flipFrames[0]));
         this.numberTiles[i].setVisible(false);
      }

      // Shuffled before the timer starts, so each round asks for a new order.
      Utils.shuffle(this.order);
      Utils.stopTimer(this.revealTimer);
      // With revealDelay 0.5 the ten runs fall at 0, 0.5, ... 4.5 seconds: numbers appear over the
      // first 4 seconds and are hidden at 4.5.
      this.revealTimer = new Timer();
      // one number per run; the run after the ninth hides them again and unlocks the tiles
      this.revealTimer.scheduleTask(new SolutionTimerTask(this), 0.0F, this.revealDelay, 9);
   }

   private void buildScene() {
      // The tween manager is created first because every tween in this scene starts on it.
      this.createTweenManager();
      this.camera = new OrthographicCamera();
      this.camera.setToOrtho(false, 480, 800);
      this.stage = new com.badlogic.gdx.f.a.j(480.0F, 800.0F, true);
      Gdx.input.setInputProcessor(this.stage);
      this.batch = new SpriteBatch();
      // SlotManager and the nav buttons are handed the stage, so it has to be created above them.
      SlotManager.getInstance().init(this.stage, this, this.levelNumber);
      this.addNavButtons(this.levelNumber);
      this.backgroundTexture = new Texture(Gdx.files.internal(this.assetPrefix + "bg.jpg"));
      this.background = new Image(this.backgroundTexture);
      // Top-aligned in the 800 high view: a 700 high image lands at y 100.
      this.background.setPosition(0.0F, 800.0F - this.background.getHeight());
      this.stage.a(this.background);
      this.doorTexture = new Texture(Gdx.files.internal(this.assetPrefix + "porta.jpg"));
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

      this.flipTexture = new Texture(Gdx.files.internal(this.assetPrefix + "flip.png"));
      this.flipFrames = TextureRegion.split(this.flipTexture, this.flipTexture.getWidth() / 2, this.flipTexture.getHeight())[0];

      int i;
      for(i = 0; i < this.flips.length; ++i) {
         this.flips[i] = new Image(new TextureRegionDrawable(this.flipFrames[0]));
         // Tile i sits at (tileX[i], tileY[i]) and its FlipClickListener keeps the same index.
         this.flips[i].setPosition(this.tileX[i], this.tileY[i]);
         Utils.setOriginCenter(this.flips[i]);
         this.stage.a(this.flips[i]);
         this.flips[i].addListener(new FlipClickListener(this, i));
      }

      this.numberTexture = new Texture(Gdx.files.internal(this.assetPrefix + "number.png"));
      // Split into nine equal widths; a 450 wide image gives 50 pixel frames.
      this.numberFrames = TextureRegion.split(this.numberTexture, this.numberTexture.getWidth() / 9, this.numberTexture.getHeight())[0];

      for(i = 0; i < this.numberTiles.length; ++i) {
         this.numberTiles[i] = new Image(new TextureRegionDrawable(this.numberFrames[i]));
         // Offset by (13, 27) from its tile: tile 0 at (119, 545) puts its number at (132, 572).
         this.numberTiles[i].setPosition(this.tileX[i] + this.numberOffsetX, this.tileY[i] + this.numberOffsetY);
         Utils.setOriginCenter(this.numberTiles[i]);
         this.stage.a(this.numberTiles[i]);
         // Not touchable, so taps on a visible number reach the flip tile beneath it.
         this.numberTiles[i].setTouchable(Touchable.disabled);
         // Hidden until SolutionTimerTask or a tap shows it.
         this.numberTiles[i].setVisible(false);
      }

      if(i >= this.numberTiles.length) {
         // Runs only after the flip and number arrays are filled, since startReveal touches every
         // tile.
         this.startReveal();
         this.arrowTexture = new Texture(Gdx.files.internal("data/freccia.png"));
         this.arrow = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
         this.arrow.setPosition(201.0F, 417.0F);
         Utils.setOriginCenter(this.arrow);
         this.stage.setCamera(this.camera);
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
      // The reveal timer is released before returning home.
      if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
         Utils.disposeQuietly(this.revealTimer);
         GameSettings.setHomeFlag(true);
         GameSettings.playLevelAnimation(this.levelNumber, 0);
      }

   }

   /** Releases the last visit's build, which show2 makes again. */
   private void disposeAssets() {
      // batch is null on the first show2, when nothing has been built yet.
      if (this.batch == null) {
         return;
      }
      this.backgroundTexture.dispose();
      this.doorTexture.dispose();
      this.flipTexture.dispose();
      this.numberTexture.dispose();
      this.arrowTexture.dispose();
      this.batch.dispose();
      this.stage.dispose();
   }

   @Override
   public final void show2() {
      // Runs before the fields below are overwritten, while they still point at the previous
      // build.
      this.disposeAssets();
      this.levelNumber = 37;
      this.assetPrefix = "data/scene" + this.levelNumber + "a/";
      this.doors = new Image[2];
      this.flips = new Image[9];
      this.numberTiles = new Image[9];
      // Identity order, shuffled by startReveal before the first reveal.
      this.order = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8};
      this.tileX = new float[]{119.0F, 201.0F, 282.0F, 119.0F, 201.0F, 282.0F, 119.0F, 201.0F, 282.0F};
      this.tileY = new float[]{545.0F, 545.0F, 545.0F, 437.0F, 437.0F, 437.0F, 331.0F, 331.0F, 331.0F};
      this.numberOffsetX = 13.0F;
      this.numberOffsetY = 27.0F;
      this.revealedCount = 0;
      this.tapIndex = 0;
      // Half a second between timer runs.
      this.revealDelay = 0.5F;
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
