/*
 * Sets up and draws level 23. show2 clears the three puzzle flags, releases any earlier assets and
 * calls build, which loads the background, a two-piece door, cacciaActor and lifeActor wired to
 * slot listeners, the pulsante button and a hidden viteFinaleActor. The listeners and callbacks
 * read and write the package-visible flags and actors and queue tweens on the shared tweenManager,
 * which update advances each frame. The arrow is created in build but only revealed by
 * Level23FadeInCallback.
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
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class Level23Screen extends GuideScreen {
	/**
	 * Puzzle progress flags, reset in show2: firstLeverOn after the first pulsante stage,
	 * finalSequenceStarted once the spin begins, pathOpen once it has ended.
	 */
	boolean firstLeverOn, pathOpen, finalSequenceStarted;
	public Level23Screen(final GuideGame game) {
		super(game);
	}

	Image background, cacciaActor, arrow, lifeActor, pulsanteActor, viteFinaleActor;
	Texture backgroundTexture, cacciaTexture, arrowTexture, portaTexture, lifeTexture;
	Texture pulsanteTexture, viteFinaleTexture;
	TextureRegion[] portaRegions, pulsanteRegions;
	j camera;
	s batch;
	int levelNumber;

	String assetPrefix;
	Image[] portaPieces;

	public final void dispose() {
		disposeAssets();
	}

	/**
	 * Each texture is disposed only if loaded and is then set to null, so a repeated call, or one
	 * before any build, skips it.
	 */
	private void disposeAssets() {
		Texture[] textures = { backgroundTexture, cacciaTexture, arrowTexture, portaTexture, lifeTexture,
				pulsanteTexture, viteFinaleTexture };
		for (Texture texture : textures) {
			if (texture != null) {
				texture.dispose();
			}
		}
		backgroundTexture = cacciaTexture = arrowTexture = portaTexture = lifeTexture = null;
		pulsanteTexture = viteFinaleTexture = null;
		// batch marks whether build has run; setting it to null keeps a later call from disposing
		// batch and stage a second time.
		if (batch != null) {
			batch.dispose();
			stage.dispose();
			batch = null;
		}
	}

	private void build() {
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
		// Aligns the image's top edge with y = 800; a 1000-pixel-tall background ends up at y =
		// -200.
		background.setPosition(0, 800 - background.getHeight());
		stage.a(background);

		portaTexture = new Texture(Gdx.files.internal(assetPrefix + "porta.jpg"));
		// Halves the door image; row 0 of the split holds the left and right pieces, e.g. 150
		// pixels each for a 301-pixel-wide image.
		TextureRegion[][] portaTempRegions = TextureRegion.split(portaTexture, portaTexture.getWidth() / 2, portaTexture.getHeight());
		portaRegions = portaTempRegions[0];

		for (int i = 0; i < portaPieces.length; i++) {
			portaPieces[i] = new Image(new h(portaRegions[i]));
			if (i == 0) {
				portaPieces[i].setPosition(119, 327);
				portaPieces[i].setOrigin(0, 0);
			} else {
				// The right piece starts at the left piece's right edge, e.g. 119 + 150 = 269, and
				// its origin on its own right edge makes it shrink toward that edge.
				portaPieces[i].setPosition(portaPieces[i - 1].getX() + portaPieces[i - 1].getWidth(), portaPieces[i - 1].getY());
				portaPieces[i].setOrigin(portaPieces[1].getWidth(), 0);
			}

			stage.a(portaPieces[i]);
		}

		cacciaTexture = new Texture(Gdx.files.internal(assetPrefix + "caccia.png"));
		cacciaActor = new Image(cacciaTexture);
		cacciaActor.setPosition(35, 198);
		Utils.setOriginCenter(cacciaActor);
		stage.a(cacciaActor);

		// This listener drives slot 1; lifeActor's listener below drives slot 0.
		cacciaActor.addListener(new Level23ArrowListener(this));
		
		lifeTexture = new Texture(Gdx.files.internal(assetPrefix + "vite.png"));
		lifeActor = new Image(lifeTexture);
		lifeActor.setPosition(217, 194);
		Utils.setOriginCenter(lifeActor);
		stage.a(lifeActor);

		lifeActor.addListener(new Level23LifeListener(this));

		
		pulsanteTexture = new Texture(Gdx.files.internal(assetPrefix + "pulsante.png"));
		TextureRegion[][] pulsanteRegionsTemp = TextureRegion.split(pulsanteTexture, pulsanteTexture.getWidth() / 2, pulsanteTexture.getHeight());
		pulsanteRegions = pulsanteRegionsTemp[0];
		pulsanteActor = new Image(new h(pulsanteRegions[0]));
		pulsanteActor.setPosition(406, 466);
		Utils.setOriginCenter(pulsanteActor);
		stage.a(pulsanteActor);
		
		pulsanteActor.addListener(new Level23PulsanteListener(this));
		
		viteFinaleTexture = new Texture(Gdx.files.internal(assetPrefix + "viteFinale.png"));
		viteFinaleActor = new Image(viteFinaleTexture);
		viteFinaleActor.setPosition(425, 552);
		Utils.setOriginCenter(viteFinaleActor);
		stage.a(viteFinaleActor);
		// Hidden until the first pulsante stage shows it, and left untouchable so it never takes
		// clicks itself.
		viteFinaleActor.setVisible(false);
		viteFinaleActor.setTouchable(Touchable.disabled);
		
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

	@Override
	public final void show2() {
		levelNumber = 23;
		assetPrefix = "data/scene" + levelNumber + "a/";
		portaPieces = new Image[2];
		firstLeverOn = false;
		finalSequenceStarted = false;
		pathOpen = false;
		// build does not release earlier assets itself, so disposeAssets must run first when the
		// screen is shown again.
		disposeAssets();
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
