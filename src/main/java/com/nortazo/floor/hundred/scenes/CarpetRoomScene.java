/*
 * Runs a room puzzle where shaking the device, or pressing Space, drops a ball that then rolls
 * left and right with the accelerometer's X tilt. show2 resets all puzzle state and calls
 * buildScene, which frees any previous assets and lays out the background, a two-half door, two
 * fadeable frames, two rugs and the ball. render samples the accelerometer, rolls the ball and
 * tracks which rug it leaves. Leaving the rugs in the order held in plateSequence starts a
 * parallel door tween whose callback calls showExitArrow, and clicking that arrow starts the level
 * transition. Tweens advance only through update, which drives tweenManager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Bounce;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;

public final class CarpetRoomScene extends GuideScreen {

	private static final float SLOT_CENTER_X = 297f;
	private static final float ARROW_TARGET_X = 201f;
	/**
	 * Minimum gap in milliseconds between two shake-triggered drops; render compares it with
	 * lastShakeMillis.
	 */
	private static final int SHAKE_THRESHOLD_MS = 1500;
	/**
	 * Accelerometer readings are taken only after more than this many milliseconds have passed, so
	 * each shake speed covers an interval longer than 100 ms.
	 */
	private static final int SAMPLE_INTERVAL_MS = 100;
	/**
	 * Sequence value that stands for the first rug; the second rug is matched by the literal 2 in
	 * render.
	 */
	private static final int FIXED_ORDER = 1; 
	
	public CarpetRoomScene(final GuideGame c) {
		super(c);
	}

	Texture backgroundTexture;
	Image backgroundActor;
	Texture ballTexture;
	Image ballActor;
	Texture pezzaTexture;
	Image pezzaActor;
	Texture frame1Texture;
	Image frame1Button;
	Texture frame2Texture;
	Image frame2Button;
	Texture doorTexture;
	TextureRegion[] doorRegions;
	Image[] doorSlices;
	com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch;
	OrthographicCamera camera;

	/**
	 * Remaining fade steps for each frame, set to 10 in show2; fadeFrame lowers one and sets that
	 * frame's alpha to the count times 0.1.
	 */
	int leftFadeCount;
	int rightFadeCount;
	int sceneId;
	String assetDir;
	/**
	 * True while the ball overlaps the first rug; a step is scored only when the ball leaves and
	 * this turns back to false.
	 */
	boolean plateLocked;
	boolean ballLaunched;
	/**
	 * Accumulated roll of the ball in degrees, used directly as its rotation; lastBallX holds the
	 * X from the previous rolling frame.
	 */
	float scrollOffset;
	float lastBallX;
	/**
	 * Plays the same role as plateLocked, but for the second rug, rug2Actor.
	 */
	boolean frame2Touched;
	Texture rug1Texture;
	Image rug1Actor;
	Texture rug2Texture;
	Image rug2Actor;
	Texture arrowTexture;
	Image arrowActor;
	/**
	 * Order in which the ball must leave the rugs (FIXED_ORDER for rug1, 2 for rug2);
	 * sequenceIndex counts how many exits have matched in a row.
	 */
	int[] plateSequence;
	int sequenceIndex;
	/**
	 * Set when the sequence completes and the door animation starts; once it is set, the second
	 * rug's handler ignores exits.
	 */
	boolean bouncing;
	
	/**
	 * Both start at -1 in show2, so neither the first sample nor the first shake is held back.
	 */
	private long lastSampleMillis;
	private long lastShakeMillis;
	/**
	 * Readings from the previous sample, which are compared against the current ones to measure
	 * change.
	 */
	private float prevAccelX, prevAccelY, prevAccelZ;
	private float accelX, accelY, accelZ;

	/**
	 * Called by FirstSolvedCallback or SecondSolvedCallback once the door animation finishes. The
	 * arrow is passed to stage only here, then its ActorAccessor.ALPHA value is tweened from 0 to
	 * 1 over 2 s. A second timeline moves its ActorAccessor.SCALE values between 0.9 and 1.0,
	 * taking 0.7 s each way and repeating without end (repeat -1).
	 */
	void showExitArrow() {
		stage.a(arrowActor);
		arrowActor.setColor(1.0f, 1.0f, 1.0f, 0);
		Timeline.createSequence().beginSequence()
				.push(Tween.to(arrowActor, ActorAccessor.ALPHA, 2.0f).target(1.0f).ease(Linear.INOUT))
				.end().setCallback(new CarpetEmptyCallback(this))
				.start(tweenManager);

		// The listener is added before the fade finishes, so the arrow can be clicked while it is
		// still fading in.
		arrowActor.addListener(new CarpetArrowListener(this));
		arrowActor.getY();
		Timeline
				.createSequence()
				.beginSequence()
				.push(Tween.to(arrowActor, ActorAccessor.SCALE, 0.7f)
						.target(0.9f, 0.9f).ease(Linear.INOUT))
				.push(Tween.to(arrowActor, ActorAccessor.SCALE, 0.7f)
						.target(1.0f, 1.0f).ease(Linear.INOUT)).end()
				.repeat(-1, 0.0f).start(tweenManager);
	}

	// Каждый жест гасит картину на шаг, на нуле она убирается
	void fadeFrame(int frame) {
		// Fading happens only while SlotManager reports state 2 for slot 0; otherwise the gesture
		// does nothing, not even the sound. Example: starting from 10, one call leaves 9 and an
		// alpha of 0.9, and the tenth call removes the frame.
		if (SlotManager.getInstance().getSlotState(0) == 2) {
			SoundManager.getInstance().playBlow();
			if (frame == 1) {
				leftFadeCount--;
				if (leftFadeCount == 0) {
					frame1Button.remove();
				} else {
					frame1Button.setColor(1.0f, 1.0f, 1.0f,
							leftFadeCount * 0.1f);
				}
			} else {
				// Any frame value other than 1 is treated as the right frame.
				rightFadeCount--;
				if (rightFadeCount == 0) {
					frame2Button.remove();
				} else {
					frame2Button.setColor(1.0f, 1.0f, 1.0f,
							rightFadeCount * 0.1f);
				}
			}
		}
	}

	/**
	 * ballLaunched makes this run once per show, whether it is called from a shake or from Space,
	 * and it also enables rolling in render. The ball falls from its current X to Y 231 over 2 s
	 * with Bounce.OUT easing.
	 */
	private void dropBall() {
		if (!ballLaunched) {
			SoundManager.getInstance().playSynth();
			ballLaunched = true;
			Timeline
					.createSequence()
					.beginSequence()
					.push(
							Tween.to(ballActor, ActorAccessor.POSITION, 2.0F)
									.target(ballActor.getX(), 231.0F).ease(Bounce.OUT))
					.end().setCallback(new BounceEndCallback(this))
					.start(tweenManager);
		}
	}
	

	/**
	 * Frees the previous build's textures, sprite batch and stage before buildScene makes new
	 * ones; the null checks cover the first show, when nothing exists yet.
	 */
	private void disposeAssets() {
		Texture[] textures = { backgroundTexture, doorTexture, pezzaTexture,
				frame1Texture, frame2Texture, rug1Texture, rug2Texture,
				ballTexture, arrowTexture };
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
	 * Must run after show2 has set sceneId, assetDir and doorSlices, because it reads all three.
	 */
	private void buildScene() {
		disposeAssets();
		createTweenManager();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 480, 800);
		stage = new com.badlogic.gdx.f.a.j(480, 800, true);
		// The fresh stage becomes the input processor, so the actor listeners added below receive
		// touches.
		Gdx.input.setInputProcessor(stage);
		spriteBatch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
		SlotManager.getInstance().init(stage, this, this.sceneId);
		addNavButtons(this.sceneId);

		// Every scene texture except the arrow loads from assetDir, for example
		// data/scene60a/bg.jpg.
		backgroundTexture = new Texture(Gdx.files.internal((new StringBuilder(
				assetDir)).append("bg.jpg").toString()));
		backgroundActor = new Image(backgroundTexture);
		// Aligns the background's top edge with the top of the 800-unit-high view.
		backgroundActor.setPosition(0, 800 - backgroundActor.getHeight());
		stage.a(backgroundActor);

		doorTexture = new Texture(Gdx.files.internal((new StringBuilder(
				assetDir)).append("porta.jpg").toString()));
		// Splits the door image into left and right halves; row 0 holds both regions, which
		// matches the two slots of doorSlices.
		doorRegions = TextureRegion.split(doorTexture,
				doorTexture.getWidth() / 2, doorTexture.getHeight())[0];
		for (int i = 0; i < doorSlices.length; i++) {
			doorSlices[i] = new Image(new TextureRegionDrawable(
					doorRegions[i]));
			// The left half sits at (119, 327) with its origin at its lower-left corner. The right
			// half is placed right after it, with its origin at its own lower-right corner, so the
			// two halves pivot on the door's outer edges.
			if (i == 0) {
				doorSlices[i].setPosition(119f, 327f);
				doorSlices[i].setOrigin(0f, 0f);
			} else {
				doorSlices[i].setPosition(doorSlices[i - 1].getX()
						+ doorSlices[i - 1].getWidth(),
						doorSlices[i - 1].getY());
				doorSlices[i].setOrigin(
						doorSlices[1].getWidth(), 0f);
			}
			stage.a(doorSlices[i]);
		}

		pezzaTexture = new Texture(Gdx.files.internal((new StringBuilder(
				assetDir)).append("pezza.png").toString()));
		pezzaActor = new Image(pezzaTexture);
		pezzaActor.setPosition(SLOT_CENTER_X, 203f);
		Utils.setOriginCenter(pezzaActor);
		stage.a(pezzaActor);
		Utils.attachSlotListener(pezzaActor);

		frame1Texture = new Texture(Gdx.files.internal((new StringBuilder(
				assetDir)).append("quadro1.jpg").toString()));
		frame1Button = new Image(frame1Texture);
		frame1Button.setPosition(13f, 502f);
		Utils.setOriginCenter(frame1Button);
		stage.a(frame1Button);
		// Flings on each frame reach fadeFrame, with 1 or 2, through these listeners.
		frame1Button.addListener(new Frame1ClickListener(this));

		frame2Texture = new Texture(Gdx.files.internal((new StringBuilder(
				assetDir)).append("quadro2.jpg").toString()));
		frame2Button = new Image(frame2Texture);
		frame2Button.setPosition(388f, 503f);
		Utils.setOriginCenter(frame2Button);
		stage.a(frame2Button);
		frame2Button.addListener(new Frame2ClickListener(this));

		rug1Texture = new Texture(Gdx.files.internal((new StringBuilder(
				assetDir)).append("tappeto1.png").toString()));
		rug1Actor = new Image(rug1Texture);
		rug1Actor.setPosition(0f, 178f);
		stage.a(rug1Actor);
		Utils.setOriginCenter(rug1Actor);

		rug2Texture = new Texture(Gdx.files.internal((new StringBuilder(
				assetDir)).append("tappeto2.png").toString()));
		rug2Actor = new Image(rug2Texture);
		rug2Actor.setPosition(355f, 178f);
		stage.a(rug2Actor);
		Utils.setOriginCenter(rug2Actor);

		ballTexture = new Texture(Gdx.files.internal((new StringBuilder(
				assetDir)).append("palla.png").toString()));
		ballActor = new Image(ballTexture);
		ballActor.setPosition(212f, 691f);
		Utils.setOriginCenter(ballActor);
		stage.a(ballActor);

		arrowTexture = new Texture(Gdx.files.internal(
				"data/freccia.png"));
		arrowActor = new Image(arrowTexture);
		arrowActor.setPosition(ARROW_TARGET_X, 417f);
		Utils.setOriginCenter(arrowActor);
		// НЕ добавляем в stage!

		stage.a(camera);
	}

	public void onPause() {
	}

	/**
	 * The null check covers calls made before the tween manager has been created.
	 */
	@Override
	public void update(float f) {
		if (tweenManager != null)
			tweenManager.update(f);
	}

	/**
	 * Resets every puzzle field and then builds the scene, so each showing starts with the ball at
	 * (212, 691), the frames fully opaque and the sequence at its start.
	 */
	@Override
	public void show2() {
		sceneId = 60;
		assetDir = (new StringBuilder("data/scene")).append(sceneId)
				.append("a/").toString();
		doorSlices = new Image[2];
		leftFadeCount = 10;
		rightFadeCount = 10;
		ballLaunched = false;
		scrollOffset = 0.0F;
		lastBallX = 193.0f;
		plateLocked = false;
		frame2Touched = false;
		// The required exit order is rug1, rug2, rug1, rug2, rug1.
		plateSequence = new int[] { FIXED_ORDER, 2, FIXED_ORDER, 2, FIXED_ORDER };
		sequenceIndex = 0;
		bouncing = false;
		lastSampleMillis = -1;
		lastShakeMillis = -1;
		buildScene();
	}

	@Override
	public void render() {

		// Резкая встряска по акселерометру сбрасывает мяч
		long now = System.currentTimeMillis();
		// Because lastSampleMillis starts at -1, the first frame always samples with a dt close to
		// the full clock value, so that sample's speed is near zero and cannot trigger a drop.
		if (now - lastSampleMillis > SAMPLE_INTERVAL_MS) {
			long dt = now - lastSampleMillis;
			lastSampleMillis = now;
			accelX = Gdx.input.getAccelerometerX();
			accelY = Gdx.input.getAccelerometerY();
			accelZ = Gdx.input.getAccelerometerZ();

			// Speed is the change in the summed X+Y+Z readings per millisecond, times 10000.
			// Example: with dt = 100, the sum must change by more than 20 for the speed to exceed
			// 2000.
			float speed = Math.abs(accelX + accelY + accelZ - prevAccelX
					- prevAccelY - prevAccelZ) / dt * 10000;

			if (speed > 2000 && now - lastShakeMillis > SHAKE_THRESHOLD_MS) {
				lastShakeMillis = now;
				dropBall();
			}

			// Previous readings are updated only when a sample is taken, so each comparison spans
			// exactly one sampling interval.
			prevAccelX = accelX;
			prevAccelY = accelY;
			prevAccelZ = accelZ;
		}

		Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		// The frame time passed to stage is capped at 0.03333334 s, about one thirtieth of a
		// second, so a long frame is not passed on in full.
		stage.a(Math.min(Gdx.graphics.getDeltaTime(),
				0.03333334F));
		spriteBatch.begin();
		stage.a();
		spriteBatch.end();

		// Rolling starts only after the drop. Example: a tilt of 8 from Utils.getAccelerometerX
		// moves the ball 2 units left; dx is -2, so scrollOffset and the rotation grow by 2
		// degrees. X is clamped to [-25, 461].
		if (ballLaunched) {
			float tilt = Utils.getAccelerometerX();
			float newX = ballActor.getX() - tilt / 4;

			if (newX > 461f)
				newX = 461f;
			if (newX < -25f)
				newX = -25f;

			float dx = newX - lastBallX;
			scrollOffset -= dx;
			ballActor.setRotation(scrollOffset);
			lastBallX = newX;
			ballActor.setPosition(newX, ballActor.getY());
		}

		// Entering a rug only sets its pressed look; the step is judged when the ball leaves.
		// After a wrong rug, the index restarts at 1 if that rug is the sequence's first entry,
		// and at 0 otherwise. Example: at index 1 the sequence expects 2, so leaving rug1 resets
		// the index to 1, which counts this exit as a fresh start.
		if (Utils.overlaps(ballActor, rug1Actor)) {
			if (!plateLocked) {
				SoundManager.getInstance().playSnap();
				plateLocked = true;
				rug1Actor.setScale(0.8f);
			}
		} else {
			rug1Actor.setScale(1.0f);
			// The sequenceIndex bound stops any scoring once the puzzle is solved.
			if (plateLocked && sequenceIndex < plateSequence.length) {
				plateLocked = false;
				if (plateSequence[sequenceIndex] == FIXED_ORDER) {
					sequenceIndex++;
				} else {
					if (plateSequence[0] == FIXED_ORDER)
						sequenceIndex = 1;
					else
						sequenceIndex = 0;
				}
				// Reaching the end of plateSequence opens the door: both halves animate in
				// parallel over 1.2 s, and FirstSolvedCallback then shows the exit arrow.
				if (sequenceIndex == plateSequence.length) {
					bouncing = true;
					SoundManager.getInstance().playDoorOpen();
					Timeline
							.createSequence()
							.beginParallel()
							.push(
									Tween
											.to(doorSlices[0],
													3, 1.2f)
											.target(0f, 1.0f).ease(Linear.INOUT))
							.push(
									Tween
											.to(doorSlices[1],
													3, 1.2f)
											.target(0f, 1.0f).ease(Linear.INOUT))
							.end().setCallback(new FirstSolvedCallback(this))
							.start(tweenManager);
				}
			}
		}

		// Mirrors the first rug using the value 2, but it also skips exits while bouncing is set,
		// and completing the sequence here uses SecondSolvedCallback.
		if (Utils.overlaps(ballActor, rug2Actor)) {
			if (!frame2Touched) {
				SoundManager.getInstance().playSnap();
				frame2Touched = true;
				rug2Actor.setScale(0.8f);
			}
		} else {
			rug2Actor.setScale(1.0f);
			if (frame2Touched && sequenceIndex < plateSequence.length) {
				frame2Touched = false;
				if (!bouncing) {
					if (plateSequence[sequenceIndex] == 2) {
						sequenceIndex++;
					} else {
						if (plateSequence[0] == 2)
							sequenceIndex = 1;
						else
							sequenceIndex = 0;
					}
					if (sequenceIndex == plateSequence.length) {
						bouncing = true;
						SoundManager.getInstance().playDoorOpen();
						Timeline
								.createSequence()
								.beginParallel()
								.push(
										Tween
												.to(doorSlices[0],
														3, 1.2f)
												.target(0f, 1.0f).ease(Linear.INOUT))
								.push(
										Tween
												.to(doorSlices[1],
														3, 1.2f)
												.target(0f, 1.0f).ease(Linear.INOUT))
								.end().setCallback(
										new SecondSolvedCallback(this))
								.start(tweenManager);
					}
				}
			}
		}

		// Space drops the ball through the same once-only guard.
		if (Gdx.input.isKeyPressed(Input.Keys.SPACE)) {
			dropBall();
		}

		// GameSettings.exitToFloor receives sceneId on every frame, after all the puzzle checks
		// have run.
		GameSettings.exitToFloor(sceneId);
	}


}
