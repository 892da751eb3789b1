/*
 * Runs the tile puzzle. Eight tiles cut from two strips, four blue and four yellow, start
 * scattered and must each be dragged into the edge slot that solution assigns to it. show2 resets
 * homes, targets, solution and occupancy and calls buildScene, which creates the stage, the two
 * door halves, the tiles with their drag listeners and the arrow, kept off stage.
 * PuzzleTileDragListener does the snapping and the solution check through these fields, then opens
 * the door; update drives the tweens and render draws the stage.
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

public final class Scene15Screen extends GuideScreen {
	  /**
	   * Left and right door halves, scaled to zero width once the puzzle is solved.
	   */
	  Image[]      fadeImages;
	  Texture[] tileTextures;
	   // 2 texture (4 img)
	   String[] tileFileNames;  // mappa i file ai colori
	   /**
	    * One row of four regions per strip, indexed by strip then column.
	    */
	   TextureRegion[][] tileFrames;
	   Image[] tiles;  // le 8 tessere
	 
	   int[] occupiedSlot;  // quale slot occupa ogni tessera (-1 = libera)
	   /**
	    * Tile k is in place when occupiedSlot[k] equals solution[k].
	    */
	   int[] solution;      // soluzione corretta
	   float[] homeX, homeY;  // posizioni originali
	   /**
	    * Slots 0 to 3 are the left column at x 8 from the top (y 625) down to y 354; slots 4 to 7
	    * are the right column at x 404 in the same order.
	    */
	   float[] targetX, targetY;  // posizioni dei 8 slot
	   /**
	    * Half-width of the square around a slot corner inside which a dropped tile snaps.
	    */
	   int snapTolerance;
	   Texture bgTexture, portaTexture;
		Image bgImage;
	   Image arrow;
	   Texture arrowTexture;
	   TextureRegion[] portaFrames;
	   // CAMERA E BATCH
	   OrthographicCamera camera;
	   SpriteBatch        batch;
	   // CONFIGURAZIONE
	   int          sceneId;                
	   String       assetPrefix; 
	   public Scene15Screen(GuideGame game) {
            super(game);
      }
	
	 
	
	  public void hide() {
		  // Returns at once before the first build and after an earlier release, since batch is
		  // null in both cases.
		  if (batch == null) return;
		  batch.dispose();
		  stage.dispose();
		  batch = null;
		  bgTexture.dispose();
		  portaTexture.dispose();
		  for (Texture t : tileTextures) {
			  if (t != null) t.dispose();
		  }
		  arrowTexture.dispose();
	  }
	 
	 @Override
	 public void update(float delta) {
        // Skips until createTweenManager has run; the return, door and arrow tweens advance only
        // here.
        if (tweenManager != null) tweenManager.update(delta);            
   }
	 
	  // ===================================================
	  // INIZIALIZZAZIONE
	  // ===================================================
	  
	 @Override
	 public void show2() {
		   // Releases the last visit's build, which this show makes again.
		   hide();
		   this.sceneId = 15;
	        this.assetPrefix = "data/scene" + sceneId + "a/";
	        fadeImages = new  Image[2];
	        homeX  = new float[]{   10,   159,   245,   75,   105,   232,   318,   399 };

        homeY  = new float[]{   236,   247,   267,   281,   191,   198,   260,   292 };

        // posizioni slot target

	         targetX = new float[]{   8,    8,    8,    8,  404,  404,  404,  404 };
	                                     
	         targetY = new float[]{   625,  539,  444,  354,  625,  539,  444,  354 };

	         snapTolerance = 20;  // distanza di snap in pixel

	 tileTextures  = new Texture[2];

        tileFrames    = new TextureRegion[2][];

        tiles         = new Image[8];
        tileFileNames  = new String[]{"blu.png",  "gialle.png" };

        occupiedSlot   = new int[8];

		     // Blue tiles 0 to 3 fill the left column top to bottom; yellow tiles run reversed on
		     // the right, so tile 4 belongs in slot 7 at the bottom and tile 7 in slot 4 at the
		     // top.
		     solution = new int[] {0, 1, 2, 3,
                               7, 6, 5, 4};
		        
		 buildScene();
	   }
	 private void buildScene() {
		 this.createTweenManager();
		  camera = new OrthographicCamera();
          camera.setToOrtho(false, 480, 800);

          stage = new com.badlogic.gdx.f.a.j(480, 800, true);
          Gdx.input.setInputProcessor(stage);

          batch = new SpriteBatch();

          SlotManager.getInstance().init(stage, this, sceneId);
          addNavButtons(sceneId);

          bgTexture  = new Texture(Gdx.files.internal(assetPrefix + "bg.jpg"));
          bgImage    = new Image(bgTexture);
          bgImage.setPosition(0, 800 - bgImage.getHeight());
          stage.addActor(bgImage);
          portaTexture = new Texture(Gdx.files.internal(assetPrefix + "porta.jpg"));
          // Half the door image's width, one frame per door half.
          int sw = portaTexture.getWidth() / 2;  
       portaFrames = TextureRegion.split(portaTexture, sw, portaTexture.getHeight())[0];
  
    for( int i = 0; i < fadeImages.length; i++) {
 	
 	   TextureRegionDrawable backSlot = new TextureRegionDrawable(portaFrames[i]);
 	   fadeImages[i] = new Image(backSlot);
 	   if(i  == 0) {
 		  fadeImages[i] .setPosition(119, 327);
 		  fadeImages[i] .setOrigin(0, 0);
 	   }
 	   else {
 		  fadeImages[i] .setPosition(fadeImages[i-1].getX() + fadeImages[i-1].getWidth(), fadeImages[i-1].getY());
 		  // Origin at its right edge, so this half folds toward the right when the door opens.
 		  fadeImages[i] .setOrigin(fadeImages[1].getWidth(), 0);
 	   }
 		 stage.addActor(fadeImages[i] );
       } 
    for (int c = 0; c < tileTextures.length; c++) {
           // ogni file contiene 4 tessere in una riga
        tileTextures[c] = new Texture(Gdx.files.internal(
                      assetPrefix + tileFileNames[c]));

           // Each strip is cut into four equal columns in its single row, which split returns as
           // its first row.
           tileFrames[c] = TextureRegion.split(
                           tileTextures[c],
                           tileTextures[c].getWidth() / 4,
                           tileTextures[c].getHeight())[0];
        }

        for (int i = 0; i < tiles.length; i++) {

           int colorRow = i < 4 ? 0 : 1;  // row 0 = blu, row 1 = gialle
           // Example: tile 5 takes row 1 (yellow), column 1.
           int frameCol = i < 4 ? i : (i - 4);

           TextureRegionDrawable td =
               new TextureRegionDrawable(tileFrames[colorRow][frameCol]);
           // Index i ties the tile to its own entries in homeX, occupiedSlot and solution.
           tiles[i] = new PuzzleTile(this, td, i);
           tiles[i].setPosition(homeX[i], homeY[i]);
           // Every tile starts free, so the solution check cannot pass before the tiles are
           // placed.
           occupiedSlot[i] = -1;  // nessuno slot iniziale
           stage.addActor(tiles[i]);
        }
        arrowTexture   = new Texture(Gdx.files.internal("data/freccia.png"));
        arrow   = new Image(arrowTexture);
        // Not added to the stage here; Scene15ArrowRevealCallback adds it once the door is open.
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

         // Caps the step at about 1/30 s, so a long frame cannot jump stage actions ahead.
         stage.act(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));
         batch.begin();
         
         stage.draw();
         batch.end();
         
         // Runs once per frame after drawing, with this scene's id.
         GameSettings.exitToFloor(sceneId);
         
         
    }
	 

	 
}
