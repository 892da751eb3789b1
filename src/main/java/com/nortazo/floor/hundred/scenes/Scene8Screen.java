/*
 * Eighth-scene screen: a room with a racket, a recurring mosquito and closed doors. show2 resets
 * per-visit state, frees anything from a previous visit and builds the stage. A Timer then runs
 * MosquitoSpawnTask every four seconds, and the racket and mosquito listeners share slot 0's state
 * to decide when a touch is a hit. After the third hit the doors open and the exit arrow appears.
 * update drives the shared tween manager, and render draws each frame and returns home on Back.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SpriteActor;
import com.nortazo.floor.hundred.scene.Utils;

//RACKET
public final class Scene8Screen extends GuideScreen {

	 /**
	  * Set to 8 in show2; used for asset paths, slot setup and the level saved on exit.
	  */
	 int sceneNumber;
	 /**
	  * Folder prefix built from sceneNumber, giving data/scene8a/ for scene 8.
	  */
	 String assetPrefix;
	 Image bgImage;
	 Texture bgTexture;
	SpriteBatch spriteBatch;
	 com.badlogic.gdx.graphics.j shapeBatch;
	 /**
	  * Mosquito hits this visit; reset to 0 in show2, and the third hit opens the doors.
	  */
	 int hitCount;
	/**
	 * Exit arrow, built in buildScene but added to the stage only by MosquitoFadeCallback.
	 */
	Image arrowImage;
	Texture arrowTexture;
	public ParticleEffect splatterEffect;
	 /**
	  * The two door halves; show2 creates the array before buildScene fills it.
	  */
	 Image[] doorPanels;
	 Texture doorTexture;
	 TextureRegion[] doorRegions;
	 Image racketImage;
	 Texture racketTexture;
	 /**
	  * Schedules MosquitoSpawnTask; stopped when the doors open, on Back and at the next show2.
	  */
	 Timer spawnTimer;
	 Image mosquitoImage;
	Texture mosquitoTexture;
	
	public Scene8Screen(GuideGame game) {
		super(game);
	    
	}


	/**
	 * Creates the tween manager, stage and batch, then adds actors back to front: background, door
	 * halves, racket, mosquito, splatter particles. It needs show2 to have set sceneNumber,
	 * assetPrefix and doorPanels first.
	 */
	private void buildScene() {
	    createTweenManager();
	    shapeBatch = new com.badlogic.gdx.graphics.j();

	    // inizializza spritebatch e stage...
	    shapeBatch.b();
	        stage = new com.badlogic.gdx.f.a.j(480, 800, true);
	        // Sending input to the new stage is what lets the listeners added below receive taps.
	        Gdx.input.setInputProcessor(stage);
	            spriteBatch = new SpriteBatch();
	            //Setup
	            SlotManager.getInstance().init(stage, this, sceneNumber);
	            addNavButtons(sceneNumber);
	               //Background**************************************
	              bgTexture = new Texture(Gdx.files.internal( assetPrefix+"bg.jpg"));
	              bgImage = new Image(bgTexture);
	              // Aligns the background's top edge with y 800; a 700-high image would sit at y
	              // 100.
	              bgImage.setPosition(0, 800 - bgImage.getHeight());
	              stage.a(bgImage);
	            //C'è la porta per quando la zanzara è morta... XD
	              //Doors******************************************
	              doorTexture = new Texture(Gdx.files.internal(assetPrefix+"porta.jpg"));
	                // Splitting by half the width and the full height gives one row of two
	                // regions, one per panel; a 240-wide texture yields two 120-wide halves.
	                doorRegions = TextureRegion.split(doorTexture, doorTexture.getWidth() / 2, doorTexture.getHeight())[0];
	            
	                for (int i = 0; i < doorPanels.length; i++)
	                {
	                    doorPanels[i] = new Image(new TextureRegionDrawable(doorRegions[i]));

	                    if (i == 0)
	                    {
	                        // The left half is fixed at 119,327 with its origin at its left edge,
	                        // so scaling x to 0 collapses it toward the left.
	                        doorPanels[i].setPosition(119, 327);
	                        doorPanels[i].setOrigin(0,0);
	                    }
	                    else
	                    {
	                        // The right half starts where the left one ends, and its origin at its
	                        // own right edge makes it collapse to the right, so the doors part in
	                        // the middle.
	                        doorPanels[i].setPosition(doorPanels[i - 1].getX() + doorPanels[i - 1].getWidth(), doorPanels[i - 1].getY());
	                        doorPanels[i].setOrigin(doorPanels[1].getWidth(), 0);
	                    }

	                    stage.a(doorPanels[i]);
	                }
	              //RacchettaTavolo~****************************************************
	              racketTexture = new Texture(Gdx.files.internal(assetPrefix+"racchetta.png"));
	              racketImage = new Image(racketTexture);
	              racketImage.setPosition(78, 202);
	              Utils.prepareActor(racketImage);
	              stage.a(racketImage);
	              racketImage.addListener(new RacketClick(this));
	              //zanza************************************************************
	              mosquitoTexture = new Texture(Gdx.files.internal(assetPrefix+"zanza.png"));
	              mosquitoImage = new Image(mosquitoTexture);
	              // Only a starting spot; each MosquitoSpawnTask run moves it to a fresh random
	              // position.
	              mosquitoImage.setPosition(100, 100);
	              Utils.prepareActor(mosquitoImage);
	              stage.a(mosquitoImage);
	              mosquitoImage.addListener(new MosquitoTouchListener(this));
	              spawnTimer = new Timer();
	              // First run after 0 seconds, then one every 4 seconds, with a repeat count of
	              // 99999.
	              spawnTimer.scheduleTask(new MosquitoSpawnTask(this ), 0, 4, 99999);
	            
	              //ARROW~******************************************************
	              // the arrow is put on the stage only once the doors are open
	              arrowTexture = new Texture(Gdx.files.internal("data/freccia.png"));
	              arrowImage = new Image(arrowTexture);
	              arrowImage.setPosition(201, 417);
	              Utils.prepareActor(arrowImage);
	              stage.a(shapeBatch);
	              //PARTICLE***********************************************
	              splatterEffect = new ParticleEffect();
	              splatterEffect.load(Gdx.files.internal( "data/particle/colpo.p"), Gdx.files.internal( "data/particle"));         
	             // The particle effect is wrapped in a SpriteActor so the stage draws it; making
	             // that actor untouchable keeps it from catching taps meant for actors beneath it.
	             SpriteActor splatterActor = new SpriteActor();
	             splatterActor.setEffect(splatterEffect);
	             stage.a(splatterActor);
	             splatterActor.setTouchable(Touchable.disabled);
	            

	}


	public void dispose() {
		releaseResources();
	}

	/**
	 * Null checks let this run before the first build or twice in a row; the batch, effect and
	 * textures are set to null afterwards, while stage is disposed but keeps its reference.
	 */
	private void releaseResources() {
		if (spriteBatch != null) spriteBatch.dispose();
		if (stage != null) stage.dispose();
		if (splatterEffect != null) splatterEffect.dispose();
		if (bgTexture != null) bgTexture.dispose();
		if (doorTexture != null) doorTexture.dispose();
		if (racketTexture != null) racketTexture.dispose();
		if (mosquitoTexture != null) mosquitoTexture.dispose();
		if (arrowTexture != null) arrowTexture.dispose();
		spriteBatch = null;
		splatterEffect = null;
		bgTexture = doorTexture = racketTexture = mosquitoTexture = arrowTexture = null;
	}

	@Override
	public void update(float delta) {
		if (tweenManager != null)
	        tweenManager.update(delta);
	}

	@Override
	public void show2() {
		 // These fields are set before buildScene because the asset paths, slot setup and door
		 // loop all read them.
		 sceneNumber = 8;
		    assetPrefix = "data/scene"+sceneNumber+"a/";
		    doorPanels = new Image[2];
		    hitCount = 0;
		    // release the timer of a previous visit before building a new one
		    Utils.stopTimer(spawnTimer);
		    // Textures and stage from an earlier build are freed before buildScene replaces the
		    // references.
		    releaseResources();
		    buildScene();
	}

	@Override
	public void render() {
		  Gdx.gl.glClearColor(0, 0, 0, 1);
		    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		    shapeBatch.a();
		    spriteBatch.setProjectionMatrix(shapeBatch.f);
		    // Delta is capped at 1/30 s, so after a 0.2-second stall actors advance only about
		    // 0.033 s in that frame.
		    stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		    spriteBatch.begin();
		    stage.a();
		    spriteBatch.end();
		    // Back is polled every frame; the spawn timer is stopped first so no mosquito spawns
		    // after leaving, then the home flag is set and the animation targets level 0.
		    if (Gdx.input.isKeyPressed(Input.Keys.BACK))
		    {
		        Utils.stopTimer(spawnTimer);
		        GameSettings.setHomeFlag(true);
		        GameSettings.playLevelAnimation(sceneNumber, 0);
		    }

	}

}
