/*
 * Builds and runs a combination lock scene. Three wheels rotate and flash forever, and three
 * buttons each advance a counter in wheelCounts that WheelClickListener checks against
 * wheelTargets. show2 first releases any earlier build through hide, then fills the layout arrays
 * and calls buildScene, which loads textures under basePath, creates the actors and registers a
 * new stage for input. update advances the shared tweenManager, which the listeners and callbacks
 * also start their tweens on, and render draws the stage each frame. On success, control chains
 * from WheelClickListener through DoorOpenCallback4 and PanelFadeCallback2 to open the door and
 * show the closing panel.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class LockScreen extends GuideScreen {
	com.badlogic.gdx.graphics.p ruotaTexture;
	com.badlogic.gdx.f.a.b.a tubeImage;
	com.badlogic.gdx.graphics.p tubeTexture;
	/**
	 * wheelX and wheelY hold the wheel positions by wheel index; show2 fills them before
	 * buildScene reads them.
	 */
	float[] wheelX;
	float[] wheelY;
	int sceneId;
	String basePath;
	com.badlogic.gdx.f.a.b.a backgroundImage;
	com.badlogic.gdx.graphics.p backgroundTexture;
	com.badlogic.gdx.graphics.g2d.s spriteBatch;
	com.badlogic.gdx.graphics.j camera;
	/**
	 * Seconds per full turn of each wheel; showFloorDialog derives the flash timing from it.
	 */
	float[] wheelDurations;
	com.badlogic.gdx.f.a.b.a moreComingImage;
	com.badlogic.gdx.graphics.p moreComingTexture;
	/**
	 * The press count each button must reach, modulo 10, for the lock to open. It is also the
	 * number of flashes per turn of the matching wheel.
	 */
	int[] wheelTargets;
	/**
	 * The two door halves, which DoorOpenCallback4 scales away.
	 */
	com.badlogic.gdx.f.a.b.a[] doorImages;
	com.badlogic.gdx.graphics.p doorTexture;
	com.badlogic.gdx.graphics.g2d.y[] doorRegions;
	/**
	 * Button positions by index; index i of buttons, wheels, counters and targets all belong
	 * together.
	 */
	int[] buttonX;
	int[] buttonY;
	/**
	 * Either +1 or -1 per wheel; it multiplies 360, so wheel 1 turns the other way.
	 */
	int[] wheelDirections;
	/**
	 * Presses per button in this build. The count is never wrapped, so only its value modulo 10
	 * matters.
	 */
	int[] wheelCounts;
	com.badlogic.gdx.f.a.b.a[] wheelImages;
	com.badlogic.gdx.graphics.p spokeTexture;
	com.badlogic.gdx.graphics.g2d.y[] spokeRegions;
	com.badlogic.gdx.f.a.b.a[] buttonImages;
	
	public LockScreen(GuideGame game) {
		super(game);
	}
	
	/**
	 * Starts an endless timeline for one wheel: a full turn lasting wheelDurations[wheel] seconds
	 * runs in parallel with a flash sequence that sets the colour, then alternates it
	 * wheelTargets[wheel] times. Each flash half lasts duration / (target * 2), so the flashes
	 * fill exactly one turn. For wheel 0 that is 7 s and 8 flashes, giving 7 / 16 = 0.4375 s per
	 * half, and 16 halves make 7 s. With a target of 0 the loop adds nothing and the division
	 * never runs.
	 */
	private void showFloorDialog(int wheel) {
		Timeline timeline = Timeline.createSequence()
			.beginParallel()
				.push(Tween.to(wheelImages[wheel], ActorAccessor.ROTATION, wheelDurations[wheel])
					.target(wheelDirections[wheel] * 360)
					.ease(Linear.INOUT))
				.beginSequence()
					.push(Tween.set(wheelImages[wheel], ActorAccessor.COLOR)
						.target(255, 0, 0)
						.ease(Linear.INOUT));
		// The wheel flashes as many times per turn as its target count
		for (int i = 0; i < wheelTargets[wheel]; i++) {
			timeline.push(Tween.to(wheelImages[wheel], ActorAccessor.COLOR, wheelDurations[wheel] / (wheelTargets[wheel] * 2))
						.target(255, 255, 0)
						.ease(Linear.INOUT))
					.push(Tween.to(wheelImages[wheel], ActorAccessor.COLOR, wheelDurations[wheel] / (wheelTargets[wheel] * 2))
						.target(255, 0, 0)
						.ease(Linear.INOUT));
		}
		// The first end closes the flash sequence and the second closes the parallel block;
		// repeat(-1, 0) loops the whole pair with no pause.
		timeline.end()
			.end()
			.repeat(-1, 0)
			.start(tweenManager);
	}
	
	private void buildScene() {
		// The tween manager must exist before the wheel loop below, because showFloorDialog starts
		// its timelines on it.
		createTweenManager();
		camera = new com.badlogic.gdx.graphics.j();
        camera.b();
        stage = new com.badlogic.gdx.f.a.j(480, 800, true);
        com.badlogic.gdx.h.d.setInputProcessor(stage);
        spriteBatch = new com.badlogic.gdx.graphics.g2d.s();
        
        SlotManager.getInstance().init(stage, this, sceneId);
        addNavButtons(sceneId);
        
        /// Background
		backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(basePath + "bg.jpg"));
		backgroundImage = new com.badlogic.gdx.f.a.b.a(backgroundTexture);
		backgroundImage.a(0, 800 - backgroundImage.i());
		stage.a(backgroundImage);
		
		// Door halves
		doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(basePath + "porta.jpg"));
		doorRegions = com.badlogic.gdx.graphics.g2d.y.a(doorTexture, doorTexture.b()/2, doorTexture.c())[0];
		for (int i = 0; i < doorImages.length; i++) {
			doorImages[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(doorRegions[i]));
			if (i == 0) {
				doorImages[i].a(119, 327);
				doorImages[i].b(0, 0);
			}
			else {
				// The second half is placed from the first half's values, so moving the first half
				// moves both.
				doorImages[i].a(doorImages[i-1].f() + doorImages[i-1].h(), doorImages[i-1].g());
				doorImages[i].b(doorImages[1].h(), 0);
			}
			stage.a(doorImages[i]);
		}
		
		// Tubes
		tubeTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(basePath + "tubi.png"));
		tubeImage = new com.badlogic.gdx.f.a.b.a(tubeTexture);
		tubeImage.a(53, 243);
		Utils.setOriginCenter(tubeImage);
		stage.a(tubeImage);
		tubeImage.a(com.badlogic.gdx.f.a.l.disabled);
		
		// The rotating wheels
		spokeTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(basePath + "r0.png"));
		spokeRegions = com.badlogic.gdx.graphics.g2d.y.a(spokeTexture, spokeTexture.b()/2, spokeTexture.c())[0];
		for (int i = 0; i < wheelImages.length; i++) {
			// Wheel 1 uses region 0 of the spoke texture and the other wheels use region 1; wheel
			// 1 is also the one that turns the other way.
			if (i == 1) {
				wheelImages[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(spokeRegions[0]));
			} else {
				wheelImages[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(spokeRegions[1]));
			}
			wheelImages[i].a(wheelX[i], wheelY[i]);
			Utils.setOriginCenter(wheelImages[i]);
			stage.a(wheelImages[i]);
			showFloorDialog(i);
		}
		
		// The wheel buttons
		ruotaTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(basePath + "ruota.png"));
		int i;
		for (i = 0; i < buttonImages.length; i++) {
			// Counters restart at zero on every build, so a repeat visit starts the lock from
			// scratch.
			wheelCounts[i] = 0;
			buttonImages[i] = new com.badlogic.gdx.f.a.b.a(ruotaTexture);
			buttonImages[i].a(buttonX[i], buttonY[i]);
			Utils.setOriginCenter(buttonImages[i]);
			stage.a(buttonImages[i]);
			// Each listener keeps its index i, which picks its counter, target, button and wheel.
			buttonImages[i].a(new WheelClickListener(this, i));
		}
		if (i >= buttonImages.length) {
			// The panel image is only created here; PanelFadeCallback2 adds it to the stage after
			// the door opens.
			moreComingTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/moreComing.png"));
			moreComingImage = new com.badlogic.gdx.f.a.b.a(moreComingTexture);
			moreComingImage.a(7,  427);
			Utils.setOriginCenter(moreComingImage);
			stage.a(camera);
		}
	}
	
	public final void hide() {
		// spriteBatch is null until buildScene has run, so the first show2 call returns here with
		// nothing to release.
		if (spriteBatch == null) {
			return;
		}
		backgroundTexture.dispose();
		doorTexture.dispose();
		tubeTexture.dispose();
		spokeTexture.dispose();
		ruotaTexture.dispose();
		moreComingTexture.dispose();
		spriteBatch.dispose();
		stage.dispose();
	}

	@Override
	public final void update(float delta) {
		// Every tween on this screen, including those the listeners and callbacks start, advances
		// only through this call. The call is skipped while no manager exists.
		if (tweenManager != null) {
			tweenManager.update(delta);
		}
	}
	
	@Override
	public final void show2() {
		// Releases the last visit's build, which this show makes again.
		hide();
		sceneId = 65;
		// The path becomes data/scene65a/, which every texture here except the panel image loads
		// from.
		basePath = "data/scene" + sceneId + "a/";
		// These arrays set the sizes buildScene loops over: two door halves, and three each of
		// wheels, buttons and counters.
		doorImages = new com.badlogic.gdx.f.a.b.a[2];
		wheelX = new float[] {163, 349, 180};
		wheelY = new float[] {685, 625, 435};
		wheelDurations = new float[] {7.0f, 5.0f, 9.0f};
		wheelTargets = new int[] {8, 3, 7};
		wheelDirections = new int[] {1, -1, 1};
		wheelImages = new com.badlogic.gdx.f.a.b.a[3];
		buttonImages = new com.badlogic.gdx.f.a.b.a[3];
		wheelCounts = new int[3];
		buttonX = new int[] {60, 363, 189};
		buttonY = new int[] {199, 214, 219};
    	buildScene();
	}
	
	@Override
	public final void render() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.a();

        spriteBatch.a(camera.f);

        // The step is capped at 0.03333334 s, so a 0.1 s frame passes only about 0.033 s.
        stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334f));

        spriteBatch.a();
        stage.a();
        spriteBatch.b();
        
        GameSettings.exitToFloor(sceneId);
	}
}
