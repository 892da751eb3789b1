/*
 * Sets up and runs the color-stack puzzle for scene 19. show2 releases the previous build, fills
 * the layout tables and calls buildScene. buildScene loads textures from basePath and hands the
 * background, two doors and a 6 by 6 grid of cells to stage.a, giving each cell a
 * ColorCellClickListener. Clicks change cellCounts; once it matches requiredCounts, the listeners
 * chain ColorIntroCallback, ColorFadeCallback and ColorArrowClickListener through tweenManager,
 * which update advances. render draws every frame and then calls GameSettings.exitToFloor with
 * sceneId.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.c.h;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.y;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

import java.lang.reflect.Array;

public final class ColorMatchScene extends GuideScreen {
	p arrowTexture;
	com.badlogic.gdx.f.a.b.a[] doors;
	y[] doorFrames;
	p doorTexture;
	/**
	 * Filled by buildScene: cells[i][j] uses colorTextures[cellColors[i]] and gets cellX[i],
	 * cellY[i] + j * 22. For example, cells[2][3] gets (126, 256).
	 */
	com.badlogic.gdx.f.a.b.a[][] cells;
	float[] cellX;
	float[] cellY;
	String basePath;
	com.badlogic.gdx.f.a.b.a arrow;
	com.badlogic.gdx.f.a.b.a background;
	p backgroundTexture;
	s batch;
	j camera;
	/**
	 * Index into colorNames and colorTextures for each stack; 0, 1, 2, 2, 1, 0 repeats the three
	 * textures in mirror order.
	 */
	int[] cellColors;
	/**
	 * Per stack, the number of cells above index 0 that are switched on. buildScene sets each to 0
	 * and ColorCellClickListener moves it.
	 */
	int[] cellCounts;
	/**
	 * Includes cell 0, so the solved cellCounts are 3, 0, 1, 3, 3, 4.
	 */
	int[] requiredCounts;
	int sceneId;
	String[] colorNames;
	p[] colorTextures;

	public ColorMatchScene(final GuideGame gameRef) {
		super(gameRef);
	}

	private void buildScene() {
		this.createTweenManager();
		(this.camera = new j()).b();
		this.stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
		// Input goes only to this.stage; unlike SequenceScene, no swipe detector is added.
		Gdx.input.setInputProcessor(this.stage);
		this.batch = new s();
		SlotManager.getInstance().init(this.stage, this,
				this.sceneId);
		this.addNavButtons(this.sceneId);
		this.backgroundTexture = new p(
				Gdx.files.internal(String
						.valueOf(this.basePath) + "bg.jpg"));
		(this.background = new com.badlogic.gdx.f.a.b.a(
				this.backgroundTexture)).a(0.0f,
				800.0f - this.background.i());
		this.stage.a(this.background);
		this.doorTexture = new p(
				Gdx.files.internal(String
						.valueOf(this.basePath) + "porta.jpg"));
		this.doorFrames = y.a(this.doorTexture,
				this.doorTexture.b() / 2,
				this.doorTexture.c())[0];
		// doors[i] reads doorFrames[i], so the row taken from y.a must hold at least two entries.
		for (int i = 0; i < this.doors.length; ++i) {
			this.doors[i] = new com.badlogic.gdx.f.a.b.a(
					new h(
							this.doorFrames[i]));
			if (i == 0) {
				this.doors[i].a(119.0f, 327.0f);
				this.doors[i].b(0.0f, 0.0f);
			} else {
				this.doors[i].a(this.doors[i - 1].f()
						+ this.doors[i - 1].h(),
						this.doors[i - 1].g());
				this.doors[i].b(this.doors[1].h(), 0.0f);
			}
			this.stage.a(this.doors[i]);
		}
		// The extension is appended to the file handle's path string
		for (int i = 0; i < this.colorTextures.length; ++i) {
			this.colorTextures[i] = new p(Gdx.files.internal(String.valueOf(this.basePath) + this.colorNames[i]) + ".png");
		}
		// The loop leaves i equal to cells.length, so the branch after it runs on every build and
		// the arrow always exists.
		int i = 0;
		while (i < this.cells.length) {
			this.cellCounts[i] = 0;
			for (int j = 0; j < this.cells[i].length; ++j) {
				(this.cells[i][j] = new com.badlogic.gdx.f.a.b.a(this.colorTextures[this.cellColors[i]])).a(this.cellX[i],
						this.cellY[i] + j * 22);
				// Cells above index 0 start with a(false) and Touchable.disabled, which matches a
				// count of 0. ColorCellClickListener switches them with a(true) and
				// Touchable.enabled.
				if (j != 0) {
					this.cells[i][j].a(false);
					this.cells[i][j].a(Touchable.disabled);
				}
				Utils.setOriginCenter(this.cells[i][j]);
				this.stage.a(this.cells[i][j]);
				// Each cell has its own listener, but the listener acts on stack i whichever cell
				// of that stack is clicked.
				this.cells[i][j].a(new ColorCellClickListener(this, i, j));
			}
			++i;
		}
		if (i >= this.cells.length) {
			// The arrow is built here, but ColorFadeCallback hands it to the stage only after the
			// doors open.
			this.arrowTexture = new p(Gdx.files.internal("data/freccia.png"));
			(this.arrow = new com.badlogic.gdx.f.a.b.a(
					this.arrowTexture)).a(201.0f, 417.0f);
			Utils.setOriginCenter(this.arrow);
			this.stage.a(this.camera);
		}
	}

	public final void onShow() {
	}

	@Override
	public final void update(final float n) {
		// Every timeline in the puzzle runs through tweenManager, so none of them progress unless
		// this call is made.
		if (this.tweenManager != null) {
			this.tweenManager.update(n);
		}
	}

	/** Releases the last visit's build, which show2 makes again. */
	private void disposeAssets() {
		// On the first show2 batch is still null, so nothing is released.
		if (this.batch == null) {
			return;
		}
		this.backgroundTexture.dispose();
		this.doorTexture.dispose();
		this.arrowTexture.dispose();
		for (p texture : this.colorTextures) {
			texture.dispose();
		}
		this.batch.dispose();
		this.stage.dispose();
	}

	@Override
	public final void show2() {
		// Disposal has to come before the fields below are replaced, while they still point at the
		// previous build.
		this.disposeAssets();
		this.sceneId = 19;
		this.basePath = "data/scene" + this.sceneId + "a/";
		this.doors = new com.badlogic.gdx.f.a.b.a[2];
		// Makes a 6 by 6 array of nulls that buildScene fills.
		this.cells = (com.badlogic.gdx.f.a.b.a[][]) Array.newInstance(
				com.badlogic.gdx.f.a.b.a.class, 6, 6);
		// Only the x of each stack's base differs, ranging from -13 to 402; all the y values are
		// 190.
		this.cellX = new float[] { -13.0f, 57.0f, 126.0f, 260.0f, 334.0f,
				402.0f };
		this.cellY = new float[] { 190.0f, 190.0f, 190.0f, 190.0f, 190.0f,
				190.0f };
		this.requiredCounts = new int[] { 4, 1, 2, 4, 4, 5 };
		this.cellCounts = new int[6];
		this.colorTextures = new p[3];
		this.colorNames = new String[] { "rosso", "blu", "giallo" };
		this.cellColors = new int[] { 0, 1, 2, 2, 1, 0 };
		this.buildScene();
	}

	@Override
	public final void render() {
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		this.camera.a();
		this.batch.a(this.camera.f);
		// The delta passed to stage.a is capped at 0.03333334, so one long frame never advances it
		// by more than that.
		this.stage.a(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));
		this.batch.a();
		this.stage.a();
		this.batch.b();
		// Called after drawing on every frame, with this scene's id.
		GameSettings.exitToFloor(this.sceneId);
	}
}
