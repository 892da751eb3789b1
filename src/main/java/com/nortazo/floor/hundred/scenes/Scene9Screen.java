/*
 * Ninth-scene screen with doors, a hidden X mark, a lens hotspot and a liftable carpet. show2 sets
 * the scene number and flags, frees any previous build and calls buildScene. CarpetClick then
 * lifts the carpet once per carpetPending cycle. update advances the tween manager, and render
 * draws the stage each frame before calling GameSettings.exitToFloor with the scene number.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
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

public final class Scene9Screen extends GuideScreen {

	/**
	 * Set to 9 in show2; drives assetPrefix, slot setup and the level saved by Scene9ExitClick.
	 */
	int sceneNumber;
	String assetPrefix;
	Image bgImage;
	Texture bgTexture;
	SpriteBatch spriteBatch;
	com.badlogic.gdx.graphics.j shapeBatch;
	/**
	 * Lets the carpet animate one lift at a time; show() and ReadyCallback set it, CarpetClick clears it.
	 */
	boolean carpetPending;

	/**
	 * Exit arrow created by buildScene but not added to the stage there; Scene9ExitClick removes
	 * itself from it.
	 */
	Image arrowImage;
	Texture arrowTexture;

	Image lensImage;
	Texture lensTexture;

	Image[] doorPanels;
	Texture doorTexture;
	TextureRegion[] doorRegions;

	Image carpetImage;
	Texture carpetTexture;

	/**
	 * Reset to false on every show2.
	 */
	boolean sceneDone;
	
	 /**
	  * Added to the stage hidden, so it keeps its draw-order place but shows nothing until made
	  * visible.
	  */
	 Image xImage;
	 Texture xTexture;
		
	public Scene9Screen(GuideGame game) {
		super(game);
	}

	
	/**
	 * Builds in the same order as the eighth scene: tween manager, stage and batch, slot and nav
	 * setup, then background, door halves, X mark, lens and carpet. It needs show2 to have set
	 * assetPrefix and created doorPanels first.
	 */
	private void buildScene() {
	    
	    createTweenManager();
	    shapeBatch = new com.badlogic.gdx.graphics.j();

	    // inizializza spritebatch e stage...
	    shapeBatch.b();
	        stage = new com.badlogic.gdx.f.a.j(480, 800, true);
	        Gdx.input.setInputProcessor(stage);
	            spriteBatch = new SpriteBatch();
	            //Setup
	            SlotManager.getInstance().init(stage, this, sceneNumber);
	            addNavButtons(sceneNumber);

	            bgTexture = new Texture(Gdx.files.internal(assetPrefix+"bg.jpg"));
                bgImage = new Image(bgTexture);
                bgImage.setPosition(0, 800 - bgImage.getHeight());
                stage.a(bgImage);

               //Doors*****************************************
	            doorTexture = new Texture(Gdx.files.internal(assetPrefix+"porta.jpg"));
	            // Halves the door texture by width into a single row of two regions, one per
	            // panel.
	            doorRegions = TextureRegion.split(doorTexture, doorTexture.getWidth() / 2, doorTexture.getHeight())[0];

	            for (int i = 0; i < doorPanels.length; i++)
	            {
	                doorPanels[i] = new Image(new TextureRegionDrawable(doorRegions[i]));

	                if (i == 0)
	                {
	                    // The left panel is fixed at 119,327 with a left-edge origin; the right
	                    // one starts where the left ends and uses a right-edge origin, so a zero x
	                    // scale parts them from the middle.
	                    doorPanels[i].setPosition(119, 327);
	                    doorPanels[i].setOrigin(0,0);
	                }
	                else
	                {
	                    doorPanels[i].setPosition(doorPanels[i - 1].getX() + doorPanels[i - 1].getWidth(), doorPanels[i - 1].getY());
	                    doorPanels[i].setOrigin(doorPanels[1].getWidth(), 0);
	                }

	                stage.a(doorPanels[i]);
	            }
	            
	         //X*******************************************************   
	            xTexture= new Texture(Gdx.files.internal(assetPrefix+"x.png"));
	            xImage = new Image(xTexture);
	            xImage.setPosition(410, 468);
	            Utils.prepareActor(xImage);
	            stage.a(xImage);
	            xImage.setVisible(false);
	            
	            //Lente**************************************************
			    lensTexture = new Texture(Gdx.files.internal(assetPrefix+"lente.png"));
			    // HotspotImage is given this screen along with the texture, unlike the plain Image
			    // actors here.
			    lensImage = new HotspotImage(this,lensTexture );
			    lensImage.setPosition(9,186);
			    Utils.prepareActor(lensImage);
			    stage.a(lensImage);
	            //Carpet********************************************
			    carpetTexture = new Texture(Gdx.files.internal(assetPrefix+"tappeto.png"));
			    carpetImage = new Image(carpetTexture);
			    // An x of -69 puts part of the carpet past the stage's left edge.
			    carpetImage.setPosition(-69,187);
			    Utils.prepareActor(carpetImage);
			    stage.a(carpetImage);
			    // CarpetClick acts only while carpetPending is true, and show2 sets it before this
			    // build.
			    carpetImage.addListener(new CarpetClick(this));
	            //ARROW**********************************************************************
			    // the arrow is not put on the stage here
			    arrowTexture = new Texture(Gdx.files.internal("data/freccia.png"));
			    arrowImage = new Image(arrowTexture);
			    arrowImage.setPosition(201, 417);
			    Utils.prepareActor(arrowImage);
			    stage.a(shapeBatch);
	            
	}

	
	/**
	 * Frees the six textures, then the batch and stage; the null checks let it run on the first
	 * show2 before anything is built. Texture fields and the batch are cleared, while stage keeps
	 * its reference.
	 */
	public void dispose() {
		Texture[] textures = { bgTexture, doorTexture, xTexture, lensTexture, carpetTexture, arrowTexture };
		for (Texture t : textures)
			if (t != null) t.dispose();
		bgTexture = doorTexture = xTexture = lensTexture = carpetTexture = arrowTexture = null;
		if (spriteBatch != null) spriteBatch.dispose();
		if (stage != null) stage.dispose();
		spriteBatch = null;
	}

	@Override
	public void update(float delta) {
		if (tweenManager != null)
	        tweenManager.update(delta);
	}

	@Override
	public void show2() {
		// Set before dispose and buildScene because the build reads assetPrefix and the door
		// array.
		sceneNumber = 9;
	    assetPrefix = "data/scene"+sceneNumber+"a/";

	    doorPanels = new Image[2];
	    sceneDone = false;
	    // Arms the carpet for its first lift on each visit.
	    carpetPending = true;
	    // Frees the resources of a previous visit before buildScene replaces them.
	    dispose();
	    buildScene();
	}

	

	@Override
	public void render() {
		  Gdx.gl.glClearColor(0, 0, 0, 1);
		    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		    shapeBatch.a();
		    spriteBatch.setProjectionMatrix(shapeBatch.f);
		    // Delta is capped at 1/30 s, so one long frame cannot jump the actors far ahead.
		    stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		    spriteBatch.begin();
		    stage.a();
		    spriteBatch.end();
		    // Called once per frame after drawing, with this scene's number.
		    GameSettings.exitToFloor(sceneNumber);

	}

}
