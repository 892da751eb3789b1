/*
 * Sets up and draws the level 22 switch puzzle. show2 fills the layout arrays, then build loads
 * the background, a two-piece door and eight switches, each wired to its own
 * Level22SwitchListener. The listeners read and write the screen's package-visible arrays
 * (switchStates, targetStates, switches, offOnRegions) and chain tweens on the shared
 * tweenManager, which update advances each frame. show2 must run before build because build sizes
 * its loops from those arrays.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.c.h;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class Level22Screen extends GuideScreen {
	public Level22Screen(final GuideGame game) {
		super(game);
	}

	Image background, arrow;
	Texture backgroundTexture, arrowTexture, offOnTexture, portaTexture;
	TextureRegion[] offOnRegions, portaRegions;
	j camera;
	s batch;
	int levelNumber;
	String assetPrefix;
	Image[] switches, portaPieces;
	boolean[] switchStates, targetStates;
	float[] switchX, switchY;

	/**
	 * Returns early while batch is null, which holds before the first build, so the dispose call
	 * at the start of build does not touch textures that were never loaded.
	 */
	public final void dispose() {
		if (batch == null) {
			return;
		}
		backgroundTexture.dispose();
		portaTexture.dispose();
		offOnTexture.dispose();
		arrowTexture.dispose();
		batch.dispose();
		stage.dispose();
	}

	private void build() {
		dispose();
		createTweenManager();
		camera = new j();
		camera.b();

		stage = new com.badlogic.gdx.f.a.j(480, 800, true);

		Gdx.input.setInputProcessor(stage);

		batch = new s();

		SlotManager.getInstance().init(stage, this, levelNumber);
		addNavButtons(levelNumber);

		backgroundTexture = new Texture(Gdx.files.internal(assetPrefix + "bg.jpg"));
		background = new Image(backgroundTexture);
		// Puts the image's top edge at y = 800; a 1000-pixel-tall image sits at y = -200.
		background.setPosition(0, 800 - background.getHeight());
		stage.a(background);

		portaTexture = new Texture(Gdx.files.internal(assetPrefix + "porta.jpg"));
		// Splits the door image into two equal halves side by side; with an odd width such as 301,
		// each half is 150 pixels wide.
		TextureRegion[][] portaTempRegions = TextureRegion.split(portaTexture, portaTexture.getWidth() / 2, portaTexture.getHeight());
		portaRegions = portaTempRegions[0];

		for (int i = 0; i < portaPieces.length; i++) {
			portaPieces[i] = new Image(new h(portaRegions[i]));
			if (i == 0) {
				portaPieces[i].setPosition(119, 327);
				portaPieces[i].setOrigin(0, 0);
			} else {
				// The right half starts where the left one ends, e.g. x = 119 + 150 = 269 for a
				// 150-pixel half, at the same height.
				portaPieces[i].setPosition(portaPieces[i - 1].getX() + portaPieces[i - 1].getWidth(), portaPieces[i - 1].getY());
				portaPieces[i].setOrigin(portaPieces[1].getWidth(), 0);
			}

			stage.a(portaPieces[i]);
		}

		offOnTexture = new Texture(Gdx.files.internal(assetPrefix + "offOn.png"));
		TextureRegion[][] offOnTmp = TextureRegion.split(offOnTexture, offOnTexture.getWidth() / 2, offOnTexture.getHeight());
		offOnRegions = offOnTmp[0];

		for (int i = 0; i < switches.length; i++) {
			// Every switch starts off and shows region 0; the listener swaps in region 1 when a
			// switch is turned on.
			switchStates[i] = false;
			switches[i] = new Image(new h(offOnRegions[0]));
			switches[i].setPosition(switchX[i], switchY[i]);
			switches[i].addListener(new Level22SwitchListener(this, i));
			stage.a(switches[i]);
		}

		// the arrow is added to the stage only once the door has opened
		arrowTexture = new Texture(Gdx.files.internal("data/freccia.png"));
		arrow = new Image(arrowTexture);
		arrow.setPosition(201, 417);
		Utils.setOriginCenter(arrow);
		stage.a(camera);
	}

	@Override
	public final void update(final float prog) {
		if (tweenManager != null) {
			tweenManager.update(prog);
		}
	}

	/**
	 * Fills every array that build iterates over, then builds the scene.
	 */
	@Override
	public final void show2() {
		levelNumber = 22;
		assetPrefix = "data/scene" + levelNumber + "a/";
		portaPieces = new Image[2];
		switches = new Image[8];
		switchX = new float[] { 133, 260, 133, 260, 133, 260, 133, 260 };
		switchY = new float[] { 602, 602, 515, 515, 431, 431, 366, 366 };
		switchStates = new boolean[8];
		// The puzzle is solved when switches 1, 2, 3, 5 and 7 are on and 0, 4 and 6 are off; index
		// i sits at switchX[i], switchY[i], giving four rows of two.
		targetStates = new boolean[] { false, true, true, true, false, true, false, true };

		build();
	}

	@Override
	public final void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.a();
		batch.a(camera.f);

		// Frame time is capped at 0.03333334 s, so a 0.1-second hitch is passed on as about a
		// thirtieth of a second.
		stage.a(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));

		batch.a();
		stage.a();
		batch.b();

		GameSettings.exitToFloor(levelNumber);

	}
}
