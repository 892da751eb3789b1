/*
 * Runs the bubble puzzle. Three pulsing bubbles must each be tapped four times to travel from a
 * shared start home to the exit. Once every bubble is out, a two-piece door opens and an arrow
 * leads on. show2 resets all puzzle state and calls buildScene, which creates the stage, the door
 * halves, the bubbles with their looping pulses and touch listeners, and the arrow, kept off
 * stage. The listener and callback classes read and write the package-private fields directly;
 * update drives the tween manager and render draws the stage.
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
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class Scene14Screen extends GuideScreen {   
      public Scene14Screen(GuideGame game) {
            super(game);
      }

      // CONFIGURAZIONE
      int          sceneId;                
      String       assetPrefix;            

      // ASSET GRAFICI
      Texture      bgTexture;
      Texture[]    bubbleTextures;      

      // IMMAGINI STAGE
      Image         bgImage;
      Image[]      bubbles;               

      // CAMERA E BATCH
      OrthographicCamera camera;
      SpriteBatch        batch;
      /**
       * Five homes: index 0 is the shared start, 1 to 3 are the stops after each intermediate tap
       * and 4 is the exit point.
       */
      int[]              homeX, homeY;     
      /**
       * Waypoint k bends the path from home k to home k+1.
       */
      int[] waypointX, waypointY;   
      /**
       * Per-bubble shifts added to every home and waypoint except the exit, so the three bubbles
       * travel side by side rather than on top of each other.
       */
      float[] offsetX, offsetY;        
	/**
	 * Left and right halves of the door image.
	 */
	Image[] slots;
	Texture portaTexture;
	TextureRegion[] portaFrames;
	/**
	 * Accepted taps per bubble, from 0 to 4; 4 means the bubble has left.
	 */
	int[] hitCounts;
	/**
	 * Set once by BubbleExitCallback so the door opens only a single time.
	 */
	boolean completed;
	  Timeline[] pulseTimelines;
	  /**
	   * True while a bubble is on an intermediate move, blocking further taps on it.
	   */
	  boolean[] moving;
	  /**
	   * Built in buildScene but added to the stage only when the door has finished opening.
	   */
	  Image arrow;
	  Texture arrowTexture;
      public void hide() {
           // Releases what buildScene created; show2 builds it all again.
           if (batch == null) return;
           batch.dispose();
           stage.dispose();
           // Nulling the batch marks the build as released, so the guard above turns a repeated
           // call, or one made before any build, into a no-op.
           batch = null;
           bgTexture.dispose();
           portaTexture.dispose();
           arrowTexture.dispose();
           for (Texture t : bubbleTextures) if (t != null) t.dispose();
           
      }

      @Override
      public void update(float delta) {
           // Skips until createTweenManager has run; every bubble, door and arrow tween advances
           // only through this call.
           if (tweenManager != null) tweenManager.update(delta);            
      }

   

      // ===================================================
      // INIZIALIZZAZIONE
      // ===================================================

      @Override
      public void show2() {
    	  // Releases the last visit's build, which this show makes again.
    	  hide();
    	  sceneId = 14;
          assetPrefix = "data/scene" + sceneId + "a/";
          slots = new Image[2];
          bubbleTextures = new Texture[3];
          bubbles = new Image[3];
	        homeX  = new int[]   { 379, 198, 102, 382, 439 };
	        homeY  = new int[]   { 385, 324, 445, 712, 746 };
	        waypointX = new int[]   { 261, 145, 2 };
	        waypointY = new int[]   { 479, 550, 735 };
	        offsetX = new float[] {0, -100, -50};  
	        offsetY = new float[] {0, 50, -50};
	        // New arrays on every show, so coming back to the scene restarts the puzzle with all
	        // bubbles at home 0 and the door shut.
	        hitCounts = new int[3];
	        pulseTimelines = new Timeline[3];
	        moving = new boolean[3];
	        completed = false;
          buildScene();
      }

      private void buildScene() {
    	               
              // --- Tween-engine ---
              createTweenManager();
              
              // --- Camera & Batch ---
              camera = new OrthographicCamera();
              // The world is 480 by 800 units; the stage is switched to this camera at the end of
              // buildScene.
              camera.setToOrtho(false, 480, 800);

              // --- Stage ---
              stage = new com.badlogic.gdx.f.a.j(480, 800, true);
              Gdx.input.setInputProcessor(stage);

              batch = new SpriteBatch();

              // --- Nav + SlotManager ---
              SlotManager.getInstance().init(stage, this, sceneId);
              addNavButtons(sceneId);

              // --- Background ---
              bgTexture  = new Texture(Gdx.files.internal(assetPrefix + "bg.jpg"));
              bgImage    = new Image(bgTexture);
              // Puts the background's top edge at the top of the 800-unit world; an image 960 tall
              // would sit at y = -160.
              bgImage.setPosition(0, 800 - bgImage.getHeight());
              stage.addActor(bgImage);
              portaTexture = new Texture(Gdx.files.internal(assetPrefix + "porta.jpg"));
      		         // The door image holds both halves side by side, so 300 px wide gives two 150
      		         // px frames, which split returns as its first row.
      		         int sw = portaTexture.getWidth() / 2;  
      		      portaFrames = TextureRegion.split(portaTexture, sw, portaTexture.getHeight())[0];
      		 
      		   for( int i = 0; i < slots.length; i++) {
      			
      			   TextureRegionDrawable backSlot = new TextureRegionDrawable(portaFrames[i]);
      			   slots[i] = new Image(backSlot);
      			   if(i  == 0) {
      				 slots[i].setPosition(119, 327);
      				 // Origin at the left edge, so scaling x to 0 folds this half toward the left.
      				 slots[i].setOrigin(0, 0);
      			   }
      			   else {
      				 // The right half starts where the left one ends, at the same height.
      				 slots[i].setPosition(slots[i-1].getX() + slots[i-1].getWidth(), slots[i-1].getY());
      				 // Origin at its right edge, so this half folds toward the right when the door
      				 // opens.
      				 slots[i].setOrigin(slots[1].getWidth(), 0);
      			   }
      				 stage.addActor(slots[i]);
      		   }
      		 for (int i = 0; i < bubbles.length; i++) {
            	  hitCounts[i] = 0;
            	  moving[i]  = false;
                    bubbleTextures[i] = new Texture(Gdx.files.internal(
                              assetPrefix + "b" + i + ".png"));
                    bubbles[i]    = new Image(bubbleTextures[i]);

                    // posizione iniziale con offset
                    float startX = homeX[0] + offsetX[i];
                    // Example: bubble 1 starts at (379-100, 385+50) = (279, 435).
                    float startY = homeY[0] + offsetY[i];
                    bubbles[i].setPosition(startX, startY);
                    // Set before the pulse starts, since scale tweens act around the actor's
                    // origin.
                    Utils.setOriginCenter(bubbles[i]);
                    stage.addActor(bubbles[i]);

                    // pulsazione in loop: (0.5, 1) → (1, 1)
                    pulseTimelines[i] = Timeline.createSequence()
                        .beginSequence()
                            .push(Tween.to(bubbles[i], ActorAccessor.SCALE, 0.5f)
                                      .target(0.5f, 0.5f*2)
                                      .ease(Linear.INOUT))
                            .push(Tween.to(bubbles[i], ActorAccessor.SCALE, 0.5f)
                                      .target(1f, 1f)
                                      .ease(Linear.INOUT))
                        .end()
                        .repeat(-1, 0f)
                        .start(tweenManager);
          
                    // Each listener gets the bubble's index, which keys hitCounts, moving,
                    // pulseTimelines and the offsets.
                    bubbles[i].addListener(new BubbleTouchListener(this, i));
             }
  		 
  		
              // --- Frecce ---
              arrowTexture   = new Texture(Gdx.files.internal("data/freccia.png"));
	          // Not added to the stage here; ArrowRevealCallback2 adds it once the door is open.
	          arrow   = new Image(arrowTexture);
	          arrow.setPosition(201, 417);
	          
	          Utils.setOriginCenter(arrow);
	          stage.setCamera(camera);
      }
      


      @Override
      public void render() {
           // Prima cancella e basta
           Gdx.gl.glClearColor(0, 0, 0, 1);
           Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

           camera.update();
           batch.setProjectionMatrix(camera.combined);

           // Caps the step at about 1/30 s, so a 0.2 s stall advances stage actions by only 0.0333
           // s.
           stage.act(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));
           batch.begin();
           
           stage.draw();
           batch.end();
           
           // Runs once per frame after drawing, with this scene's id.
           GameSettings.exitToFloor(sceneId);
      }

	  }
