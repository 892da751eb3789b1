/*
 * Runs the eight-tile turning puzzle of scene 38. show2 resets every piece of puzzle state and
 * calls buildScene, which loads textures from the scene's asset folder, places the two door halves
 * and the tiles, and gives each tile a TileClickListener2. Those listeners read and write
 * currentTile, lastTile and tileRotations here. Solving the tiles opens the doors,
 * TileFadeInCallback then brings in the arrow, and PuzzleSolvedListener on the arrow moves on to
 * the next level. update advances the shared tween manager, and render draws the stage each frame.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class DoorPuzzleScene2 extends GuideScreen {

	com.badlogic.gdx.f.a.b.a arrowActor;

	com.badlogic.gdx.graphics.p arrowTexture;

	String assetPrefix;

	com.badlogic.gdx.f.a.b.a bgActor;

	com.badlogic.gdx.graphics.p bgTexture;

	com.badlogic.gdx.graphics.g2d.s batch;

	com.badlogic.gdx.graphics.j camera;

	/**
	 * Index of the tile that TileClickListener2 accepts next: it rises when a tile reaches its
	 * required turns, drops to 0 on a wrong tile, and equals 8 once the puzzle is solved.
	 */
	int currentTile;

	com.badlogic.gdx.f.a.b.a[] doorActors;

	com.badlogic.gdx.graphics.p doorTexture;

	com.badlogic.gdx.graphics.g2d.y[] doorRegions;

	/**
	 * Quarter turns given to each tile since the last reset; the count is never wrapped and is
	 * only compared modulo 4.
	 */
	int[] tileRotations;

	/**
	 * Only chooses each tile's texture, heart when true and hat otherwise; the solution check
	 * never reads it.
	 */
	boolean[] correctTiles;

	com.badlogic.gdx.f.a.b.a[] tileActors;

	/**
	 * Tile touched most recently; TileClickListener2 lets this tile be turned again after it has
	 * been completed.
	 */
	int lastTile;

	/**
	 * Tile positions indexed like tileActors; the x values put the tiles in two columns, at 1 and
	 * 392.
	 */
	float[] tileX;

	float[] tileY;

	/**
	 * Level number of this scene; it builds the asset folder name and is passed to the slot,
	 * navigation and level-progress calls.
	 */
	int sceneId;

	com.badlogic.gdx.graphics.p heartTexture;

	com.badlogic.gdx.graphics.p hatTexture;

	/**
	 * Target for tileRotations[i] % 4, so a target of 3 is met after 3, 7, 11 and so on turns.
	 */
	int[] requiredTurns;

	public DoorPuzzleScene2(final GuideGame guideGame) {
		super(guideGame);
	}

	private void buildScene() {
		// The tween manager has to exist before any listener starts a tween on it.
		this.createTweenManager();
		this.camera = new com.badlogic.gdx.graphics.j();
		this.camera.b();
		this.stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
		com.badlogic.gdx.h.d.setInputProcessor(this.stage);
		this.batch = new com.badlogic.gdx.graphics.g2d.s();
		SlotManager.getInstance().init(this.stage, this, this.sceneId);
		this.addNavButtons(this.sceneId);
		// With sceneId 38 the prefix is "data/scene38a/", so this loads "data/scene38a/bg.jpg".
		this.bgTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.assetPrefix) + "bg.jpg"));
		this.bgActor = new com.badlogic.gdx.f.a.b.a(this.bgTexture);
		this.bgActor.a(0.0f, 800.0f - this.bgActor.i());
		this.stage.a(this.bgActor);
		this.doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.assetPrefix) + "porta.jpg"));
		// Split the door texture into its left and right halves
		this.doorRegions = com.badlogic.gdx.graphics.g2d.y.a(this.doorTexture, this.doorTexture.b() / 2, this.doorTexture.c())[0];
		// Door 1's placement is computed from door 0's values, so door 0 must be set up first in
		// this loop.
		for (int i = 0; i < this.doorActors.length; i++) {
			this.doorActors[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.doorRegions[i]));
			if (i == 0) {
				this.doorActors[i].a(119.0f, 327.0f);
				this.doorActors[i].b(0.0f, 0.0f);
			} else {
				this.doorActors[i].a(this.doorActors[i - 1].f() + this.doorActors[i - 1].h(), this.doorActors[i - 1].g());
				this.doorActors[i].b(this.doorActors[1].h(), 0.0f);
			}
			this.stage.a(this.doorActors[i]);
		}
		this.heartTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.assetPrefix) + "cuore.png"));
		this.hatTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.assetPrefix) + "cappello.png"));
		int i2;
		// Every tile starts at 0 turns, and its listener keeps the tile's index so it can compare
		// it with currentTile.
		for (i2 = 0; i2 < this.tileActors.length; i2++) {
			if (this.correctTiles[i2]) {
				this.tileActors[i2] = new com.badlogic.gdx.f.a.b.a(this.heartTexture);
			} else {
				this.tileActors[i2] = new com.badlogic.gdx.f.a.b.a(this.hatTexture);
			}
			this.tileActors[i2].a(this.tileX[i2], this.tileY[i2]);
			Utils.setOriginCenter(this.tileActors[i2]);
			this.stage.a(this.tileActors[i2]);
			this.tileRotations[i2] = 0;
			this.tileActors[i2].a(new TileClickListener2(this, i2));
		}
		if (i2 >= this.tileActors.length) {
			// The arrow texture comes from a shared path, not the scene folder, and the arrow is
			// not passed to stage.a here; TileFadeInCallback does that after the doors open.
			this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
			this.arrowActor = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
			this.arrowActor.a(201.0f, 417.0f);
			Utils.setOriginCenter(this.arrowActor);
			this.stage.a(this.camera);
		}
	}

	public final void onResume() {
	}

	@Override
	public final void update(final float n) {
		// Skips tweening while no tween manager has been created yet.
		if (this.tweenManager != null) {
			this.tweenManager.update(n);
		}
	}

	/** Releases the last visit's build, which show2 makes again. */
	private void disposeAssets() {
		// On the first visit batch is still null, so there is nothing to release yet.
		if (this.batch == null) {
			return;
		}
		this.bgTexture.dispose();
		this.doorTexture.dispose();
		this.heartTexture.dispose();
		this.hatTexture.dispose();
		this.arrowTexture.dispose();
		this.batch.dispose();
		this.stage.dispose();
	}

	@Override
	public final void show2() {
		// Runs before the fields are reassigned, because buildScene replaces every texture, the
		// batch and the stage.
		this.disposeAssets();
		this.sceneId = 38;
		this.assetPrefix = "data/scene" + this.sceneId + "a/";
		this.doorActors = new com.badlogic.gdx.f.a.b.a[2];
		this.tileActors = new com.badlogic.gdx.f.a.b.a[8];
		this.tileX = new float[] { 392.0f, 392.0f, 1.0f, 1.0f, 392.0f, 392.0f, 1.0f, 1.0f };
		this.tileY = new float[] { 355.0f, 610.0f, 440.0f, 610.0f, 526.0f, 440.0f, 355.0f, 526.0f };
		(this.correctTiles = new boolean[8])[0] = true;
		this.correctTiles[1] = true;
		this.correctTiles[4] = true;
		this.correctTiles[5] = true;
		// Quarter turns each tile needs, taken modulo 4
		this.requiredTurns = new int[] { 3, 1, 3, 3, 2, 1, 2, 1 };
		this.tileRotations = new int[8];
		// Both counters start at 0, so tile 0 is the only tile accepted first.
		this.currentTile = 0;
		this.lastTile = 0;
		this.buildScene();
	}

	@Override
	public final void render() {
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		this.camera.a();
		this.batch.a(this.camera.f);
		// The delta passed to stage.a is capped at 0.03333334, so a 0.1 s frame passes only
		// 0.0333.
		this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334f));
		this.batch.a();
		this.stage.a();
		this.batch.b();
		GameSettings.exitToFloor(this.sceneId);
	}

}
