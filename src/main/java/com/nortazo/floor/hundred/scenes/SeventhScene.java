/*
 * Screen for scene 7. show2 releases the previous build, sets sceneIndex, assetPath, the door
 * array and tapLimit, and then calls buildScene. buildScene creates the tween manager, camera,
 * stage, slot and nav buttons, background and two doors. It also adds the phone, box, sack and
 * button actors with their click listeners, the arrow and the smoke effect. The listeners
 * (ItemToggleClick, MoveRightClick, MoveLeftClick, FadeOutClick) each receive the whole scene.
 * render caps the frame delta before passing it to the stage and checks for exit each frame.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class SeventhScene extends GuideScreen {

	int sceneIndex;
	String assetPath;
	com.badlogic.gdx.f.a.b.a doorImages[];
	com.badlogic.gdx.f.a.b.a backgroundImage;
	com.badlogic.gdx.f.a.b.a boxImage;
	com.badlogic.gdx.f.a.b.a arrowImage;
	com.badlogic.gdx.f.a.b.a phoneImage;
	com.badlogic.gdx.f.a.b.a saccoImage;
	com.badlogic.gdx.f.a.b.a buttonImage;
	com.badlogic.gdx.graphics.p backgroundTexture;
	com.badlogic.gdx.graphics.p boxTexture;
	com.badlogic.gdx.graphics.p arrowTexture;
	com.badlogic.gdx.graphics.p phoneTexture;
	com.badlogic.gdx.graphics.p doorTexture;
	com.badlogic.gdx.graphics.g2d.y[] doorFrames;
	com.badlogic.gdx.graphics.p saccoTexture;
	com.badlogic.gdx.graphics.p buttonTexture;
	public ParticleEffect smokeEffect;
	int tapLimit;
	com.badlogic.gdx.graphics.g2d.s renderer;
	com.badlogic.gdx.graphics.j camera;

	public SeventhScene(GuideGame game) {
		super(game);
	}

	/**
	 * Reads sceneIndex, assetPath and doorImages, so show2 must set them before calling; with
	 * sceneIndex 7 every scene asset comes from "data/scene7a/".
	 */
	private void buildScene() {

		// TWEEN
		createTweenManager();

		// inizializzo la telecamera
		camera = new com.badlogic.gdx.graphics.j();
		camera.b();

		stage = new com.badlogic.gdx.f.a.j(480, 800, true);
		com.badlogic.gdx.h.d.setInputProcessor(stage);
		renderer = new com.badlogic.gdx.graphics.g2d.s();

		SlotManager.getInstance().init(stage, this, sceneIndex);
		addNavButtons(sceneIndex);

		
		
		// background image
		backgroundTexture = new com.badlogic.gdx.graphics.p(
				com.badlogic.gdx.h.e.internal(assetPath + "bg.jpg"));
		backgroundImage = new com.badlogic.gdx.f.a.b.a(backgroundTexture);
		backgroundImage.a(0, 800 - backgroundImage.i());
		stage.a(backgroundImage);

		// porta
		doorTexture = new com.badlogic.gdx.graphics.p(
				com.badlogic.gdx.h.e.internal(assetPath + "porta.jpg"));
		// The divisor 2 matches doorImages' length 2, which is the count the loop reads from
		// doorFrames.
		doorFrames = com.badlogic.gdx.graphics.g2d.y.a(doorTexture,
				doorTexture.b() / 2, doorTexture.c())[0];
		for (int i = 0; i < doorImages.length; i++) {
			doorImages[i] = new com.badlogic.gdx.f.a.b.a(
					new com.badlogic.gdx.f.a.c.h(doorFrames[i]));
			if (i == 0) {
				doorImages[i].a(119, 327);
				doorImages[i].b(0, 0);
			} else {
				doorImages[i].a(doorImages[i - 1].f() + doorImages[i - 1].h(),
						doorImages[i - 1].g());
				doorImages[i].b(doorImages[1].h(), 0);
			}
			stage.a(doorImages[i]);
		}

		// telefonino
		phoneTexture = new com.badlogic.gdx.graphics.p(
				com.badlogic.gdx.h.e.internal(assetPath + "phone.png"));
		// Each item actor gets its listener right after joining the stage, and each listener is
		// given this scene.
		phoneImage = new com.badlogic.gdx.f.a.b.a(phoneTexture);
		phoneImage.a(220, 221);
		com.nortazo.floor.hundred.scene.Utils.setOriginCenter(phoneImage);
		stage.a(phoneImage);

		// click listener
		phoneImage.a(new ItemToggleClick(this));

		// scatola
		boxTexture = new com.badlogic.gdx.graphics.p(
				com.badlogic.gdx.h.e.internal(assetPath + "box.png"));
		boxImage = new com.badlogic.gdx.f.a.b.a(boxTexture);
		boxImage.a(62, 200);
		com.nortazo.floor.hundred.scene.Utils.setOriginCenter(boxImage);
		stage.a(boxImage);
		// click listener
		boxImage.a(new MoveRightClick(this));

		// sacco
		saccoTexture = new com.badlogic.gdx.graphics.p(
				com.badlogic.gdx.h.e.internal(assetPath + "sacco.png"));
		saccoImage = new com.badlogic.gdx.f.a.b.a(saccoTexture);
		saccoImage.a(168, 169);
		com.nortazo.floor.hundred.scene.Utils.setOriginCenter(saccoImage);
		stage.a(saccoImage);
		// click listener
		saccoImage.a(new MoveLeftClick(this));

		// pulsante
		buttonTexture = new com.badlogic.gdx.graphics.p(
				com.badlogic.gdx.h.e.internal(assetPath + "pulsante.png"));
		buttonImage = new com.badlogic.gdx.f.a.b.a(buttonTexture);
		buttonImage.a(9, 493);
		com.nortazo.floor.hundred.scene.Utils.setOriginCenter(buttonImage);
		stage.a(buttonImage);
		// click listener
		buttonImage.a(new FadeOutClick(this));

		// immagine freccia
		arrowTexture = new com.badlogic.gdx.graphics.p(
				com.badlogic.gdx.h.e.internal("data/freccia.png"));
		arrowImage = new com.badlogic.gdx.f.a.b.a(arrowTexture);
		arrowImage.a(201, 417);
		com.nortazo.floor.hundred.scene.Utils.setOriginCenter(arrowImage);
		stage.a(camera);

		// effetto smoke
		smokeEffect = new ParticleEffect();
		// Loads the smoke.p definition, taking its images from the data/particle directory.
		smokeEffect.load(com.badlogic.gdx.h.e.internal("data/particle/smoke.p"),
				com.badlogic.gdx.h.e.internal("data/particle"));

		com.nortazo.floor.hundred.scene.SpriteActor spriteActor = new com.nortazo.floor.hundred.scene.SpriteActor();
		spriteActor.setSprite(smokeEffect);
		stage.a(spriteActor);
		spriteActor.a(com.badlogic.gdx.f.a.l.disabled);
	}

	/**
	 * Only renderer is checked. It is null before the first buildScene, so the first show2
	 * releases nothing; once it is set, every field below is taken to be built.
	 */
	public void dispose() {
		if (renderer == null) {
			return;
		}
		backgroundTexture.dispose();
		doorTexture.dispose();
		phoneTexture.dispose();
		boxTexture.dispose();
		saccoTexture.dispose();
		buttonTexture.dispose();
		arrowTexture.dispose();
		smokeEffect.dispose();
		renderer.dispose();
		stage.dispose();
	}

	/**
	 * Door and item tweens advance only through this call; when tweenManager is null nothing
	 * moves.
	 */
	@Override
	public void update(float delta) {

		// Update tween pool
		if (tweenManager != null)
			tweenManager.update(delta);
	}

	@Override
	public void show2() {
		// Releases the last visit's build, which this show makes again.
		dispose();

		// Set here rather than in the constructor, so they are in place before buildScene reads
		// them; 7 makes assetPath "data/scene7a/".
		sceneIndex = 7;

		assetPath = "data/scene" + sceneIndex + "a/";

		// A new array on each visit; buildScene fills both slots.
		doorImages = new com.badlogic.gdx.f.a.b.a[2];

		tapLimit = 6;

		buildScene();
	}

	@Override
	public void render() {
		// pulizia schermo
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.a();
		renderer.a(camera.f);

		// The delta given to the stage is capped at 0.03333334f, so after a long pause a single
		// frame advances it by at most that amount.
		stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334f));

		renderer.a();
		stage.a();
		renderer.b();

		// Checked every frame after drawing, using this scene's index 7.
		GameSettings.exitToFloor(sceneIndex);

	}
}
