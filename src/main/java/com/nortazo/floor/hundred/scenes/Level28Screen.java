/*
 * Builds and runs scene 28 on a 480 by 800 stage: background, two door halves, ederaImage, knife,
 * two lamps, and an exit arrow that is passed to stage.a only when the doors open. Play runs
 * through listeners that share this screen's package-private fields. The knife goes into slot 0,
 * swipes cut ederaImage until solved, the lamps are pressed in lampOrder, the doors shrink and the
 * arrow leads on. show2 resets that state and rebuilds everything, render clears the screen and
 * runs the stage each frame, and update drives every tween.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.y;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.h;
import com.badlogic.gdx.InputMultiplexer;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SwipeDetector;
import com.nortazo.floor.hundred.scene.Utils;

public final class Level28Screen extends GuideScreen {

	int sceneId;
	String assetPath;

	com.badlogic.gdx.f.a.b.a knifeImage;
	com.badlogic.gdx.f.a.b.a arrowImage;
	com.badlogic.gdx.f.a.b.a backgroundImage;
	com.badlogic.gdx.f.a.b.a ederaImage;
	com.badlogic.gdx.f.a.b.a[] doors;
	com.badlogic.gdx.f.a.b.a[] lamps;

	s batch;
	p backgroundTexture;
	p lampTexture;
	p doorTexture;
	y[] doorRegions;
	p knifeTexture;
	p arrowTexture;
	p ederaTexture;

	/**
	 * Rest positions of each lamp; Level28LampListener bobs a lamp to lampY - 20 and back to these
	 * values.
	 */
	float[] lampX, lampY;
	int attemptsLeft;
	boolean solved;

	/**
	 * Number of lampOrder entries matched so far; reaching lampOrder.length opens the doors.
	 */
	int progress;
	int[] lampOrder;

	j camera;

	public Level28Screen(GuideGame game) {
		super(game);
	}

	@Override
	public final void show2() {
		// Releases the last visit's build, which this show makes again.
		if (batch != null) {
			dispose();
		}
		sceneId = 28;
		// For example, assetPath becomes data/scene28a/, so the background loads from
		// data/scene28a/bg.jpg.
		assetPath = "data/scene" + sceneId + "a/";

		doors = new com.badlogic.gdx.f.a.b.a[2];

		attemptsLeft = 10;
		lamps = new com.badlogic.gdx.f.a.b.a[2];
		progress = 0;
		// Eleven presses in this order; index 0 is the lamp at x 38 and index 1 the lamp at x 387.
		lampOrder = new int[] {1,1,1,0,0,0,1,1,0,0,1};

		lampX = new float[] { 38f, 387f };
		lampY = new float[] { 695f, 695f };

		// Cleared on each show, so the lamps ignore presses until ten cuts are made again.
		solved = false;

		buildScene();
	}

	private void buildScene() {
		createTweenManager();

		camera = new j();
		camera.b();

		stage = new com.badlogic.gdx.f.a.j(480f, 800f, true);
		// buildScene reads this processor back at its end and puts it first in the multiplexer.
		h.d.setInputProcessor(stage);

		batch = new s();

		SlotManager.getInstance().init(stage, this, sceneId);
		addNavButtons(sceneId);

		backgroundTexture = new p(h.e.internal(assetPath + "bg.jpg"));
		backgroundImage = new com.badlogic.gdx.f.a.b.a(backgroundTexture);
		backgroundImage.a(0f, 800f - backgroundImage.i());

		stage.a(backgroundImage);

		doorTexture = new p(h.e.internal(assetPath + "porta.jpg"));

		// Row 0 of the split supplies doors[0] and doors[1] by index, so that row must hold at
		// least two regions.
		doorRegions = y.a(doorTexture, doorTexture.b()/2, doorTexture.c())[0];

		for (int i = 0; i < doors.length; i++) {
			doors[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(doorRegions[i]));

			if (i == 0) {
				doors[i].a(119f, 327f);
				doors[i].b(0f, 0f);
			} else {
				doors[i].a(doors[i - 1].f() + doors[i - 1].h(), doors[i - 1].g());
				doors[i].b(doors[1].h(), 0f);
			}

			stage.a(doors[i]);
		}

		ederaTexture = new p(h.e.internal(assetPath + "edera.png"));
		ederaImage = new com.badlogic.gdx.f.a.b.a(ederaTexture);
		ederaImage.a(90f, 368f);
		Utils.setOriginCenter(ederaImage);

		stage.a(ederaImage);

		knifeTexture = new p(h.e.internal(assetPath + "coltello.png"));
		knifeImage = new com.badlogic.gdx.f.a.b.a(knifeTexture);
		knifeImage.a(7f, 301f);
		Utils.setOriginCenter(knifeImage);
		stage.a(knifeImage);
		knifeImage.a(new Level28KnifeListener(this));

		lampTexture = new p(h.e.internal(assetPath + "lamp.png"));
		int i;
		for (i = 0; i < lamps.length; i++) {
			lamps[i] = new com.badlogic.gdx.f.a.b.a(lampTexture);
			lamps[i].a(lampX[i], lampY[i]);

			Utils.setOriginCenter(lamps[i]);
			stage.a(lamps[i]);
			lamps[i].a(new Level28LampListener(this, i));
		}

		if (i < lamps.length)
			return;

		// Built here but passed to stage.a only by Level28RevealListener after the doors open.
		arrowTexture = new p(h.e.internal("data/freccia.png"));

		arrowImage = new com.badlogic.gdx.f.a.b.a(arrowTexture);
		arrowImage.a(201f, 417f);
		Utils.setOriginCenter(arrowImage);

		stage.a(camera);

		// Keep the stage as first processor and add swipe detection behind it
		InputMultiplexer multiplexer = new InputMultiplexer(new com.badlogic.gdx.InputProcessor[] { h.d.getInputProcessor() });
		// Under the usual InputMultiplexer order, swipes the stage does not handle reach the
		// SwipeDetector, which reports them to Level28InputListener.
		multiplexer.addProcessor(new SwipeDetector(new Level28InputListener(this)));
		h.d.setInputProcessor(multiplexer);
	}
	
	/**
	 * Releases the stage, the batch and every texture buildScene loads; show2 calls it only once
	 * batch is set by an earlier build.
	 */
	public final void dispose() {
		stage.dispose();
		batch.dispose();
		backgroundTexture.dispose();
		doorTexture.dispose();
		ederaTexture.dispose();
		knifeTexture.dispose();
		lampTexture.dispose();
		arrowTexture.dispose();
	}

	@Override
	public final void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.a();

		batch.a(camera.f);

		// The delta is capped: a 0.1 second frame passes 0.03333334, while a 0.016 second frame
		// passes 0.016.
		stage.a(Math.min(h.b.getDeltaTime(), 0.03333334f));

		batch.a();
		stage.a();
		batch.b();

		// Called every frame with 28, after drawing.
		GameSettings.exitToFloor(sceneId);
	}

	@Override
	public final void update(float delta) {
		// Update Tweens
		if (tweenManager != null) {
			tweenManager.update(delta);
		}
	}
}
