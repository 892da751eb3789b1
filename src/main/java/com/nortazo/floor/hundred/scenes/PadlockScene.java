/*
 * Runs the padlock puzzle of scene 39, where the lock, the device tilt and a button together gate
 * the doors. show2 resets the state and builds the scene. Once LockClickListener sets unlocked,
 * render reads the accelerometer every frame and keeps both wheels spinning unless the device is
 * held in the down position. ButtonClickListener2 opens the doors only while unlocked and not
 * spinning. UnlockFadeInCallback then brings in the arrow, and ArrowNextListener on it moves on to
 * the next level.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class PadlockScene extends GuideScreen {

	com.badlogic.gdx.f.a.b.a arrowActor;

	com.badlogic.gdx.f.a.b.a axeActor;

	com.badlogic.gdx.graphics.p arrowTexture;

	com.badlogic.gdx.graphics.p axeTexture;

	String assetPrefix;

	com.badlogic.gdx.f.a.b.a bgActor;

	com.badlogic.gdx.f.a.b.a buttonActor;

	com.badlogic.gdx.graphics.p bgTexture;

	com.badlogic.gdx.graphics.p buttonTexture;

	com.badlogic.gdx.graphics.g2d.s batch;

	com.badlogic.gdx.graphics.j camera;

	com.badlogic.gdx.f.a.b.a[] doorActors;

	com.badlogic.gdx.graphics.p doorTexture;

	com.badlogic.gdx.graphics.g2d.y[] doorRegions;

	/**
	 * Running value passed to wheelBigActor.g; it rises by 1 on each spinning frame.
	 */
	float rotationAngle;

	int sceneNumber;

	/**
	 * Orientation codes compared in render and set in show2 to 0, 1, 2, 4 and 5, with stateOther
	 * taken by any reading that matches none of the others.
	 */
	int stateDown;

	int stateLeft;

	int stateOther;

	int stateRight;

	int stateUp;

	/**
	 * Allowed difference, passed to isNear, between each accelerometer reading and its target.
	 */
	float tolerance;

	com.badlogic.gdx.f.a.b.a lockActor;

	com.badlogic.gdx.graphics.p lockTexture;

	com.badlogic.gdx.f.a.b.a wheelActor;

	com.badlogic.gdx.f.a.b.a wheelBigActor;

	com.badlogic.gdx.graphics.p wheelBigTexture;

	com.badlogic.gdx.graphics.p wheelTexture;

	/**
	 * Running value passed to wheelActor.g; it falls by 3 on each spinning frame.
	 */
	float spinOffset;

	/**
	 * Recomputed every frame in render once unlocked; ButtonClickListener2 needs it false.
	 */
	boolean spinning;

	/**
	 * Set true only by LockClickListener and cleared by show2.
	 */
	boolean unlocked;

	public PadlockScene(final GuideGame guideGame) {
		super(guideGame);
	}

	private void buildScene() {
		int i = 0;
		// Releasing first means the old batch and stage are gone before new ones replace the
		// fields; on the first visit batch is null and nothing is released.
		this.disposeAssets();
		this.createTweenManager();
		this.camera = new com.badlogic.gdx.graphics.j();
		this.camera.b();
		this.stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
		com.badlogic.gdx.h.d.setInputProcessor(this.stage);
		this.batch = new com.badlogic.gdx.graphics.g2d.s();
		SlotManager.getInstance().init(this.stage, this, this.sceneNumber);
		this.addNavButtons(this.sceneNumber);
		this.bgTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.assetPrefix) + "bg.jpg"));
		this.bgActor = new com.badlogic.gdx.f.a.b.a(this.bgTexture);
		this.bgActor.a(0.0f, 800.0f - this.bgActor.i());
		this.stage.a(this.bgActor);
		this.doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.assetPrefix) + "porta.jpg"));
		// Split the door texture into its left and right halves
		this.doorRegions = com.badlogic.gdx.graphics.g2d.y.a(this.doorTexture, this.doorTexture.b() / 2, this.doorTexture.c())[0];
		// Door 1's placement is computed from door 0's values, so door 0 must be set up first in
		// this loop.
		for (; i < this.doorActors.length; ++i) {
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
		this.wheelTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.assetPrefix) + "ruota.png"));
		this.wheelActor = new com.badlogic.gdx.f.a.b.a(this.wheelTexture);
		this.wheelActor.a(132.0f, 350.0f);
		Utils.setOriginCenter(this.wheelActor);
		this.stage.a(this.wheelActor);
		this.wheelBigTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.assetPrefix) + "ruotaBig.png"));
		this.wheelBigActor = new com.badlogic.gdx.f.a.b.a(this.wheelBigTexture);
		this.wheelBigActor.a(118.0f, 385.0f);
		Utils.setOriginCenter(this.wheelBigActor);
		this.stage.a(this.wheelBigActor);
		this.axeTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.assetPrefix) + "ascia.png"));
		this.axeActor = new com.badlogic.gdx.f.a.b.a(this.axeTexture);
		this.axeActor.a(13.0f, 213.0f);
		Utils.setOriginCenter(this.axeActor);
		this.stage.a(this.axeActor);
		this.lockTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.assetPrefix) + "lucchetto.png"));
		this.lockActor = new com.badlogic.gdx.f.a.b.a(this.lockTexture);
		this.lockActor.a(121.0f, 391.0f);
		Utils.setOriginCenter(this.lockActor);
		this.stage.a(this.lockActor);
		this.buttonTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.assetPrefix) + "pulsante.png"));
		this.buttonActor = new com.badlogic.gdx.f.a.b.a(this.buttonTexture);
		this.buttonActor.a(400.0f, 468.0f);
		Utils.setOriginCenter(this.buttonActor);
		this.stage.a(this.buttonActor);
		// The axe goes through Utils.setupItem; unlike the lock and the button, it gets no
		// listener from this package.
		Utils.setupItem(this.axeActor);
		// The lock and button listeners share this scene object and work together only through its
		// unlocked and spinning fields.
		this.lockActor.a(new LockClickListener(this));
		this.buttonActor.a(new ButtonClickListener2(this));
		// The arrow texture comes from a shared path, and the arrow is not passed to stage.a here;
		// UnlockFadeInCallback does that after the doors open.
		this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
		this.arrowActor = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
		this.arrowActor.a(201.0f, 417.0f);
		Utils.setOriginCenter(this.arrowActor);
		this.stage.a(this.camera);
	}

	public final void onResume() {
	}

	@Override
	public final void update(final float n) {
		if (this.tweenManager != null) {
			this.tweenManager.update(n);
		}
	}

	/**
	 * Releases the last visit's textures and batch, which buildScene makes again.
	 */
	private void disposeAssets() {
		if (this.batch == null) {
			return;
		}
		this.bgTexture.dispose();
		this.doorTexture.dispose();
		this.wheelTexture.dispose();
		this.wheelBigTexture.dispose();
		this.axeTexture.dispose();
		this.lockTexture.dispose();
		this.buttonTexture.dispose();
		this.arrowTexture.dispose();
		this.batch.dispose();
		this.stage.dispose();
	}

	@Override
	public final void show2() {
		// With 39 the asset folder becomes "data/scene39a/".
		this.sceneNumber = 39;
		this.assetPrefix = "data/scene" + this.sceneNumber + "a/";
		this.stateLeft = 0;
		this.stateUp = 1;
		this.stateRight = 2;
		this.stateDown = 4;
		this.stateOther = 5;
		this.tolerance = 2.0f;
		this.doorActors = new com.badlogic.gdx.f.a.b.a[2];
		// Every visit starts with both wheel values at 0, the wheels stopped and the lock in
		// place.
		this.rotationAngle = 0.0f;
		this.spinOffset = 0.0f;
		this.spinning = false;
		this.unlocked = false;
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
		GameSettings.exitToFloor(this.sceneNumber);
		// Work out which way the device is tilted from the accelerometer
		final float accelX = Utils.getAccelerometerX();
		final float accelY = Utils.getAccelerometerY();
		int state;
		// Each target pairs 10 or -10 on one axis with 0 on the other; for example stateLeft needs
		// x near -10 and y near 0. The checks run in order, so the first match wins.
		if (Utils.isNear(-10.0f, accelX, this.tolerance) && Utils.isNear(0.0f, accelY, this.tolerance)) {
			state = this.stateLeft;
		} else if (Utils.isNear(0.0f, accelX, this.tolerance) && Utils.isNear(10.0f, accelY, this.tolerance)) {
			state = this.stateUp;
		} else if (Utils.isNear(10.0f, accelX, this.tolerance) && Utils.isNear(0.0f, accelY, this.tolerance)) {
			state = this.stateRight;
		} else if (Utils.isNear(0.0f, accelX, this.tolerance) && Utils.isNear(-10.0f, accelY, this.tolerance)) {
			state = this.stateDown;
		} else {
			state = this.stateOther;
		}
		// Once unlocked, the wheels spin unless the device is held in the "down" position
		if (state == this.stateDown && this.unlocked) {
			this.spinning = false;
		} else if (this.unlocked) {
			this.spinning = true;
		}
		// After 10 spinning frames the big wheel's value is 10 and the small wheel's is -30;
		// neither value is ever wrapped.
		if (this.unlocked && this.spinning) {
			rotationAngle += 1.0f;
			spinOffset -= 3.0f;
			this.wheelBigActor.g(rotationAngle);
			this.wheelActor.g(spinOffset);
		}
	}

}
