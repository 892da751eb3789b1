/*
 * Screen for scene 10, where eight letters are dropped onto four cassettes. show2 releases the
 * previous visit's assets, resets the ids, arrays, positions, solution and tolerance, then calls
 * buildScene. buildScene creates the tween manager, camera, stage and batch, loads textures from
 * sceneDir and places doors, cassettes and letters. LetterDragListener fills placed and, on a
 * correct set, opens the doors and hands off to LetterFadeCallback. update advances the
 * tweenManager and render draws each frame.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class LetterScene extends GuideScreen {
   /**
    * Asset folder derived from sceneId in show2, here data/scene10a/; the arrow alone uses a fixed
    * path.
    */
   String sceneDir;
   int sceneId;
   com.badlogic.gdx.graphics.g2d.s batch;
   com.badlogic.gdx.graphics.j camera;
   com.badlogic.gdx.f.a.b.a background;
   com.badlogic.gdx.graphics.p backgroundTexture;
   com.badlogic.gdx.f.a.b.a[] doors;
   com.badlogic.gdx.graphics.p doorTexture;
   com.badlogic.gdx.graphics.g2d.y[] doorFrames;
   com.badlogic.gdx.f.a.b.a[] letters;
   com.badlogic.gdx.graphics.p letterTexture;
   com.badlogic.gdx.graphics.g2d.y[] letterFrames;
   com.badlogic.gdx.f.a.b.a[] cassettes;
   com.badlogic.gdx.graphics.p cassettaTexture;
   com.badlogic.gdx.graphics.g2d.y[] cassettaFrames;
   com.badlogic.gdx.f.a.b.a arrow;
   com.badlogic.gdx.graphics.p arrowTexture;
   /**
    * Per-axis distance given to Utils.isNear when matching a drop to a cassette; show2 sets it to
    * 70.
    */
   int tolerance;
   float[] cassetteX;
   float[] cassetteY;
   float[] slotX;
   float[] slotY;
   /**
    * For each letter, the index of the cassette it sits on, or -1.
    */
   int[] placed;
   /**
    * For each letter, the cassette index it must end on; it also picks the letter's frame.
    */
   int[] solution;

   public LetterScene(final GuideGame game) {
      super(game);
   }

   /**
    * Needs show2 to have set sceneDir, sceneId and every array first, because it fills doors,
    * cassettes and letters in place.
    */
   private void buildScene() {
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
      // y is 800 minus the background's i(), 800 being the second value given to the stage
      // constructor.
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
            // Door 1 starts at door 0's f() + h() and g(); at this index doors[1] is the door just
            // made, so b reads its own h().
            this.doors[doorIndex].a(this.doors[doorIndex - 1].f() + this.doors[doorIndex - 1].h(), this.doors[doorIndex - 1].g());
            this.doors[doorIndex].b(this.doors[1].h(), 0.0F);
         }

         this.stage.a(this.doors[doorIndex]);
      }

      this.cassettaTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.sceneDir) + "cassetta.png"));
      this.cassettaFrames = com.badlogic.gdx.graphics.g2d.y.a(this.cassettaTexture, this.cassettaTexture.b() / 4, this.cassettaTexture.c())[0];

      for(int cassetteIndex = 0; cassetteIndex < this.cassettes.length; ++cassetteIndex) {
         this.cassettes[cassetteIndex] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.cassettaFrames[cassetteIndex]));
         this.cassettes[cassetteIndex].a(this.cassetteX[cassetteIndex], this.cassetteY[cassetteIndex]);
         Utils.setOriginCenter(this.cassettes[cassetteIndex]);
         this.stage.a(this.cassettes[cassetteIndex]);
      }

      this.letterTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.sceneDir) + "lettera.png"));
      this.letterFrames = com.badlogic.gdx.graphics.g2d.y.a(this.letterTexture, this.letterTexture.b() / 4, this.letterTexture.c())[0];
      int letterIndex = 0;

      while(true) {
         if(letterIndex >= this.letters.length) {
            if(letterIndex >= this.letters.length) {
               // Runs after the last letter. The arrow is made and positioned here but reaches
               // stage.a only in LetterFadeCallback.
               this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
               this.arrow = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
               this.arrow.a(201.0F, 417.0F);
               Utils.setOriginCenter(this.arrow);
               this.stage.a(this.camera);
            }

            return;
         }

         int[] placedSlots = this.placed;
         // Starting each entry at -1 keeps LetterDragListener's all-placed check from passing
         // until every letter has been dropped on a cassette.
         placedSlots[letterIndex] = -1;
         // each letter shows the frame of the cassette it belongs to
         this.letters[letterIndex] = new LetterImage(this, new com.badlogic.gdx.f.a.c.h(this.letterFrames[this.solution[letterIndex]]), letterIndex);
         this.letters[letterIndex].a(this.slotX[letterIndex], this.slotY[letterIndex]);
         Utils.setOriginCenter(this.letters[letterIndex]);
         this.stage.a(this.letters[letterIndex]);
         ++letterIndex;
      }
   }

   public final void onShow() {
   }

   @Override
   public final void update(float delta) {
      // tweenManager is first created in buildScene; every timeline in this scene advances only
      // through this call.
      if(this.tweenManager != null) {
         this.tweenManager.update(delta);
      }

   }

   /** Releases the last visit's build, which show2 makes again. */
   private void disposeAssets() {
      // batch stays null until the first buildScene, so the first visit has nothing to release.
      if (this.batch == null) {
         return;
      }
      this.backgroundTexture.dispose();
      this.doorTexture.dispose();
      this.cassettaTexture.dispose();
      this.letterTexture.dispose();
      this.arrowTexture.dispose();
      this.batch.dispose();
      this.stage.dispose();
   }

   @Override
   public final void show2() {
      // This uses the previous visit's objects before they are replaced below.
      this.disposeAssets();
      this.sceneId = 10;
      this.sceneDir = "data/scene" + this.sceneId + "a/";
      this.doors = new com.badlogic.gdx.f.a.b.a[2];
      this.letters = new com.badlogic.gdx.f.a.b.a[8];
      this.cassettes = new com.badlogic.gdx.f.a.b.a[4];
      this.cassetteX = new float[]{0.0F, 0.0F, 386.0F, 386.0F};
      this.cassetteY = new float[]{587.0F, 371.0F, 587.0F, 371.0F};
      this.slotX = new float[]{28.0F, 84.0F, 146.0F, 162.0F, 220.0F, 264.0F, 312.0F, 367.0F};
      this.slotY = new float[]{243.0F, 219.0F, 201.0F, 259.0F, 223.0F, 190.0F, 240.0F, 200.0F};
      this.placed = new int[8];
      // Letters 0-3 and 4-7 map to cassettes 0-3 in order, so letter 5 must end on cassette 1.
      this.solution = new int[]{0, 1, 2, 3, 0, 1, 2, 3};
      this.tolerance = 70;
      this.buildScene();
   }

   @Override
   public final void render() {
      Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      this.camera.a();
      this.batch.a(this.camera.f);
      // The delta is capped at 0.03333334 s, so a 0.1 s frame passes 0.03333334 to stage.a.
      this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F));
      this.batch.a();
      this.stage.a();
      this.batch.b();
      GameSettings.exitToFloor(this.sceneId);
   }
}
