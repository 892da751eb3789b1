/*
 * Screen for scene 6, built around 12 bottles and a hammer. show2 releases the previous build,
 * fills the bottle tables, and calls buildScene to make the stage with the background, doors,
 * hammer, bottles, arrow and hitEffect. The listeners reach back into these package fields.
 * SixthToolListener moves the hammer through slot 0, and BottleTapListener marks bottleBroken and
 * opens the doors once all bottles are broken. SixthIntroAnimation then reveals arrowImage with
 * SixthExitListener.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class SixthScene extends GuideScreen {

	// varie
	int sceneIndex;
	String assetPath;
	com.badlogic.gdx.f.a.b.a backgroundImage;
	com.badlogic.gdx.graphics.p backgroundTexture;
	com.badlogic.gdx.graphics.g2d.s renderer;
	com.badlogic.gdx.f.a.b.a hammerImage;
	com.badlogic.gdx.graphics.p hammerTexture;
	com.badlogic.gdx.graphics.j camera;

	// bottiglie
	com.badlogic.gdx.f.a.b.a[] bottleImages;
	/**
	 * bottleTextures, bottleNames and bottleColumns run in parallel, with one entry per bottle
	 * image file; bottleFrames holds one row per file.
	 */
	com.badlogic.gdx.graphics.p[] bottleTextures;
	com.badlogic.gdx.graphics.g2d.y[][] bottleFrames;
	String[] bottleNames;
	int[] bottleColumns;
	/**
	 * Positions for each of the 12 bottles, indexed like bottleImages.
	 */
	float[] bottleX;
	float[] bottleY;
	/**
	 * Set to true when a hammer hit lands on that bottle; every build resets all entries to false.
	 */
	boolean[] bottleBroken;

	// porta
	com.badlogic.gdx.f.a.b.a[] doorImages;
	com.badlogic.gdx.graphics.p doorTexture;
	com.badlogic.gdx.graphics.g2d.y[] doorFrames;

	// freccia
	com.badlogic.gdx.f.a.b.a arrowImage;
	com.badlogic.gdx.graphics.p arrowTexture;

	// effetto
	public ParticleEffect hitEffect;

	public SixthScene(GuideGame game) {
		super(game);
	}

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
		doorFrames = com.badlogic.gdx.graphics.g2d.y.a(doorTexture,
				doorTexture.b() / 2, doorTexture.c())[0];
		for (int i = 0; i < doorImages.length; i++) {
			doorImages[i] = new com.badlogic.gdx.f.a.b.a(
					new com.badlogic.gdx.f.a.c.h(doorFrames[i]));
			if (i == 0) {
				doorImages[i].a((float) 119, (float) 327);
				doorImages[i].b((float) 0, (float) 0);
			} else {
				doorImages[i].a(doorImages[i - 1].f() + doorImages[i - 1].h(),
						doorImages[i - 1].g());
				doorImages[i].b(doorImages[1].h(), 0);
			}
			stage.a(doorImages[i]);
		}

		// martello
		hammerTexture = new com.badlogic.gdx.graphics.p(
				com.badlogic.gdx.h.e.internal(assetPath + "martello.png"));
		hammerImage = new com.badlogic.gdx.f.a.b.a(hammerTexture);
		hammerImage.a(25, 477);
		com.nortazo.floor.hundred.scene.Utils.setOriginCenter(hammerImage);
		stage.a(hammerImage);

		// bottiglie
		for (int i = 0; i < bottleTextures.length; i++) {
			bottleTextures[i] = new com.badlogic.gdx.graphics.p(
					com.badlogic.gdx.h.e.internal(assetPath + bottleNames[i]));
			// Width is divided by the file's bottleColumns entry (5, 4 or 3), and entry [0] of the
			// result becomes bottleFrames[i].
			bottleFrames[i] = com.badlogic.gdx.graphics.g2d.y.a(
					bottleTextures[i], bottleTextures[i].b() / bottleColumns[i],
					bottleTextures[i].c())[0];
		}
		int row, col;
		int i;
		for (i = 0; i < bottleImages.length; i++) {
			// Bottles 0–4 use bottle.png frames, 5–8 use bottle1.png and 9–11 use bottle2.png, so
			// col stays below that file's bottleColumns entry. Example: i = 7 gives row 1, col 2,
			// which is bottleFrames[1][2]. Changing the limits 5 and 9 requires matching
			// bottleColumns, positions and the array size 12.
			bottleBroken[i] = false;
			// identificazione tipo bottiglia
			if (i < 5) {
				// prima riga
				row = 0;
				col = i;
			} else if (i < 9) {
				// seconda riga
				row = 1;
				col = i - 5;
			} else {
				// ultima riga
				row = 2;
				col = i - 9;
			}
			com.badlogic.gdx.graphics.g2d.y currFrame = bottleFrames[row][col];
			bottleImages[i] = new com.badlogic.gdx.f.a.b.a(
					new com.badlogic.gdx.f.a.c.h(currFrame));
			bottleImages[i].a(bottleX[i], bottleY[i]);
			com.nortazo.floor.hundred.scene.Utils.setOriginCenter(bottleImages[i]);
			stage.a(bottleImages[i]);

			// click listener
			bottleImages[i].a(new BottleTapListener(this, i));
		}

		// After the loop i equals bottleImages.length, so this block runs on every build, once all
		// bottles exist.
		if (i >= bottleImages.length) {
			// listener del martello
			hammerImage.a(new SixthToolListener(this));

			// immagine freccia
			arrowTexture = new com.badlogic.gdx.graphics.p(
					com.badlogic.gdx.h.e.internal("data/freccia.png"));
			arrowImage = new com.badlogic.gdx.f.a.b.a(arrowTexture);
			arrowImage.a(201, 417);
			com.nortazo.floor.hundred.scene.Utils.setOriginCenter(arrowImage);
			stage.a(camera);

			// immagine effetto
			hitEffect = new ParticleEffect();
			// Loads colpo.p with images taken from data/particle; BottleTapListener moves and
			// restarts this single effect for every hit.
			hitEffect.load(com.badlogic.gdx.h.e.internal("data/particle/colpo.p"),
					com.badlogic.gdx.h.e.internal("data/particle"));

			com.nortazo.floor.hundred.scene.SpriteActor spriteActor = new com.nortazo.floor.hundred.scene.SpriteActor();
			spriteActor.setSprite(hitEffect);
			stage.a(spriteActor);
			spriteActor.a(com.badlogic.gdx.f.a.l.disabled);
		}
	}

	/**
	 * renderer is null before the first buildScene, so the first show2 releases nothing; once it
	 * is set, each field below, including all 3 bottle textures, must exist.
	 */
	public void dispose() {
		if (renderer == null) {
			return;
		}
		backgroundTexture.dispose();
		doorTexture.dispose();
		hammerTexture.dispose();
		arrowTexture.dispose();
		for (com.badlogic.gdx.graphics.p texture : bottleTextures) {
			texture.dispose();
		}
		hitEffect.dispose();
		renderer.dispose();
		stage.dispose();
	}

	/**
	 * Door and arrow tweens started by the listeners advance only through this call.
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

		// 6 gives "data/scene6a/", the directory for bg.jpg, porta.jpg, martello.png and the three
		// bottle files.
		sceneIndex = 6;

		assetPath = "data/scene" + sceneIndex + "a/";

		bottleTextures = new com.badlogic.gdx.graphics.p[3];
		bottleNames = new String[] { "bottle.png", "bottle1.png", "bottle2.png" };
		// Frame counts per file, which must match the row bands in buildScene: 5 + 4 + 3 = 12
		// bottles.
		bottleColumns = new int[] { 5, 4, 3 };
		bottleFrames = new com.badlogic.gdx.graphics.g2d.y[3][];
		bottleImages = new com.badlogic.gdx.f.a.b.a[12];
		bottleX = new float[] { 104, 166, 228, 290, 352, 36, 71, 405, 441, 385,
				410, 435 };
		bottleY = new float[] { 181, 181, 181, 181, 181, 578, 578, 578, 578,
				485, 485, 485 };
		doorImages = new com.badlogic.gdx.f.a.b.a[2];
		// One flag per bottle; its length must equal that of bottleImages and the position arrays.
		bottleBroken = new boolean[12];

		buildScene();
	}

	@Override
	public void render() {

		// pulizia schermo
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.a();
		renderer.a(camera.f);

		// The stage delta is capped at 0.03333334f, so a long frame advances it by at most that
		// amount.
		stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334f));

		renderer.a();
		stage.a();
		renderer.b();

		GameSettings.exitToFloor(sceneIndex);

	}

}
