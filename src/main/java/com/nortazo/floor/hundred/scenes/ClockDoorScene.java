/*
 * Runs a puzzle screen where tapping a button winds a clock hand that unwinds by itself; winding
 * it far enough opens a two-panel door and reveals an exit arrow. show2 resets the state and calls
 * buildScene, which frees any earlier build before loading textures and placing actors on a
 * 480x800 stage. ClockButtonClickListener feeds progress, render drains it and turns the hand, and
 * the door tween's ClockFadeInCallback brings in the arrow, with all of them sharing the
 * package-private fields.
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
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class ClockDoorScene extends GuideScreen {
	String basePath;
	/**
	 * Set to 30 in show2; the arrow listener moves from this number to the next.
	 */
	int sceneNumber;

	OrthographicCamera camera;
	SpriteBatch batch;
	Image background;
	Texture backgroundTexture;

	/**
	 * Set once the hand passes the end of its sweep; it stops further winding and keeps the door
	 * tween from starting twice.
	 */
	boolean finished;

	Texture doorTexture;
	TextureRegion[] doorRegions;
	Image[] doorFrames;

	/**
	 * Winding amount: +15 per button tap and -1 per rendered frame while positive; the hand's
	 * rotation is 90 minus this value.
	 */
	int progress;

	Texture handTexture;
	Image handActor;

	Texture buttonTexture;
	Image buttonActor;
	Image arrowActor;
	Texture arrowTexture;

	public ClockDoorScene(GuideGame game) {
		super(game);
	}

	private void buildScene() {
		// Frees the stage, batch and textures of an earlier build so a repeat show does not leak
		// them.
		releaseAssets();
		createTweenManager();
		this.camera = new OrthographicCamera();
		this.camera.setToOrtho(false, 480, 800);
		this.stage = new com.badlogic.gdx.f.a.j(480, 800, true);
		Gdx.input.setInputProcessor(this.stage);
		this.batch = new SpriteBatch();

		SlotManager.getInstance().init(this.stage, this, this.sceneNumber);
		addNavButtons(this.sceneNumber);

		backgroundTexture = new Texture(Gdx.files.internal(basePath + "bg.jpg"));
		this.background = new Image(backgroundTexture);
		// Aligns the background's top edge with the top of the 800-unit-high view.
		this.background.setPosition(0, 800 - this.background.getHeight());
		this.stage.addActor(this.background);

		doorTexture = new Texture(Gdx.files.internal(basePath + "porta.jpg"));
		// Cuts the door image into left and right halves; split returns rows, and [0] is its only
		// row, whose two regions fill the two frames created in show2.
		doorRegions = TextureRegion.split(doorTexture, doorTexture.getWidth() / 2, doorTexture.getHeight())[0];

		for (int i = 0; i < doorFrames.length; i++) {
			doorFrames[i] = new Image(new TextureRegionDrawable(doorRegions[i]));
			if (i == 0) {
				doorFrames[i].setPosition(119, 800 - 473);
				doorFrames[i].setOrigin(0, 0);
			} else {
				doorFrames[i].setPosition(doorFrames[i - 1].getX() + doorFrames[i - 1].getWidth(), doorFrames[i - 1].getY());
				// The right half pivots on its right edge and the left half on its left edge, so
				// scaling both to zero width opens the panels outward.
				doorFrames[i].setOrigin(doorFrames[1].getWidth(), 0);
			}
			this.stage.addActor(doorFrames[i]);

		}

		handTexture = new Texture(Gdx.files.internal(basePath + "lancetta.png"));
		handActor = new Image(handTexture);
		handActor.setPosition(228, 682);
		handActor.setOrigin(handTexture.getWidth() / 2, handTexture.getWidth() / 3);
		// Starts at 90 degrees, the value render gives for zero progress.
		handActor.setRotation(90);
		this.stage.addActor(handActor);

		buttonTexture = new Texture(Gdx.files.internal(basePath + "pulsante.png"));
		buttonActor = new Image(buttonTexture);
		buttonActor.setPosition(400, 466);
		Utils.setOriginCenter(buttonActor);
		this.stage.addActor(buttonActor);
		buttonActor.addListener(new ClockButtonClickListener(this));

		// Loaded here but added to the stage only by ClockFadeInCallback once the door has opened.
		arrowTexture = new Texture(Gdx.files.internal("data/freccia.png"));
		
		arrowActor = new Image(arrowTexture);
		arrowActor.setPosition(201, 417);
		Utils.setOriginCenter(arrowActor);
		this.stage.setCamera(this.camera);
	}

	public void dispose() {
		releaseAssets();
	}

	private void releaseAssets() {
		if (batch != null) {
			batch.dispose();
			stage.dispose();
			batch = null;
		}
		Texture[] textures = { backgroundTexture, doorTexture, handTexture, buttonTexture, arrowTexture };
		for (Texture texture : textures) {
			if (texture != null) {
				texture.dispose();
			}
		}
		backgroundTexture = null;
		doorTexture = null;
		handTexture = null;
		buttonTexture = null;
		arrowTexture = null;
	}

	@Override
	public void update(float delta) {
		if (this.tweenManager != null) {
			this.tweenManager.update(delta);
		}
	}

	@Override
	public void show2() {
		this.sceneNumber = 30;
		basePath = "data/scene" + sceneNumber + "a/";
		doorFrames = new Image[2];
		this.progress = 0;
		this.finished = false;
		buildScene();
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		this.camera.update();
		this.batch.setProjectionMatrix(this.camera.combined);

		// Caps the step at about 1/30 s so a long frame does not jump actors forward.
		this.stage.act(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));
		batch.begin();
		stage.draw();
		batch.end();

		// Winding only wins when taps outrun the one-per-frame drain: 13 quick taps give 195, the
		// next frame drops it to 194, which is above 180, so the hand is pinned at -90 and the
		// door opens. Between taps the hand sweeps back toward 90 as progress falls to 0.
		if (this.progress > 0) {
			if (!finished) {
				this.progress--;
				this.handActor.setRotation(90 - this.progress);
				if (this.progress > 180) {
					this.handActor.setRotation(-90);
					this.finished = true;
					SoundManager.getInstance().playDoorOpen();
					// Both panels shrink to zero horizontal scale over 1.2 s in parallel, and the
					// callback then brings in the arrow.
					Timeline.createSequence().beginParallel().push(Tween.to(doorFrames[0], ActorAccessor.SCALE, 1.2f).target(0, 1).ease(Linear.INOUT))
					.push(Tween.to(doorFrames[1], ActorAccessor.SCALE, 1.2f).target(0, 1).ease(Linear.INOUT)).end().setCallback(new ClockFadeInCallback(this)).start(this.tweenManager);
				}
			}
		}

		GameSettings.exitToFloor(this.sceneNumber);
	}

}
