/*
 * Shows a room where the device's X tilt rolls a wheel left and right, and an indicator image
 * changes with the wheel's position. show2 fills the layout arrays (ten button positions, four
 * position thresholds and target numbers) and calls buildScene. buildScene frees earlier assets
 * and adds the background, a two-half door, a bar, the wheel, the indicator and ten corona
 * buttons, giving each button a TileRotateListener2 with its index. render then rolls the wheel
 * and chooses which indicator frame to show. Tween animations advance only through update.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;

public final class WheelRoomScene extends GuideScreen {

	public WheelRoomScene(final GuideGame c) {
		super(c);
	}

	Texture backgroundTexture;
	Image backgroundActor;
	Texture wheelTexture;
	Image wheelActor;
	Texture doorTexture;
	TextureRegion[] doorRegions;
	Image[] slotActors;
	com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch;
	OrthographicCamera camera;

	int sceneId;
	String assetDir;
	Image[] coronaButtons;
	Image arrowActor;
	Texture arrowTexture;
	Image indicatorActor;
	Texture indizioTexture;
	Image barActor;
	Texture barTexture;
	TextureRegion[] indizioRegions;
	TextureRegion[] coronaRegions;
	Texture coronaTexture;
	float lastWheelX;
	/**
	 * Positions of the ten corona buttons: indices 0-4 form the row at Y 563 and indices 5-9 the
	 * row at Y 351, with the same X values in each row.
	 */
	float[] slotX;
	float[] slotY;
	float wheelAngle;
	/**
	 * Holds one entry per corona button and is zeroed for each button in buildScene.
	 */
	int[] spinCounts;
	int[] targetNumbers;
	/**
	 * Descending X thresholds that render uses to pick the indicator frame.
	 */
	float[] stopThresholds;

	/**
	 * Frees the previous build's resources before buildScene recreates them; the null checks cover
	 * the first show.
	 */
	private void disposeResources() {
		Texture[] textures = { backgroundTexture, wheelTexture, doorTexture,
				barTexture, indizioTexture, coronaTexture, arrowTexture };
		for (Texture t : textures) {
			if (t != null)
				t.dispose();
		}
		if (spriteBatch != null)
			spriteBatch.dispose();
		if (stage != null)
			stage.dispose();
	}

	/**
	 * Needs sceneId, assetDir, slotActors, coronaButtons, slotX, slotY and spinCounts to be set by
	 * show2 first.
	 */
	private void buildScene() {
		disposeResources();
		createTweenManager();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 480, 800);
		stage = new com.badlogic.gdx.f.a.j(480, 800, true);
		Gdx.input.setInputProcessor(stage);
		spriteBatch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
		SlotManager.getInstance().init(stage, this, this.sceneId);
		addNavButtons(this.sceneId);
		backgroundTexture = new Texture(Gdx.files.internal((new StringBuilder(
				assetDir)).append("bg.jpg").toString()));
		backgroundActor = new Image(backgroundTexture);
		backgroundActor.setPosition(0, 800 - backgroundActor.getHeight());
		stage.a(backgroundActor);

		doorTexture = new Texture(Gdx.files.internal((new StringBuilder(
				assetDir)).append("porta.jpg").toString()));
		// The door image is split into two halves and laid out as in CarpetRoomScene: the left
		// half at (119, 327) with its origin at its lower-left corner, and the right half beside
		// it with its origin at its lower-right corner.
		doorRegions = TextureRegion.split(doorTexture,
				doorTexture.getWidth() / 2, doorTexture.getHeight())[0];
		for (int i = 0; i < slotActors.length; i++) {
			slotActors[i] = new Image(new TextureRegionDrawable(
					doorRegions[i]));
			if (i == 0) {
				slotActors[i].setPosition(119f, 327f);
				slotActors[i].setOrigin(0f, 0f);
			} else {
				slotActors[i].setPosition(slotActors[i - 1].getX()
						+ slotActors[i - 1].getWidth(),
						slotActors[i - 1].getY());
				slotActors[i].setOrigin(
						slotActors[1].getWidth(), 0f);
			}
			stage.a(slotActors[i]);
		}

		barTexture = new Texture(Gdx.files.internal((new StringBuilder(
				assetDir)).append("barra.png").toString()));
		barActor = new Image(barTexture);
		barActor.setPosition(6f, 485f);
		Utils.setOriginCenter(barActor);
		stage.a(barActor);

		wheelTexture = new Texture(Gdx.files.internal((new StringBuilder(
				assetDir)).append("ruota.png").toString()));
		wheelActor = new Image(wheelTexture);
		wheelActor.setPosition(193f, 443f);
		Utils.setOriginCenter(wheelActor);
		stage.a(wheelActor);

		indizioTexture = new Texture(Gdx.files.internal((new StringBuilder(
				assetDir)).append("indizio.png").toString()));
		// Six indicator frames sit side by side; frame 0 shows only until the first render, which
		// always picks one of frames 1 to 5.
		indizioRegions = TextureRegion.split(indizioTexture,
				indizioTexture.getWidth() / 6, indizioTexture.getHeight())[0];
		indicatorActor = new Image(new TextureRegionDrawable(
				indizioRegions[0]));
		indicatorActor.setPosition(74f, 179f);
		Utils.setOriginCenter(indicatorActor);
		stage.a(indicatorActor);

		coronaTexture = new Texture(Gdx.files.internal((new StringBuilder(
				assetDir)).append("corona.png").toString()));
		// Eight corona frames; every button starts on frame 0.
		coronaRegions = TextureRegion.split(coronaTexture,
				coronaTexture.getWidth() / 8, coronaTexture.getHeight())[0];
		int i = 0;
		// Builds one button per index and, once i reaches the array length, creates the arrow and
		// returns, so the arrow setup always follows all of the buttons.
		do {
			if (i >= coronaButtons.length) {
				arrowTexture = new Texture(Gdx.files.internal(
						"data/freccia.png"));
				arrowActor = new Image(arrowTexture);
				arrowActor.setPosition(201f, 417f);
				Utils.setOriginCenter(arrowActor);
				stage.a(camera);
				return;
			}
			spinCounts[i] = 0;
			coronaButtons[i] = new Image(new TextureRegionDrawable(
					coronaRegions[0]));
			// Buttons 5 to 9, the lower row, are turned 180 degrees.
			if (i > 4) {
				coronaButtons[i].setRotation(180F);
			}
			coronaButtons[i].setPosition(slotX[i], slotY[i]);
			Utils.setOriginCenter(coronaButtons[i]);
			stage.a(coronaButtons[i]);
			// Each listener receives this scene and its button's index i.
			coronaButtons[i].addListener(new TileRotateListener2(this, i));
			i++;
		} while (true);
	}

	public void onPause() {
	}

	@Override
	public void update(float f) {
		if (tweenManager != null)
			tweenManager.update(f);
	}

	@Override
	public void show2() {
		sceneId = 61;
		assetDir = (new StringBuilder("data/scene")).append(sceneId)
				.append("a/").toString();
		slotActors = new Image[2];
		coronaButtons = new Image[10];
		slotX = (new float[] { 16F, 94F, 197F, 299F, 378F,
				16F, 94F, 197F, 299F, 378F });
		slotY = (new float[] { 563F, 563F, 563F, 563F, 563F,
				351F, 351F, 351F, 351F, 351F });
		wheelAngle = 0.0F;
		lastWheelX = 193.0f;

		spinCounts = new int[10];
		targetNumbers = new int[] { 5, 3, 7, 4, 1, 1, 6, 5, 3, 2 };
		// The thresholds run from right to left; render maps X to an indicator frame with them.
		stopThresholds = new float[] { 334F, 241F, 141F, 47F };
		buildScene();
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		stage.a(Math.min(Gdx.graphics.getDeltaTime(),
				0.03333334F));
		spriteBatch.begin();
		stage.a();
		spriteBatch.end();
		// Unlike CarpetRoomScene's ball, the wheel rolls on every frame. Example: a tilt of -12
		// moves it 3 units right, so wheelAngle drops by 3 and the rotation by 6 degrees. X stays
		// within [-40, 413].
		float tiltDelta = Utils.getAccelerometerX();
		float newWheelX = wheelActor.getX() - tiltDelta / 4F;
		if (newWheelX > 413F)
			newWheelX = 413F;
		if (newWheelX < -40F)
			newWheelX = -40F;
		float dx = newWheelX - lastWheelX;
		wheelAngle -= dx;
		wheelActor.setRotation(wheelAngle * 2);
		lastWheelX = newWheelX;
		wheelActor.setPosition(newWheelX, wheelActor.getY());
		// The first threshold exceeded, checked from the right, wins. Example: X = 200 is not
		// above 334 or 241 but is above 141, so frame 3 shows; an X of 47 or less gives frame 5.
		if (newWheelX > stopThresholds[0]) {
			// Зона 0
			indicatorActor.setDrawable(new TextureRegionDrawable(
					indizioRegions[1]));
		} else if (newWheelX > stopThresholds[1]) {
			// Зона 1
			indicatorActor.setDrawable(new TextureRegionDrawable(
					indizioRegions[2]));
		} else if (newWheelX > stopThresholds[2]) {
			// Зона 2
			indicatorActor.setDrawable(new TextureRegionDrawable(
					indizioRegions[3]));
		} else if (newWheelX > stopThresholds[3]) {
			// Зона 3
			indicatorActor.setDrawable(new TextureRegionDrawable(
					indizioRegions[4]));
		} else {
			// Зона 4 (последняя)
			indicatorActor.setDrawable(new TextureRegionDrawable(
					indizioRegions[5]));
		}

		GameSettings.exitToFloor(sceneId);
	}
}
