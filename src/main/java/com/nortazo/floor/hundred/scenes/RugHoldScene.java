/*
 * Builds and runs scene 17, where dirt is scrubbed and a timed light opens the doors. show2 resets
 * the counters and calls buildScene, which stacks the background, two curtains, rug, hand, dirt
 * and light on the stage and routes input through the stage and then a SwipeDetector. scrubDirt
 * lowers remainingHits while slot 0 is in state 2, fading the dirt until the tenth hit. Once
 * startTime is nonzero, render brightens the light over durationSeconds and then opens the
 * curtains, after which ArrowRevealCallback3 shows the arrow.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SwipeDetector;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;

public final class RugHoldScene extends GuideScreen {
	/**
	 * Seconds the light takes to brighten before the curtains open; 5 after show2.
	 */
	int durationSeconds;
	Texture dirtTexture;
	Texture rugTexture;
	com.badlogic.gdx.f.a.b.a arrowActor;
	Texture arrowTexture;
	Texture backgroundTexture;
	com.badlogic.gdx.graphics.g2d.s batch;
	com.badlogic.gdx.graphics.j camera;
	com.badlogic.gdx.f.a.b.a dirtActor;
	com.badlogic.gdx.f.a.b.a handActor;
	Texture handTexture;
	/**
	 * Set when the light timing completes, so render starts the curtain timeline only once.
	 */
	boolean finished;
	com.badlogic.gdx.f.a.b.a lightActor;
	Texture lightTexture;
	String assetPrefix;
	com.badlogic.gdx.f.a.b.a background;
	int sceneNumber;

	/**
	 * Scrubs left before the dirt is finished; starts at 10 in show2.
	 */
	int remainingHits;

	com.badlogic.gdx.f.a.b.a[] curtains;

	Texture portaTexture;

	TextureRegion[] portaFrames;

	com.badlogic.gdx.f.a.b.a rugActor;
	/**
	 * nanoTime at which the light timing started; 0L, its value after show2, makes render skip the
	 * timing block.
	 */
	long startTime;

	public RugHoldScene(GuideGame guideGame) {
		super(guideGame);
	}

	// wipes the dirt once while the rug is selected, removing it after the last hit
	static void scrubDirt(RugHoldScene scene) {
		// Nothing happens unless slot 0 reports state 2.
		if (SlotManager.getInstance().getSlotState(0) == 2) {
			SoundManager.getInstance().playScrub();
			scene.remainingHits--;
			if (scene.remainingHits == 0) {
				scene.dirtActor.a();
			} else {
				// The fourth value drops by 0.1 per hit: after the first of 10 hits it is 0.9,
				// after the ninth 0.1.
				scene.dirtActor.a(1.0f, 1.0f, 1.0f, 0.1f * scene.remainingHits);
			}
		}
	}

	/**
	 * Must follow show2, which allocates curtains and sets the assetPrefix and sceneNumber used
	 * here.
	 */
	private void buildScene() {

		createTweenManager();

		camera = new com.badlogic.gdx.graphics.j();
		camera.b();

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

		// doors
		portaTexture = new Texture(Gdx.files.internal(assetPrefix + "porta.jpg"));
		portaFrames = TextureRegion.split(portaTexture, portaTexture.getWidth() / 2,
				portaTexture.getHeight())[0];

		for (int i = 0; i < curtains.length; i++) {
			curtains[i] = new com.badlogic.gdx.f.a.b.a(
					new com.badlogic.gdx.f.a.c.h(portaFrames[i]));
			if (i == 0) {

				curtains[i].a(119, 327);
				curtains[i].b(0, 0);
			} else {

				curtains[i].a(curtains[i - 1].f() + curtains[i - 1].h(),
						curtains[i - 1].g());

				curtains[i].b(curtains[1].h(), 0);

			}
			stage.a(curtains[i]);
		}

		// rug
		rugTexture = new Texture(Gdx.files.internal(assetPrefix + "tappeto.png"));
		rugActor = new com.badlogic.gdx.f.a.b.a(rugTexture);
		rugActor.a(146, 238);
		Utils.setOriginCenter(rugActor);
		stage.a(rugActor);

		rugActor.a(new RugClickListener(this));

		handTexture = new Texture(Gdx.files.internal(assetPrefix + "mano.png"));
		handActor = new com.badlogic.gdx.f.a.b.a(handTexture);
		handActor.a(406, 459);
		Utils.setOriginCenter(handActor);

		// The hand carries a ButtonPressListener built with this scene.
		handActor.a(new ButtonPressListener(this));
		stage.a(handActor);

		dirtTexture = new Texture(Gdx.files.internal(assetPrefix + "sporco.png"));
		dirtActor = new com.badlogic.gdx.f.a.b.a(dirtTexture);
		dirtActor.a(368, 415);
		Utils.setOriginCenter(dirtActor);
		stage.a(dirtActor);

		lightTexture = new Texture(Gdx.files.internal(assetPrefix + "luce1.png"));

		lightActor = new com.badlogic.gdx.f.a.b.a(lightTexture);
		lightActor.a(224, 680);
		Utils.setOriginCenter(lightActor);
		stage.a(lightActor);
		// Keeps the light's r, g and b and sets the fourth value to 0.2, the base that render adds
		// the elapsed fraction to.
		lightActor.a(lightActor.getColor().r, lightActor.getColor().g,
				lightActor.getColor().b, 0.2f);

		arrowTexture = new Texture(Gdx.files.internal("data/freccia.png"));

		// The arrow is made here but added to the stage only by ArrowRevealCallback3.
		arrowActor = new com.badlogic.gdx.f.a.b.a(arrowTexture);
		arrowActor.a(201, 417);
		Utils.setOriginCenter(arrowActor);

		stage.a(camera);
		// Wraps the processor current at this point, so the stage set above stays in the chain
		// next to the SwipeDetector.
		InputProcessor cachedInputProcessor = Gdx.input.getInputProcessor();
		InputMultiplexer inputProcessor = new InputMultiplexer(
				cachedInputProcessor);
		// The SwipeDetector reports through a ForwardingActionListener for this scene and comes
		// after the stage in the multiplexer's order.
		inputProcessor.addProcessor(new SwipeDetector(new ForwardingActionListener(this)));
		Gdx.input.setInputProcessor(inputProcessor);
	}

	public void hide() {
		// On the first show nothing has been built yet, so a null batch ends the method.
		if (batch == null) {
			return;
		}
		backgroundTexture.dispose();
		portaTexture.dispose();
		rugTexture.dispose();
		handTexture.dispose();
		dirtTexture.dispose();
		lightTexture.dispose();
		arrowTexture.dispose();
		batch.dispose();
		stage.dispose();
	}

	@Override
	public void update(float delta) {
		if (tweenManager != null) {
			tweenManager.update(delta);
		}
	}

	@Override
	public void show2() {
		// Releases the last visit's build, which this show makes again.
		hide();
		// Each show resets scene 17's state: remainingHits 10, startTime 0, finished false and a 5
		// s duration.
		sceneNumber = 17;
		assetPrefix = "data/scene" + sceneNumber + "a/";

		curtains = new com.badlogic.gdx.f.a.b.a[2];
		remainingHits = 10;

		startTime = 0L;

		finished = false;
		durationSeconds = 5;
		buildScene();
	}

	@Override
	public void render() {
		// clear the screen with the given RGB color (black)
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.a();
		batch.a(camera.f);

		// update the actors
		stage.a(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));

		// and draw them!
		batch.a();
		stage.a();
		batch.b();
		GameSettings.exitToFloor(sceneNumber);

		// UPDATE UI
		if (startTime != 0L && !finished) {

			// Seconds since startTime, converted from nanoseconds.
			double elapsed = (System.nanoTime() - startTime) / 1000000000.0;
			// Share of the 0.8 alpha range passed so far: at 2.5 s of 5 it is 0.4, so the light's
			// alpha is 0.6.
			float duration = (float) (0.8 * (elapsed / (double) durationSeconds));
			// Once past durationSeconds, finished is set before the timeline starts, so later
			// frames skip this whole block.
			if (elapsed > durationSeconds) {
				finished = true;

				SoundManager.getInstance().playDoorOpen();

				((Timeline) Timeline.createSequence().beginParallel()
						.push(Tween.to(curtains[0], ActorAccessor.SCALE, 1.2f).target(0, 1.0f)
								.ease(Linear.INOUT))
						.push(Tween.to(curtains[1], ActorAccessor.SCALE, 1.2f).target(0, 1.0f)
								.ease(Linear.INOUT)).end()
						.setCallback(new ArrowRevealCallback3(this)))
						.start(tweenManager);

			} else {
				// The light's alpha climbs from 0.2 toward 1.0 as elapsed approaches
				// durationSeconds.
				lightActor.a(lightActor.getColor().r,
						lightActor.getColor().g, lightActor.getColor().b,
						0.2f + duration);
			}
		}
	}
}
