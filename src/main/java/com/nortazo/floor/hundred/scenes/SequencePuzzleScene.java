/*
 * Runs a seven-step sequence puzzle behind two doors. show2 resets the fields, and buildScene
 * makes the stage, seven step actors, three buttons and three Timers that run DropTask at
 * different intervals. Each button carries a SequenceButtonListener2, which checks presses against
 * buttonAnswers using the shared progress counter; when progress reaches 7 it opens the doors and
 * hands off to SequenceCompleteCallback. Tweens run on tweenManager and move only while update is
 * called.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Timer;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class SequencePuzzleScene extends GuideScreen {
    com.badlogic.gdx.f.a.b.a arrow;
    com.badlogic.gdx.f.a.b.a background;
    com.badlogic.gdx.graphics.p backgroundTexture;
    com.badlogic.gdx.graphics.g2d.s batch;
    com.badlogic.gdx.f.a.b.a[] sequenceActors;
    com.badlogic.gdx.graphics.j camera;
    com.badlogic.gdx.f.a.b.a[] buttons;
    int originX;
    int originY;
    /**
     * Seconds between DropTask runs, one entry per timer.
     */
    float[] delays;
    /**
     * Number of steps matched so far, from 0 to 7; SequenceButtonListener2 raises it and resets
     * it.
     */
    int progress;
    /**
     * buttonAnswers[i] is the progress value at which button i is the right press; show2 leaves
     * all three at 0.
     */
    int[] buttonAnswers;
    String assetPrefix;
    com.badlogic.gdx.f.a.b.a[] doors;
    com.badlogic.gdx.graphics.p doorTexture;
    com.badlogic.gdx.graphics.g2d.y[] doorFrames;
    com.badlogic.gdx.graphics.p sequenceTexture;
    com.badlogic.gdx.graphics.g2d.y[] sequenceFrames;
    int sceneId;
    Timer timers[];
	   public SequencePuzzleScene(GuideGame game) {
        super(game);
    }
	   private void buildScene() {
		   this.createTweenManager();
	        this.camera = new com.badlogic.gdx.graphics.j();
	        this.camera.b();
	        this.stage = new com.badlogic.gdx.f.a.j(480.0F, 800.0F, true);
	        com.badlogic.gdx.h.d.setInputProcessor(this.stage);
	        this.batch = new com.badlogic.gdx.graphics.g2d.s();
			SlotManager.getInstance().init(this.stage, this, this.sceneId);
			this.addNavButtons(this.sceneId);
	        this.backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal((new StringBuilder(String.valueOf(assetPrefix))).append("bg.jpg").toString()));
	        this.background = new com.badlogic.gdx.f.a.b.a(this.backgroundTexture);
	        this.background.a(0.0F, 800.0F - this.background.i());
	        this.stage.a(this.background);
	        this.doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal((new StringBuilder(String.valueOf(assetPrefix))).append("porta.jpg").toString()));
	        // Element [0] of the returned array becomes doorFrames, with one entry used per door
	        // id.
	        this.doorFrames = com.badlogic.gdx.graphics.g2d.y.a(this.doorTexture, this.doorTexture.b() / 2, this.doorTexture.c())[0];
	        for(int id = 0; id < this.doors.length; ++id) {
			   this.doors[id] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(doorFrames[id]));
			   if(id == 0) {
				  this.doors[id].a(119.0F, 327.0F);
				  this.doors[id].b(0.0F, 0.0F);
			   } else {
				  this.doors[id].a(this.doors[id - 1].f() + this.doors[id - 1].h(), this.doors[id - 1].g());
				  this.doors[id].b(this.doors[1].h(), 0.0F);
			   }
			   this.stage.a(this.doors[id]);
	        }
	        this.sequenceTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal((new StringBuilder(String.valueOf(assetPrefix))).append("sequenza.png").toString()));
	        // The divisor 7 matches the seven step actors, which take sequenceFrames[id] in order.
	        this.sequenceFrames = com.badlogic.gdx.graphics.g2d.y.a(this.sequenceTexture, this.sequenceTexture.b() / 7, this.sequenceTexture.c())[0];
	        int id;
	        for(id = 0; id < this.sequenceActors.length; ++id) {
	        	this.sequenceActors[id] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(sequenceFrames[id]));
	        	// Steps are spaced 10 apart on the second coordinate from (originX, originY), e.g.
	        	// step 3 at (190, 245); each starts with a(false) until a right press reaches it.
	        	this.sequenceActors[id].a(originX, originY + id*10);
			   Utils.setOriginCenter(this.sequenceActors[id]);
			   this.stage.a(this.sequenceActors[id]);
			   this.sequenceActors[id].a(false);
	        }
	        for(id = 0; id < this.buttons.length; ++id) {
	        	// Every button starts with sequenceFrames[0]; its listener gets its id, which
	        	// picks both its buttons entry and its buttonAnswers entry.
	        	this.buttons[id] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.sequenceFrames[0]));
			   Utils.setOriginCenter(this.buttons[id]);
			   this.stage.a(this.buttons[id]);
			   this.buttons[id].a(new com.badlogic.gdx.f.a.c.h(this.sequenceFrames[0]));
			   this.buttons[id].a(-200.0F, 400.0F);
			   this.buttons[id].a(new SequenceButtonListener2(this, id));
	        }
	        for(id = 0; id < this.timers.length; ++id) {
	        	this.timers[id] = new Timer();
	        	// Each DropTask runs at once and then every delays[id] seconds (4, 5 or 6) for up
	        	// to 99999 repeats, each on its own Timer.
	        	this.timers[id].scheduleTask(new DropTask(this, id), 0.0F, this.delays[id], 99999);
	        }
	        // The loop leaves id equal to timers.length, so the arrow is always built; it reaches
	        // stage.a only in SequenceCompleteCallback.
	        if(id >= this.timers.length) {
	        	this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
	        	this.arrow = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
	        	this.arrow.a(201.0F, 417.0F);
			   Utils.setOriginCenter(this.arrow);
			   this.stage.a(this.camera);
	        }
	   }
	public final void dispose() {
		// The null check covers the call from show2 before the first build, when timers has not
		// been made yet.
		if (this.timers != null) {
			for(int it = 0; it < this.timers.length; ++it) {
				Utils.disposeQuietly(this.timers[it]);
			}
		}
		if (this.stage != null) this.stage.dispose();
		if (this.batch != null) this.batch.dispose();
		if (this.backgroundTexture != null) this.backgroundTexture.dispose();
		if (this.doorTexture != null) this.doorTexture.dispose();
		if (this.sequenceTexture != null) this.sequenceTexture.dispose();
		if (this.arrowTexture != null) this.arrowTexture.dispose();
	}

	@Override
	public final void update(float delta) {
		if (tweenManager != null) {
			// Update Tween Engine
			tweenManager.update(delta);
		}
	}
    @Override
    public final void show2(){
  	  // Releases the last visit's build, which this show makes again.
  	  this.dispose();
  	  this.sceneId = 33;
  	  this.assetPrefix = "data/scene" + sceneId + "a/";
  	  this.doors = new com.badlogic.gdx.f.a.b.a[2];
  	  this.sequenceActors = new com.badlogic.gdx.f.a.b.a[7];
  	  // Three buttons, three timers and three answers: index i of each array belongs together.
  	  this.buttons = new com.badlogic.gdx.f.a.b.a[3];
  	  this.timers = new Timer[3];
  	  this.progress = 0;
  	  this.buttonAnswers = new int[3];
  	  originX = 190;
  	  originY = 215;
  	 delays = new float[] { 4.0F, 5.0F, 6.0F };


  	  for(int it = 0; it < this.timers.length; ++it) {
  		  Utils.disposeQuietly(this.timers[it]);
  	  }
        buildScene();
    }
	@Override
	public final void render() {
		// GL CLEAR
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		this.camera.a();
		// Graphics Updating
		this.batch.a(this.camera.f);
		// The frame delta for stage.a is capped at 0.03333334 s, the length of one 30 fps frame.
		this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F));
		this.batch.a();
		this.stage.a();
		this.batch.b();
		// Back leaves for floor 0 with the home flag set. Every timer goes to disposeQuietly
		// first.
		if (com.badlogic.gdx.h.d.isKeyPressed(Input.Keys.BACK)) {
			for(int it = 0; it < this.timers.length; ++it) {
				Utils.disposeQuietly(this.timers[it]);
			}
			GameSettings.setHomeFlag(true);
			GameSettings.playLevelAnimation(sceneId,  0);
		}
	}
	/**
	 * Loaded from data/freccia.png in buildScene and released in dispose.
	 */
	com.badlogic.gdx.graphics.p arrowTexture;
}
