/*
 * Runs a puzzle screen in which shaking the device or holding SPACE swaps travelWindowActor for
 * lightWindowActor. After that, dragging the mirror to its spot shows lightMirrorActor and
 * cellaOkActor and enables a nine-button keypad whose right sequence opens the door. show2
 * disposes the previous build, resets the puzzle state and calls buildScene to load textures and
 * place actors on a 480x800 stage. render samples the accelerometer, draws the stage and polls the
 * keyboard, and the listener and callback classes work through the package-private fields.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class MirrorDoorScene extends GuideScreen {

	int[] slotX;

	int[] slotY;
	String basePath;
	int sceneNumber;
	OrthographicCamera camera;
	SpriteBatch batch;
	Image background;
	Texture backgroundTexture;

	Texture doorTexture;
	TextureRegion[] doorRegions;
	Image[] doorFrames;

	Texture cellaOkTexture;
	Image cellaOkActor;

	Texture lightMirrorTexture;
	Image lightMirrorActor;

	BitmapFont font;

	Texture mirrorTexture;
	Texture lightWindowTexture;
	Image lightWindowActor;

	Image mirrorActor;
	Texture travelWindowTexture;
	Image travelWindowActor;
	Texture arrowTexture;
	Image fadeActor;
	/**
	 * Set by MirrorDragListener once the mirror reaches its spot; code taps are ignored until
	 * then.
	 */
	boolean mirrorPlaced;
	/**
	 * Count of code entries matched so far; reaching code.length opens the door.
	 */
	int codeIndex;
	Label[] codeButtons;
	int[] code;

	public MirrorDoorScene(GuideGame game) {
		super(game);
	}

	private void buildScene() {
		createTweenManager();
		this.camera = new OrthographicCamera();
		this.camera.setToOrtho(false, 480, 800);
		this.stage = new com.badlogic.gdx.f.a.j(480, 800, true);
		Gdx.input.setInputProcessor(this.stage);
		this.batch = new SpriteBatch();

		SlotManager.getInstance().init(this.stage, this, this.sceneNumber);
		addNavButtons(this.sceneNumber);

		backgroundTexture = new Texture(Gdx.files.internal(basePath + "bg.jpg"));
		this.background = new Image(backgroundTexture);
		this.background.setPosition(0, 800 - this.background.getHeight());
		this.stage.addActor(this.background);

		doorTexture = new Texture(Gdx.files.internal(basePath + "porta.jpg"));
		doorRegions = TextureRegion.split(doorTexture, doorTexture.getWidth() / 2, doorTexture.getHeight())[0];

		for (int i = 0; i < doorFrames.length; i++) {
			doorFrames[i] = new Image(new TextureRegionDrawable(doorRegions[i]));
			if (i == 0) {
				doorFrames[i].setPosition(119, 800 - 473);
				doorFrames[i].setOrigin(0, 0);
			} else {
				doorFrames[i].setPosition(doorFrames[i - 1].getX() + doorFrames[i - 1].getWidth(), doorFrames[i - 1].getY());
				doorFrames[i].setOrigin(doorFrames[1].getWidth(), 0);
			}
			this.stage.addActor(doorFrames[i]);

		}

		mirrorTexture = new Texture(Gdx.files.internal(basePath + "specchio.png"));

		// mirrorTexture must be loaded first because the MirrorActor constructor reads it.
		mirrorActor = new MirrorActor(this);
		mirrorActor.setPosition(201, 192);
		Utils.setOriginCenter(mirrorActor);
		this.stage.addActor(mirrorActor);

		lightWindowTexture = new Texture(Gdx.files.internal(basePath + "luceFinestra.png"));
		lightWindowActor = new Image(lightWindowTexture);
		lightWindowActor.setPosition(1, 180);
		Utils.setOriginCenter(lightWindowActor);
		this.stage.addActor(lightWindowActor);
		lightWindowActor.setVisible(false);
		// The overlays are not touchable, so drags and taps reach the mirror and buttons beneath
		// them.
		lightWindowActor.setTouchable(Touchable.disabled);

		cellaOkTexture = new Texture(Gdx.files.internal(basePath + "cellaOK.png"));
		cellaOkActor = new Image(cellaOkTexture);
		cellaOkActor.setPosition(132, 586);
		Utils.setOriginCenter(cellaOkActor);
		cellaOkActor.setVisible(false);
		this.stage.addActor(cellaOkActor);

		lightMirrorTexture = new Texture(Gdx.files.internal(basePath + "luceSpecchio.png"));
		lightMirrorActor = new Image(lightMirrorTexture);
		lightMirrorActor.setPosition(0, 182);
		Utils.setOriginCenter(lightMirrorActor);
		this.stage.addActor(lightMirrorActor);
		lightMirrorActor.setVisible(false);
		lightMirrorActor.setTouchable(Touchable.disabled);

		travelWindowTexture = new Texture(Gdx.files.internal(basePath + "traviFinestra.png"));
		travelWindowActor = new Image(travelWindowTexture);
		travelWindowActor.setPosition(375, 577);
		Utils.setOriginCenter(travelWindowActor);
		this.stage.addActor(travelWindowActor);

		font = new BitmapFont(Gdx.files.internal("data/font/f50.fnt"), Gdx.files.internal("data/font/f50.png"), false);

		for (int i = 0; i < codeButtons.length; i++) {
			// The label text is the 1-based number, while the listener receives the 0-based index.
			codeButtons[i] = new Label("" + (i + 1), new LabelStyle(font, Color.BLACK));
			codeButtons[i].setPosition(slotX[i], slotY[i]);
			codeButtons[i].addListener(new MirrorCodeButtonListener(this, i));
			this.stage.addActor(codeButtons[i]);
			Utils.setOriginCenter(codeButtons[i]);
		}

		arrowTexture = new Texture(Gdx.files.internal("data/freccia.png"));

		// Added to the stage only by MirrorOpenCallback after the door opens.
		fadeActor = new Image(arrowTexture);
		fadeActor.setPosition(201, 417);
		Utils.setOriginCenter(fadeActor);

		this.stage.setCamera(this.camera);
	}

	public void dispose() {
		// Each resource is null-checked, so calling this before any build, as the first show2
		// does, skips the parts not yet created.
		if (this.stage != null) this.stage.dispose();
		if (batch != null) batch.dispose();
		if (font != null) font.dispose();
		if (backgroundTexture != null) backgroundTexture.dispose();
		if (doorTexture != null) doorTexture.dispose();
		if (mirrorTexture != null) mirrorTexture.dispose();
		if (lightWindowTexture != null) lightWindowTexture.dispose();
		if (cellaOkTexture != null) cellaOkTexture.dispose();
		if (lightMirrorTexture != null) lightMirrorTexture.dispose();
		if (travelWindowTexture != null) travelWindowTexture.dispose();
		if (arrowTexture != null) arrowTexture.dispose();
	}

	@Override
	public void update(float delta) {
		if (this.tweenManager != null) {
			this.tweenManager.update(delta);
		}
	}

	@Override
	public void show2() {
		// Releases the last visit's build, which this show makes again.
		dispose();
		this.sceneNumber = 31;
		basePath = "data/scene" + sceneNumber + "a/";
		doorFrames = new Image[2];
		// Three columns 67 apart and three rows 59 apart, filled left to right from the top row:
		// index 4 (label "5") sits at 228, 459.
		this.slotX = new int[] { 161, 228, 295, 161, 228, 295, 161, 228, 295 };
		this.slotY = new int[] { 518, 518, 518, 459, 459, 459, 400, 400, 400 };
		this.codeButtons = new Label[9];

		// Resetting these restarts the puzzle on every show.
		unlocked = false;
		mirrorPlaced = false;
		codeIndex = 0;
		// Entries are 0-based button indexes, so the first entry 6 is the button labelled "7".
		code = new int[] { 6, 4, 7, 8 };

		// -1 makes the first sample run at once and lets the first shake pass the 1500 ms gap.
		lastSampleMillis = -1;
		lastShakeMillis = -1;

		buildScene();
	}

	@Override
	public void render() {
		long ms = System.currentTimeMillis();
		// Samples at most about every 100 ms; on the first sample the elapsed time is the whole
		// clock value, so the delta is near zero and cannot count as a shake.
		if (ms - lastSampleMillis > 100) {
			long currentAccDelta = ms - lastSampleMillis;
			lastSampleMillis = ms;

			accX = Gdx.input.getAccelerometerX();
			accY = Gdx.input.getAccelerometerY();
			accZ = Gdx.input.getAccelerometerZ();
			// Change in the summed axes per millisecond, times 10000: a change of 30 over 120 ms
			// gives 2500, above the threshold, while 25 over 125 ms gives exactly 2000 and does
			// not count.
			float accelerationDelta = Math.abs(accX + accY + accZ - prevAccX - prevAccY - prevAccZ) / currentAccDelta * 10000;

			if (accelerationDelta > SHAKE_THRESHOLD) {
				// Shakes closer than 1.5 s apart are ignored.
				if (ms - lastShakeMillis > 1500) {
					lastShakeMillis = ms;
					this.unlock();
				}

			}
			prevAccX = accX;
			prevAccY = accY;
			prevAccZ = accZ;
		}

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		this.camera.update();
		this.batch.setProjectionMatrix(this.camera.combined);

		this.stage.act(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));
		batch.begin();
		stage.draw();
		batch.end();

		// Holding SPACE unlocks the same way a shake does, for keyboard input.
		if (Gdx.input.isKeyPressed(Keys.SPACE)) {
			this.unlock();
		}

		GameSettings.exitToFloor(this.sceneNumber);
	}

	/**
	 * Set by unlock; MirrorDragListener requires it before the mirror can be placed.
	 */
	boolean unlocked;

	/**
	 * Acts once per show; later shakes or key presses find unlocked already set.
	 */
	private void unlock() {
		if (!unlocked) {
			SoundManager.getInstance().playSquash();
			this.unlocked = true;
			this.travelWindowActor.setVisible(false);
			this.lightWindowActor.setVisible(true);
		}
	}

	private float accX;
	private float accY;
	private float accZ;
	private long lastShakeMillis;
	private float prevAccX;
	private float prevAccY;
	private float prevAccZ;
	private long lastSampleMillis;

	private static final int SHAKE_THRESHOLD = 2000;
}
