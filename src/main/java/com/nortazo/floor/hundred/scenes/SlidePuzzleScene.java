/*
 * Runs a 15-tile sliding puzzle on a 4 by 4 grid of 100-unit cells with one empty cell. tileOrder
 * maps each cell to a tile or -1, and every part reads it. initScene places images from it,
 * SlideTileClickListener finds a tile's cell with indexOfTile and tries neighbours, and
 * tryMoveTile moves a tile into the empty cell and tests for the win. A win fades the tiles, after
 * which SlideWinCallback and SlideFadeInCallback animate the doors and reveal the exit arrow.
 * show2 must run first, because it fills every array initScene reads.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class SlidePuzzleScene extends GuideScreen {
   int sceneId;
   String assetDir;
   com.badlogic.gdx.f.a.b.a backgroundImage;
   com.badlogic.gdx.graphics.p backgroundTexture;
   com.badlogic.gdx.graphics.g2d.s spriteBatch;
   com.badlogic.gdx.graphics.j camera;
   com.badlogic.gdx.f.a.b.a arrowImage;
   com.badlogic.gdx.graphics.p arrowTexture;
   com.badlogic.gdx.f.a.b.a[] tileImages;
   com.badlogic.gdx.graphics.g2d.y[][] puzzleRegions;
   com.badlogic.gdx.graphics.p puzzleTexture;
   com.badlogic.gdx.f.a.b.a[] doorImages;
   com.badlogic.gdx.graphics.p doorTexture;
   com.badlogic.gdx.graphics.g2d.y[] doorRegions;
   /**
    * Cell table: the index is a cell from 0 to 15, row-major with four cells per row, and the
    * value is the tile there or -1 for the empty cell.
    */
   int[] tileOrder;
   /**
    * Starting layout that show2 copies into tileOrder, with the empty cell at 15. The win test
    * never reads it.
    */
   int[] solvedOrder;
   /**
    * Position of cell 0. Column c and row r map to x = 34 + 100c and y = 628 - 100r once show2
    * sets the offsets.
    */
   float boardOffsetX;
   float boardOffsetY;
   com.badlogic.gdx.f.a.b.a squareImage;
   com.badlogic.gdx.graphics.p squareTexture;

   public SlidePuzzleScene(GuideGame game) {
      super(game);
   }

   // Moves the tile into targetSlot if that slot is empty; returns whether the move happened.
   final boolean tryMoveTile(int targetSlot, int currentSlot, int tile) {
      // Only the emptiness of targetSlot is checked here, so the caller must pass a neighbour of
      // currentSlot, as the click listener does.
      if(this.tileOrder[targetSlot] == -1) {
         this.tileOrder[targetSlot] = tile;
         this.tileOrder[currentSlot] = -1;
         SoundManager.getInstance().playBlow();
         // Cell 6, for example, gives column 2 and row 1, so the tile slides to 234, 528.
         int column = targetSlot % 4;
         int row = targetSlot / 4;
         Tween.to(this.tileImages[tile], ActorAccessor.POSITION, 0.5F).target((float)(column * 100) + this.boardOffsetX, this.boardOffsetY - (float)(row * 100)).ease(Linear.INOUT).start(this.tweenManager);
         boolean solved = true;

         // Solved when cells 0 to 14 hold tiles 0 to 14 in order. Cell 15 is skipped because it
         // must then be the empty one.
         for(int slot = 0; slot < this.tileOrder.length - 1; ++slot) {
            if(this.tileOrder[slot] != slot) {
               solved = false;
            }
         }

         if(solved) {
            // squareImage gets false and each tile the disabled value before the 2.5 s fade, after
            // which SlideWinCallback runs.
            this.squareImage.a(false);
            SoundManager.getInstance().playBell();
            Timeline timeline = Timeline.createSequence().beginParallel();

            for(int i = 0; i < this.tileImages.length; ++i) {
               this.tileImages[i].a(com.badlogic.gdx.f.a.l.disabled);
               timeline.push(Tween.to(this.tileImages[i], ActorAccessor.ALPHA, 2.5F).target(0.0F).ease(Linear.INOUT));
            }

            timeline.end().setCallback(new SlideWinCallback(this)).start(this.tweenManager);
         }

         return true;
      } else {
         return false;
      }
   }

   private void showFloorDialog(int tile) {
      // Passes the coordinates of the tile's current cell to its image. Every tile from 0 to 14
      // occurs once in solvedOrder, so after show2 the lookup finds a cell.
      int slot = this.indexOfTile(tile);
      int column = slot % 4;
      int row = slot / 4;
      this.tileImages[tile].a((float)(column * 100) + this.boardOffsetX, this.boardOffsetY - (float)(row * 100));
   }

   /**
    * Linear scan of the 16 cells. It returns -1 when the tile is absent, which the listener's
    * switch ignores.
    */
   final int indexOfTile(int tile) {
      for(int slot = 0; slot < this.tileOrder.length; ++slot) {
         if(this.tileOrder[slot] == tile) {
            return slot;
         }
      }

      return -1;
   }

   private void initScene() {
      this.createTweenManager();
      this.camera = new com.badlogic.gdx.graphics.j();
      this.camera.b();
      this.stage = new com.badlogic.gdx.f.a.j(480.0F, 800.0F, true);
      com.badlogic.gdx.h.d.setInputProcessor(this.stage);
      this.spriteBatch = new com.badlogic.gdx.graphics.g2d.s();
      SlotManager slotManager = SlotManager.getInstance();
      slotManager.init(this.stage, this, this.sceneId);
      this.addNavButtons(this.sceneId);
      this.backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(this.assetDir + "bg.jpg"));
      this.backgroundImage = new com.badlogic.gdx.f.a.b.a(this.backgroundTexture);
      this.backgroundImage.a(0.0F, 800.0F - this.backgroundImage.i());
      this.stage.a(this.backgroundImage);
      this.doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(this.assetDir + "porta.jpg"));
      this.doorRegions = com.badlogic.gdx.graphics.g2d.y.a(this.doorTexture, this.doorTexture.b() / 2, this.doorTexture.c())[0];

      for(int i = 0; i < this.doorImages.length; ++i) {
         this.doorImages[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.doorRegions[i]));
         if(i == 0) {
            this.doorImages[i].a(119.0F, 327.0F);
            this.doorImages[i].b(0.0F, 0.0F);
         } else {
            this.doorImages[i].a(this.doorImages[i - 1].f() + this.doorImages[i - 1].h(), this.doorImages[i - 1].g());
            this.doorImages[i].b(this.doorImages[1].h(), 0.0F);
         }

         this.stage.a(this.doorImages[i]);
      }

      this.squareTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(this.assetDir + "quadrato.jpg"));
      this.squareImage = new com.badlogic.gdx.f.a.b.a(this.squareTexture);
      this.squareImage.a(this.boardOffsetX, this.boardOffsetY - 300.0F);
      Utils.setOriginCenter(this.squareImage);
      this.stage.a(this.squareImage);
      this.puzzleTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(this.assetDir + "puzzle.jpg"));
      // The result is read as [row][column], four by four, and tile i takes row i / 4 and column i
      // % 4. The sixteenth region is never used.
      this.puzzleRegions = com.badlogic.gdx.graphics.g2d.y.a(this.puzzleTexture, this.puzzleTexture.b() / 4, this.puzzleTexture.c() / 4);

      int tile;
      for(tile = 0; tile < this.tileImages.length; ++tile) {
         int column = tile % 4;
         int row = tile / 4;
         this.tileImages[tile] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.puzzleRegions[row][column]));
         // The image first gets its solved-cell coordinates, then showFloorDialog overrides them
         // with its scrambled cell. Tile 6, for example, sits in cell 1 and ends at 134, 628.
         this.tileImages[tile].a((float)(column * 100) + this.boardOffsetX, this.boardOffsetY - (float)(row * 100));
         this.showFloorDialog(tile);
         this.tileImages[tile].b(this.tileImages[tile].h() / 2.0F, this.tileImages[tile].i() / 2.0F);
         this.stage.a(this.tileImages[tile]);
         this.tileImages[tile].a(new SlideTileClickListener(this, tile));
         this.tileImages[tile].a(100);
      }

      if(tile >= this.tileImages.length) {
         this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
         this.arrowImage = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
         this.arrowImage.a(201.0F, 417.0F);
         Utils.setOriginCenter(this.arrowImage);
         this.stage.a(this.camera);
      }

   }

   public final void onPause() {
   }

   @Override
   public final void update(float delta) {
      if(this.tweenManager != null) {
         this.tweenManager.update(delta);
      }

   }

   /** Releases the last visit's build, which show2 makes again. */
   private void disposeAssets() {
      // Null only before the first build. Later visits release the previous textures, batch and
      // stage so initScene can replace them.
      if (this.spriteBatch == null) {
         return;
      }
      this.backgroundTexture.dispose();
      this.doorTexture.dispose();
      this.squareTexture.dispose();
      this.puzzleTexture.dispose();
      this.arrowTexture.dispose();
      this.spriteBatch.dispose();
      this.stage.dispose();
   }

   @Override
   public final void show2() {
      this.disposeAssets();
      this.sceneId = 51;
      this.assetDir = "data/scene" + this.sceneId + "a/";
      this.doorImages = new com.badlogic.gdx.f.a.b.a[2];
      // Cell 1 holds tile 6, cell 4 holds tile 10 and so on, while index 15 is -1, the empty cell.
      this.solvedOrder = new int[]{0, 6, 2, 3, 10, 5, 11, 7, 8, 14, 4, 9, 12, 1, 13, -1};
      this.tileOrder = new int[16];
      this.tileImages = new com.badlogic.gdx.f.a.b.a[15];
      this.boardOffsetX = 34.0F;
      this.boardOffsetY = 628.0F;

      for(int i = 0; i < this.solvedOrder.length; ++i) {
         this.tileOrder[i] = this.solvedOrder[i];
      }

      this.initScene();
   }

   @Override
   public final void render() {
      Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      this.camera.a();
      this.spriteBatch.a(this.camera.f);
      // Stage time step is capped at 0.03333334 s, so a slow frame advances the stage by at most
      // about a thirtieth of a second.
      this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F));
      this.spriteBatch.a();
      this.stage.a();
      this.spriteBatch.b();
      GameSettings.exitToFloor(this.sceneId);
   }
}
