/*
 * Builds and runs the globe-and-tiles puzzle of scene 16. show2 resets the puzzle state and calls
 * buildScene, which loads textures from assetPrefix, stacks the background, two curtains, the
 * spinning globe, eight tiles and a cursor on the stage, and wires MondoClickListener and
 * TileClickListener. Tapping the globe makes CycleTask show the light for each entry of
 * solutionOrder on cursorActor every 2 s; tapping tiles in that order advances solvedCount, and at
 * 8 the curtains open and TilesSolvedCallback reveals the arrow. render draws the stage each frame
 * and update advances tweenManager, which all these tweens share.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;

public final class MondoPuzzleScene extends GuideScreen {
	/**
	 * Y position of each tile, paired by index with slotX; set in show2.
	 */
	int[] slotY;
	/**
	 * Fixed to 16 by show2; used for the asset folder, SlotManager, nav buttons and level
	 * transitions.
	 */
	int sceneNumber;
	com.badlogic.gdx.f.a.b.a background;
	com.badlogic.gdx.f.a.b.a mondoActor;
	Texture mondoTexture;
	/**
	 * Eight tile actors, allocated in show2 and filled in buildScene; tiles[i] carries a
	 * TileClickListener for index i.
	 */
	com.badlogic.gdx.f.a.b.a[] tiles;
	/**
	 * Set once all eight tiles are matched; it blocks further globe cycles and tile matching until
	 * show2 resets it.
	 */
	boolean solved;
	TextureRegion[] tileFrames;
	TextureRegion[] portaFrames;
	com.badlogic.gdx.f.a.b.a[] curtains; // door animation

	com.badlogic.gdx.graphics.g2d.s batch;
	/**
	 * Eight equal columns of s.png; CycleTask picks one per step through solutionOrder, and
	 * cursorActor starts on frame 0.
	 */
	TextureRegion[] lightFrames;
	
	com.badlogic.gdx.graphics.j camera;
	/**
	 * Drives CycleTask; replaced on each accepted globe tap and passed to Utils.disposeQuietly on
	 * solve, on the back key and in show2.
	 */
	Timer timer;
	/**
	 * Folder prefix for this scene's assets, "data/scene16a/" after show2.
	 */
	String assetPrefix;


	Texture backgroundTexture;
	Texture portaTexture;

	com.badlogic.gdx.f.a.b.a mondoShadowActor;
	com.badlogic.gdx.f.a.b.a arrowActor;

	Texture lightTexture;
	Texture mondoTexture2;
	/**
	 * Endless 10 s, 360 degree rotation of mondoActor, started in buildScene.
	 */
	Timeline mondoSpin;

	/**
	 * How many entries of solutionOrder have been matched by tile taps so far, from 0 to 8.
	 */
	int solvedCount;


	Texture arrowTexture;

	Texture tilesTexture;

	com.badlogic.gdx.f.a.b.a cursorActor;

	/**
	 * Tile indices in the order they must be tapped, which is also the order CycleTask shows the
	 * lights.
	 */
	int[] solutionOrder;

	/**
	 * Position in solutionOrder that CycleTask last showed; -1 means no cycle is running.
	 */
	int stepIndex;


	/**
	 * X position of each tile: indices 0 to 3 sit at x 23, indices 4 to 7 at x 394.
	 */
	int[] slotX;


	public MondoPuzzleScene(GuideGame guideGame) {
		super(guideGame);
	}

	/**
	 * Must run after show2 has allocated curtains and tiles and set slotX and slotY, since the
	 * loops read their lengths and entries.
	 */
	private void buildScene() {

		createTweenManager();

		camera = new com.badlogic.gdx.graphics.j();
		camera.b();

		// Stage of 480 by 800; all positions below are given in that space.
		stage = new com.badlogic.gdx.f.a.j(480, 800, true);
		Gdx.input.setInputProcessor(stage);
		batch = new com.badlogic.gdx.graphics.g2d.s();

		SlotManager.getInstance().init(stage, this, sceneNumber);

		addNavButtons(this.sceneNumber);

		// background
		backgroundTexture = new Texture(Gdx.files.internal(assetPrefix + "bg.jpg"));
		background = new com.badlogic.gdx.f.a.b.a(backgroundTexture);
		background.a(0, 800 - background.i());
		stage.a(background);

		// door
		portaTexture = new Texture(Gdx.files.internal(assetPrefix + "porta.jpg"));
		// Splitting into halves gives two frames, one for each of the two curtains.
		portaFrames = TextureRegion.split(portaTexture,
				portaTexture.getWidth() / 2, portaTexture.getHeight())[0];

		for (int i = 0; i < curtains.length; i++) {
			curtains[i] = new com.badlogic.gdx.f.a.b.a(
					new com.badlogic.gdx.f.a.c.h(portaFrames[i]));
			if (i == 0) {

				curtains[i].a(119, 327);
				curtains[i].b(0, 0);
			} else {

				// The second curtain's position follows from the first's f(), h() and g() values
				// rather than fixed numbers.
				curtains[i].a(curtains[i - 1].f()
						+ curtains[i - 1].h(), curtains[i - 1].g());

				curtains[i].b(curtains[1].h(), 0);

			}
			stage.a(curtains[i]);
		}

		// light frames and globe
		lightTexture = new Texture(Gdx.files.internal(assetPrefix
				+ "s.png"));

		// Eight columns, one light frame for each tile index 0 to 7 that solutionOrder can name.
		lightFrames = TextureRegion.split(lightTexture,
				lightTexture.getWidth() / 8, lightTexture.getHeight())[0];

		mondoTexture2 = new Texture(Gdx.files.internal(assetPrefix
				+ "mondo1.png"));
		mondoShadowActor = new com.badlogic.gdx.f.a.b.a(mondoTexture2);
		mondoShadowActor.a(8, 194);
		stage.a(mondoShadowActor);

		mondoTexture = new Texture(Gdx.files.internal(assetPrefix
				+ "mondo.png"));
		mondoActor = new com.badlogic.gdx.f.a.b.a(mondoTexture);
		mondoActor.a(19, 230);

		Utils.setOriginCenter(mondoActor);
		stage.a(mondoActor);

		// Built with repeat(-1, 0), so the globe keeps turning 360 degrees every 10 s for as long
		// as tweenManager is updated.
		mondoSpin = (Timeline) Timeline.createSequence().beginSequence()
				.push(Tween.to(mondoActor, ActorAccessor.ROTATION, 10)
						.target(360).ease(Linear.INOUT)).end()
				.repeat(-1, 0);

		mondoSpin.start(tweenManager);

		mondoActor.a(new MondoClickListener(this));
		// arrow
		arrowTexture = new Texture(
				Gdx.files.internal("data/freccia.png"));

		// The arrow is created here but not added to the stage; TilesSolvedCallback adds it once
		// the puzzle is solved.
		arrowActor = new com.badlogic.gdx.f.a.b.a(arrowTexture);
		arrowActor.a(201, 417);
		Utils.setOriginCenter(arrowActor);

		// tiles
		tilesTexture = new Texture(Gdx.files.internal(assetPrefix
				+ "s1.png"));
		tileFrames = TextureRegion.split(tilesTexture,
				tilesTexture.getWidth() / 8, tilesTexture.getHeight())[0];

		int i;
		// Tile i gets frame i of s1.png and position (slotX[i], slotY[i]); for example tile 4 sits
		// at (394, 610), top of the right column.
		for (i = 0; i < tiles.length; i++) {
			tiles[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(tileFrames[i]));

			tiles[i].a(slotX[i], slotY[i]);

			Utils.setOriginCenter(tiles[i]);
			tiles[i].a(new TileClickListener(this, i));
			stage.a(tiles[i]);
		}
		// After the loop i always equals tiles.length, so the cursor and camera are added on every
		// build.
		if (i >= tiles.length) {
			// The cursor starts with lightFrames[0] at (186, 456); CycleTask swaps its drawable as
			// the cycle advances.
			cursorActor = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(lightFrames[0])); 
			cursorActor.a(186, 456);
			stage.a(cursorActor);
			cursorActor.a(false);
			stage.a(camera);
		}
	}

	/**
	 * Disposes every texture, the batch and the stage with no null check, so show2 tests batch
	 * before calling it.
	 */
	public void hide() {
		backgroundTexture.dispose();
		portaTexture.dispose();
		lightTexture.dispose();
		mondoTexture2.dispose();
		mondoTexture.dispose();
		arrowTexture.dispose();
		tilesTexture.dispose();
		batch.dispose();
		stage.dispose();
	}

	@Override
	public void update(float delta) {
		// The null check covers calls that arrive before buildScene has created the tween manager.
		if (tweenManager != null) {
			tweenManager.update(delta);
		}
	}

	@Override
	public void show2() {
		// Releases the last visit's build, which this show makes again.
		if (batch != null)
			hide();
		// Each show resets the puzzle: scene 16, fresh arrays, solvedCount 0, stepIndex -1 and
		// solved false, before buildScene rebuilds the actors.
		sceneNumber = 16;
		assetPrefix = "data/scene" + sceneNumber + "a/";

		curtains = new com.badlogic.gdx.f.a.b.a[2];
		
		tiles = new com.badlogic.gdx.f.a.b.a[8];
		// The first tile to tap is index 7, lowest in the right column, and the last is index 2 in
		// the left column.
		solutionOrder = new int[] { 7, 1, 3, 4, 5, 6, 0, 2 };
		solvedCount = 0;
		stepIndex = -1;
		slotX = new int[] { 23, 23, 23, 23, 394, 394, 394, 394 };
		slotY = new int[] { 610, 528, 437, 354, 610, 528, 437, 354 };

		solved = false;
		Utils.disposeQuietly(timer);

		Utils.disposeQuietly(timer);
		buildScene();
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.a();
		batch.a(camera.f);
		// Capping delta at about 1/30 s keeps one long frame from moving stage actions forward by
		// more than that.
		final float delta = Math.min(
				Gdx.graphics.getDeltaTime(), 0.03333334f);
		stage.a(delta);
		batch.a();
		stage.a();
		batch.b();

		// On the back key the timer is disposed, the home flag set, and the level animation runs
		// from scene 16 to 0.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			Utils.disposeQuietly(timer);
			GameSettings.setHomeFlag(true);
			GameSettings.playLevelAnimation(sceneNumber, 0);
		}
	}
}
