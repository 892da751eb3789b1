/*
 * Screen for scene 1. show2 releases any earlier build and then rebuilds everything: the tween
 * manager, the camera, and the stage handed to setInputProcessor. It also builds the slot and nav
 * buttons, the background, two door actors, the button carrying ExitClickListener, and the arrow
 * texture and actor. update advances tweens, and render clears the screen, passes the frame delta
 * to the stage, and lets GameSettings.exitToFloor check for leaving.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class FirstScene extends GuideScreen {

	int sceneIndex = 1; // numero della scena

	com.badlogic.gdx.f.a.b.a arrowImage;
	private com.badlogic.gdx.graphics.g2d.s renderer;
	private com.badlogic.gdx.graphics.p backgroundTexture;
	private com.badlogic.gdx.f.a.b.a backgroundImage;
	private com.badlogic.gdx.graphics.p doorTexture;
	private com.badlogic.gdx.graphics.g2d.y[] doorFrames;
	com.badlogic.gdx.f.a.b.a buttonImage;
	private com.badlogic.gdx.graphics.p buttonTexture;
	com.badlogic.gdx.graphics.p arrowTexture;

	com.badlogic.gdx.f.a.b.a[] doorImages;

	private com.badlogic.gdx.graphics.j camera;

	/**
	 * Built once from sceneIndex 1, giving "data/scene1a/"; show2 loads bg.jpg, porta.jpg and
	 * pulsante.png from it.
	 */
	private String assetPath = "data/scene" + sceneIndex + "a/";

	

	public FirstScene(GuideGame game) {	
		super(game);

		// Sized once here; each show2 reuses the array and overwrites both slots.
		doorImages = new com.badlogic.gdx.f.a.b.a[2];
	}

	/**
	 * Each field is checked for null, so the call from the first show2, when nothing is built yet,
	 * skips everything.
	 */
	public void dispose() {
		if (backgroundTexture != null)
			backgroundTexture.dispose();
		if (doorTexture != null)
			doorTexture.dispose();
		if (buttonTexture != null)
			buttonTexture.dispose();
		if (arrowTexture != null)
			arrowTexture.dispose();
		if (renderer != null)
			renderer.dispose();
		if (stage != null)
			stage.dispose();
	}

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

		createTweenManager();

		// inizializzo la telecamera
		camera = new com.badlogic.gdx.graphics.j();
		camera.b();

		stage = new com.badlogic.gdx.f.a.j(480, 800, true);
		com.badlogic.gdx.h.d.setInputProcessor(stage);
		renderer = new com.badlogic.gdx.graphics.g2d.s();

		SlotManager.getInstance().init(stage, this, sceneIndex);
		addNavButtons(sceneIndex);

		backgroundTexture = new com.badlogic.gdx.graphics.p(
				com.badlogic.gdx.h.e.internal(assetPath + "bg.jpg"));
		backgroundImage = new com.badlogic.gdx.f.a.b.a(backgroundTexture);
		backgroundImage.a(0, 800 - backgroundImage.i());
		stage.a(backgroundImage);

		// porta
		doorTexture = new com.badlogic.gdx.graphics.p(
				com.badlogic.gdx.h.e.internal(assetPath + "porta.jpg"));
		// The divisor 2 goes with doorImages' length 2, since the loop reads doorFrames[0] and
		// doorFrames[1].
		doorFrames = com.badlogic.gdx.graphics.g2d.y.a(doorTexture,
				doorTexture.b() / 2, doorTexture.c())[0];
		for (int i = 0; i < doorImages.length; i++) {
			doorImages[i] = new com.badlogic.gdx.f.a.b.a(
					new com.badlogic.gdx.f.a.c.h(doorFrames[i]));
			// Only door 0 has fixed coordinates; door 1 takes its coordinates from door 0's
			// values, so moving door 0 moves both.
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

		buttonTexture = new com.badlogic.gdx.graphics.p(
				com.badlogic.gdx.h.e.internal(assetPath + "pulsante.png"));
		buttonImage = new com.badlogic.gdx.f.a.b.a(buttonTexture);
		buttonImage.a(29, 467);
		com.nortazo.floor.hundred.scene.Utils.setOriginCenter(buttonImage);
		stage.a(buttonImage);

		// immagine freccia
		arrowTexture = new com.badlogic.gdx.graphics.p(
				com.badlogic.gdx.h.e.internal("data/freccia.png"));
		arrowImage = new com.badlogic.gdx.f.a.b.a(arrowTexture);
		arrowImage.a(201, 417);
		com.nortazo.floor.hundred.scene.Utils.setOriginCenter(arrowImage);
		stage.a(camera);

		buttonImage.a(new ExitClickListener(this) );
	}

	@Override
	public void render() {
		// Clear screen
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Unlike the sixth and seventh scenes, the raw frame delta is passed here with no cap.
		stage.a(com.badlogic.gdx.h.b.getDeltaTime());

		renderer.a();
		stage.a();
		renderer.b();
		
		// check uscita
		GameSettings.exitToFloor(sceneIndex);

	}

}
