/*
 * Builds and runs scene 29 on a 480 by 800 stage: background, two door halves, eight slots in two
 * columns, semiImage, and an exit arrow that is passed to stage.a only when the doors open. A
 * timer runs Level29CycleTask, which shows one semiRegions frame per tick in the order of pattern.
 * Level29LampListener matches slot presses against expectedOrder, and a full match stops the timer
 * and starts the door and arrow sequence. show2 releases and rebuilds everything, render runs the
 * stage each frame and watches the BACK key, and update drives the tweens.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.y;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.h;
import com.badlogic.gdx.utils.Timer;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;

public final class Level29Screen extends GuideScreen {

	int sceneId;
	String assetPath;

	com.badlogic.gdx.f.a.b.a arrowImage;
	com.badlogic.gdx.f.a.b.a[] slots;
	com.badlogic.gdx.f.a.b.a backgroundImage;
	com.badlogic.gdx.f.a.b.a semiImage;
	com.badlogic.gdx.f.a.b.a[] doors;
	s batch;
	p backgroundTexture;
	p doorTexture;
	y[] doorRegions;
	p redTexture;
	y[] redRegions;
	p blueTexture;
	y[] blueRegions;
	p arrowTexture;
	p semiTexture;
	y[] semiRegions;

	/**
	 * Slots 0 to 3 sit at x 11 and slots 4 to 7 at x 390, each column running from y 608 down to
	 * 345, so slot 4 is the top one on the right.
	 */
	float[] slotX, slotY;

	/**
	 * Number of leading expectedOrder entries the presses have matched; reaching 8 opens the
	 * doors.
	 */
	int matchedCount;
	int[] expectedOrder;

	Timer cycleTimer;
	/**
	 * Each entry indexes semiRegions and lies between 0 and 5. cursor is the next entry
	 * Level29CycleTask shows, and a value of 10 means the blank tick that comes before the
	 * restart.
	 */
	int[] pattern;
	int cursor;

	j camera;
	
	public Level29Screen(GuideGame game) {
		super(game);
	}

	@Override
	public final void show2() {
		// Releases the last visit's build, which this show makes again.
		dispose();
		sceneId = 29;
		assetPath = "data/scene" + sceneId + "a/";

		doors = new com.badlogic.gdx.f.a.b.a[2];
		slots = new com.badlogic.gdx.f.a.b.a[8];

		slotX = new float[] { 11f, 11f, 11f, 11f, 390f, 390f, 390f, 390f };
		slotY = new float[] { 608f, 520f, 433f, 345f, 608f, 520f, 433f, 345f };

		matchedCount = 0;
		expectedOrder = new int[] {5,6,7,4,1,0,2,3};

		pattern = new int[] { 4, 3, 1, 2, 0, 5, 3, 0, 1, 2 };

		cursor = 0;

		// The old task advances this same screen's cursor, so the previous visit's timer is
		// stopped and its tasks cleared before a new timer starts.
		if (cycleTimer != null) {
			cycleTimer.stop();
			cycleTimer.clear();
		}
		
		Utils.disposeQuietly(cycleTimer);

		buildScene();
	}

	private void buildScene() {
		createTweenManager();

		camera = new j();
		camera.b();

		stage = new com.badlogic.gdx.f.a.j(480f, 800f, true);
		h.d.setInputProcessor(stage);

		batch = new s();

		SlotManager.getInstance().init(stage, this, sceneId);
		addNavButtons(sceneId);

		backgroundTexture = new p(h.e.internal(assetPath + "bg.jpg"));
		backgroundImage = new com.badlogic.gdx.f.a.b.a(backgroundTexture);
		backgroundImage.a(0f, 800f - backgroundImage.i());

		stage.a(backgroundImage);

		doorTexture = new p(h.e.internal(assetPath + "porta.jpg"));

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

		redTexture = new p(h.e.internal(assetPath + "r.png"));
		redRegions = y.a(redTexture, redTexture.b() / 4, redTexture.c())[0];

		blueTexture = new p(h.e.internal(assetPath + "b.png"));
		blueRegions = y.a(blueTexture, blueTexture.b() / 4, blueTexture.c())[0];

		int i;
		for (i = 0; i < slots.length; i++) {
			// Slots 0 to 3 take red regions 0 to 3 and slots 4 to 7 take blue regions 0 to 3, so
			// each split needs at least four regions in row 0.
			if (i < 4) {
				slots[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(redRegions[i]));
			} else {
				slots[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(blueRegions[i - 4]));
			}

			slots[i].a(slotX[i], slotY[i]);

			Utils.setOriginCenter(slots[i]);
			stage.a(slots[i]);
			slots[i].a(new Level29LampListener(this, i));
		}

		if (i < slots.length)
			return;

		semiTexture = new p(h.e.internal(assetPath + "semi.png"));
		semiRegions = y.a(semiTexture, semiTexture.b() / 6, semiTexture.c())[0];

		// Starts on region pattern[0], which is 4. The timer's first tick, with no delay, shows
		// that same region and moves cursor to 1.
		semiImage = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(semiRegions[pattern[0]]));

		semiImage.a(166f, 417f);
		Utils.setOriginCenter(semiImage);
		stage.a(semiImage);

		cycleTimer = new Timer();
		// With no delay and a 1 second interval, one full cycle takes 11 ticks: ten pattern
		// frames, then one blank tick that resets cursor to 0.
		cycleTimer.scheduleTask(new Level29CycleTask(this), 0, 1, 99999);

		// Built here but passed to stage.a only by Level29RevealListener after the doors open.
		arrowTexture = new p(h.e.internal("data/freccia.png"));

		arrowImage = new com.badlogic.gdx.f.a.b.a(arrowTexture);
		arrowImage.a(201f, 417f);
		Utils.setOriginCenter(arrowImage);

		stage.a(camera);
	}
	
	/**
	 * Releases what buildScene loads. The timer is not released here; show2 and the BACK handling
	 * in render take care of it.
	 */
	public final void dispose() {
		if (stage != null) stage.dispose();
		if (batch != null) batch.dispose();
		if (backgroundTexture != null) backgroundTexture.dispose();
		if (doorTexture != null) doorTexture.dispose();
		if (redTexture != null) redTexture.dispose();
		if (blueTexture != null) blueTexture.dispose();
		if (semiTexture != null) semiTexture.dispose();
		if (arrowTexture != null) arrowTexture.dispose();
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

		// While BACK is held this runs every frame: cycleTimer goes to Utils.disposeQuietly, the
		// home flag is set, and the level animation goes from 29 to 0.
		if (h.d.isKeyPressed(Input.Keys.BACK)) {
			Utils.disposeQuietly(cycleTimer);
			GameSettings.setHomeFlag(true);
			GameSettings.playLevelAnimation(sceneId, 0);
		}
	}

	@Override
	public final void update(float delta) {
		// Update Tweens
		if (tweenManager != null) {
			tweenManager.update(delta);
		}
	}
}
