/*
 * Screen for scene 11: twenty-five pieces in a 5 by 5 grid between two doors, with a layout like
 * LetterScene. show2 sets the id, folder, array sizes and grid origin, then calls buildScene.
 * buildScene releases the previous visit's assets, rebuilds the tween manager, camera, stage and
 * batch, loads textures from sceneDir and places each piece turned by a random rotation, with its
 * own TileRotateListener. The arrow is made but reaches stage.a only through PuzzleFadeCallback.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

import java.util.Random;

public final class PuzzleScene extends GuideScreen {
   String sceneDir;
   int sceneId;
   com.badlogic.gdx.graphics.g2d.s batch;
   com.badlogic.gdx.graphics.j camera;
   com.badlogic.gdx.f.a.b.a background;
   com.badlogic.gdx.graphics.p backgroundTexture;
   com.badlogic.gdx.f.a.b.a[] doors;
   com.badlogic.gdx.graphics.p doorTexture;
   com.badlogic.gdx.graphics.g2d.y[] doorFrames;
   com.badlogic.gdx.f.a.b.a[] pieces;
   com.badlogic.gdx.graphics.p puzzleTexture;
   com.badlogic.gdx.graphics.g2d.y[][] pieceFrames;
   com.badlogic.gdx.f.a.b.a arrow;
   com.badlogic.gdx.graphics.p arrowTexture;
   /**
    * Grid anchor: column c sits at originX + 80c and row r at originY - 80r, so rows step down
    * from 644.
    */
   float originX;
   float originY;
   /**
    * Quarter-turn count per piece, 1 to 3 after randomizeRotations; buildScene multiplies it by
    * -90 for g.
    */
   int[] rotations;

   public PuzzleScene(final GuideGame game) {
      super(game);
   }

   // every piece starts turned by one to three quarter turns
   private void randomizeRotations() {
      for(int index = 0; index < this.rotations.length; ++index) {
         // nextInt(3) yields 0 to 2, so the stored value is 1, 2 or 3, which buildScene turns into
         // -90, -180 or -270.
         this.rotations[index] = (new Random()).nextInt(3) + 1;
      }

   }

   /**
    * Releases the last visit's textures, batch and stage, which buildScene makes again.
    */
   private void disposeAssets() {
      // batch stays null until the first buildScene, so the first visit releases nothing.
      if(this.batch != null) {
         this.backgroundTexture.dispose();
         this.doorTexture.dispose();
         this.puzzleTexture.dispose();
         this.arrowTexture.dispose();
         this.batch.dispose();
         this.stage.dispose();
      }
   }

   private void buildScene() {
      // Disposal runs here, before the new manager, stage and batch replace the old ones.
      this.disposeAssets();
      this.createTweenManager();
      this.camera = new com.badlogic.gdx.graphics.j();
      this.camera.b();
      this.stage = new com.badlogic.gdx.f.a.j(480.0F, 800.0F, true);
      com.badlogic.gdx.h.d.setInputProcessor(this.stage);
      this.batch = new com.badlogic.gdx.graphics.g2d.s();
      SlotManager.getInstance().init(this.stage, this, this.sceneId);
      this.addNavButtons(this.sceneId);
      this.backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.sceneDir) + "bg.jpg"));
      this.background = new com.badlogic.gdx.f.a.b.a(this.backgroundTexture);
      this.background.a(0.0F, 800.0F - this.background.i());
      this.stage.a(this.background);
      this.doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.sceneDir) + "porta.jpg"));
      this.doorFrames = com.badlogic.gdx.graphics.g2d.y.a(this.doorTexture, this.doorTexture.b() / 2, this.doorTexture.c())[0];

      for(int doorIndex = 0; doorIndex < this.doors.length; ++doorIndex) {
         this.doors[doorIndex] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.doorFrames[doorIndex]));
         if(doorIndex == 0) {
            this.doors[doorIndex].a(119.0F, 327.0F);
            this.doors[doorIndex].b(0.0F, 0.0F);
         } else {
            this.doors[doorIndex].a(this.doors[doorIndex - 1].f() + this.doors[doorIndex - 1].h(), this.doors[doorIndex - 1].g());
            this.doors[doorIndex].b(this.doors[1].h(), 0.0F);
         }

         this.stage.a(this.doors[doorIndex]);
      }

      this.puzzleTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.sceneDir) + "puzzle.jpg"));
      // Cells are 80 by 80 and indexed [row][column]; the loop reads rows 0-4 and columns 0-4, so
      // the texture must yield at least a 5 by 5 grid.
      this.pieceFrames = com.badlogic.gdx.graphics.g2d.y.a(this.puzzleTexture, 80, 80);
      // Drawn once per build, before the loop reads them, so each visit starts from a fresh random
      // layout.
      this.randomizeRotations();
      int pieceIndex = 0;

      while(true) {
         if(pieceIndex >= this.pieces.length) {
            if(pieceIndex >= this.pieces.length) {
               this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
               this.arrow = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
               this.arrow.a(201.0F, 417.0F);
               Utils.setOriginCenter(this.arrow);
               this.stage.a(this.camera);
            }

            return;
         }

         // 5x5 grid of 80 px tiles
         int column = pieceIndex % 5;
         int row = pieceIndex / 5;
         this.pieces[pieceIndex] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.pieceFrames[row][column]));
         // For example, piece 7 is column 2, row 1: x = 2 * 80 + 40 = 200, y = 644 - 80 = 564.
         this.pieces[pieceIndex].a(column * 80 + this.originX, this.originY - row * 80);
         // A piece with rotation 3 passes -270 to g; b then gets half its own h() and i().
         this.pieces[pieceIndex].g(this.rotations[pieceIndex] * -90);
         this.pieces[pieceIndex].b(this.pieces[pieceIndex].h() / 2.0F, this.pieces[pieceIndex].i() / 2.0F);
         this.stage.a(this.pieces[pieceIndex]);
         // Each piece gets its own TileRotateListener carrying this scene and the piece's index.
         this.pieces[pieceIndex].a(new TileRotateListener(this, pieceIndex));
         this.pieces[pieceIndex].a(100);
         ++pieceIndex;
      }
   }

   public final void onShow() {
   }

   @Override
   public final void update(float delta) {
      if(this.tweenManager != null) {
         this.tweenManager.update(delta);
      }

   }

   @Override
   public final void show2() {
      this.sceneId = 11;
      this.sceneDir = "data/scene" + this.sceneId + "a/";
      this.doors = new com.badlogic.gdx.f.a.b.a[2];
      // Both arrays hold 25 entries to match the five-column layout in buildScene, and both are
      // indexed by the same piece index.
      this.rotations = new int[25];
      this.pieces = new com.badlogic.gdx.f.a.b.a[25];
      this.originX = 40.0F;
      this.originY = 644.0F;
      this.buildScene();
   }

   @Override
   public final void render() {
      Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      this.camera.a();
      this.batch.a(this.camera.f);
      // The delta is capped at 0.03333334 s here as in LetterScene, so a 0.1 s frame passes
      // 0.03333334 to stage.a.
      this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F));
      this.batch.a();
      this.stage.a();
      this.batch.b();
      GameSettings.exitToFloor(this.sceneId);
   }
}
