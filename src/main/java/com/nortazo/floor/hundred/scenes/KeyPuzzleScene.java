/*
 * Runs a seven-key puzzle behind two doors. show2 resets the fields and builds the stage, with
 * each key starting in the slot that keyOrder gives it. Keys cannot be moved until a shake or the
 * Space key calls launchKeyAnimation, which flies them to their start spots and sets animating.
 * KeyTouchListener then checks each drop against solutionOrder and advances nextIndex, and the
 * seventh right drop opens the doors and hands off to KeyCompleteCallback. Every tween runs on
 * tweenManager, so nothing moves unless update keeps being called.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class KeyPuzzleScene extends GuideScreen {
    com.badlogic.gdx.f.a.b.a arrow;
    com.badlogic.gdx.graphics.p arrowTexture;
    com.badlogic.gdx.f.a.b.a background;
    com.badlogic.gdx.graphics.p backgroundTexture;
    com.badlogic.gdx.graphics.g2d.s batch;
    /**
     * Set by launchKeyAnimation and cleared only by show2; KeyTouchListener ignores moves and
     * drops while it is false.
     */
    boolean animating;
    com.badlogic.gdx.graphics.j camera;
    com.badlogic.gdx.f.a.b.a[] doors;
    com.badlogic.gdx.graphics.p doorTexture;
    com.badlogic.gdx.graphics.g2d.y[] doorFrames;
    /**
     * Index of the key that must be placed next; it is also the entry of solutionOrder that names
     * that key's target slot.
     */
    int nextIndex;
    float[] slotX;
    float[] slotY;
    float[] startX;
    float[] startY;
    int[] keyOrder;
    int[] solutionOrder;
    String assetPrefix;
    private float accelX;
    private float accelY;
    private float accelZ;
    com.badlogic.gdx.f.a.b.a[] keys;
    com.badlogic.gdx.graphics.p keyTexture;
    com.badlogic.gdx.graphics.g2d.y[] keyFrames;
    int sceneId;
    private float prevAccelX;
    private float prevAccelY;
    private float prevAccelZ;
    private long lastShakeTime;
    private long lastSampleTime;
    /**
     * Allowed distance, on each axis, between a dropped key and its target slot.
     */
    int tolerance;
	   public KeyPuzzleScene(GuideGame game) {
        super(game);
    }
    private void launchKeyAnimation() {
    	// Launches at most once per show, because only show2 clears animating.
    	if (animating) return;
		SoundManager.getInstance().playBeep();
        Timeline flightTimeline = Timeline.createSequence();
        flightTimeline = flightTimeline.beginParallel();

        for (int ik = 0; ik < keys.length; ik++){
        	// Each key curves through a point 100 less on both axes than its current slot and ends
        	// at its start spot, turning 1440 degrees over 3 s in parallel with the others; e.g.
        	// key 0 sits in slot 5 (221, 391), passes (121, 291) and lands at (351, 222).
        	flightTimeline = flightTimeline.push(Tween.to(keys[ik], ActorAccessor.POSITION, 3.0F)
            .waypoint(slotX[keyOrder[ik]] - 100, slotY[keyOrder[ik]] - 100)
            .target(startX[ik], startY[ik]).ease(Quad.INOUT).path(TweenPaths.catmullRom)).push(Tween.to(keys[ik], ActorAccessor.ROTATION, 3.0F).target(1440.0F).ease(Quad.INOUT));
        }
        flightTimeline.end().start(this.tweenManager);
    	animating = true;
	}
	public final void dispose() {
		if (backgroundTexture != null) backgroundTexture.dispose();
		if (doorTexture != null) doorTexture.dispose();
		if (keyTexture != null) keyTexture.dispose();
		if (arrowTexture != null) arrowTexture.dispose();
		if (batch != null) batch.dispose();
		if (stage != null) stage.dispose();
	}
    @Override
	public final void update(float delta) {
		if (tweenManager != null) {
			// Update Tween Engine
			tweenManager.update(delta);
		}
	}
    @Override
    public final void show2(){
  	 // Releases the last visit's build, which this show makes again.
  	 dispose();
  	 sceneId = 32;
  	 assetPrefix = "data/scene" + sceneId + "a/";
  	 // keyOrder[k] is the slot key k starts in; solutionOrder[n] is the slot the n-th key must
  	 // reach, and key n is the only key accepted at that step.
  	 keyOrder = new int[] { 5, 4, 2, 3, 1, 0, 6 };
  	 
  	 solutionOrder = new int[] { 0, 4, 2, 6, 1, 5, 3 };
  	 doors = new com.badlogic.gdx.f.a.b.a[2];
  	 keys = new com.badlogic.gdx.f.a.b.a[7];
  	 slotX = new float[] { 21.0F, 417.0F, 21.0F, 417.0F, 130, 221, 313 };
  	 slotY = new float[] { 566.0F, 566.0F, 392.0F, 392.0F, 391, 391, 391 };
 	 // A drop counts only if both coordinates are within 60 of the slot, e.g. slot 0 accepts x
 	 // from -39 to 81 and y from 506 to 626.
 	 tolerance = 60;
	 startX = new float[] { 351, 226f, 77, 20, 142, 290, 419 };
	 startY = new float[] { 222, 241, 226, 187, 196, 205, 188 };	 
  	animating = false;
  	 nextIndex = 0;
  	// A start of -1 makes the first interval in render huge, so the first reading only seeds the
  	// previous values.
  	lastSampleTime = -1L;
  	lastShakeTime = -1L;
     buildScene();
    }
    private void buildScene() {
        createTweenManager();
        camera = new com.badlogic.gdx.graphics.j();
        camera.b();
        stage = new com.badlogic.gdx.f.a.j(480.0F, 800.0F, true);
        com.badlogic.gdx.h.d.setInputProcessor(stage);

        batch = new com.badlogic.gdx.graphics.g2d.s();
		SlotManager.getInstance().init(stage,this,sceneId);
		addNavButtons(sceneId);
        backgroundTexture = new com.badlogic.gdx.graphics.p(
                com.badlogic.gdx.h.e.internal((new StringBuilder()).append(assetPrefix).append("bg.jpg").toString()));
        background = new com.badlogic.gdx.f.a.b.a(backgroundTexture);
        background.a(0.0F, 800.0F - background.i());
        stage.a(background);
        doorTexture = new com.badlogic.gdx.graphics.p(
                com.badlogic.gdx.h.e.internal((new StringBuilder()).append(assetPrefix).append("porta.jpg").toString()));
        doorFrames = (com.badlogic.gdx.graphics.g2d.y.a(doorTexture, doorTexture.b() / 2, doorTexture.c()))[0];

        for (int id = 0; id < doors.length; id++) {
            doors[id] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(doorFrames[id]));
            if (id == 0) {
                doors[id].a(119.0F, 327.0F);
                doors[id].b(0.0F, 0.0F);
            } else {
                doors[id].a(doors[id - 1].f() + doors[id - 1].h(), doors[id - 1].g());
                doors[id].b(doors[1].h(), 0.0F);
            }

            stage.a(doors[id]);
        }

        keyTexture = new com.badlogic.gdx.graphics.p(
                com.badlogic.gdx.h.e.internal((new StringBuilder()).append(assetPrefix).append("key.png").toString()));
        // The divisor 7 matches the seven keys, and key kk takes keyFrames[kk].
        keyFrames = (com.badlogic.gdx.graphics.g2d.y.a(keyTexture, keyTexture.b() / 7, keyTexture.c()))[0];

        int kk;
        for (kk = 0; kk < keys.length; kk++) {
            keys[kk] = new KeyActor(this, new com.badlogic.gdx.f.a.c.h(keyFrames[kk]), kk);
            // Key kk starts in slot keyOrder[kk], the same slot launchKeyAnimation later uses for
            // its waypoint.
            keys[kk].a(slotX[keyOrder[kk]], slotY[keyOrder[kk]]);
            Utils.setOriginCenter(keys[kk]);
            stage.a(keys[kk]);
        }

        // The loop leaves kk equal to keys.length, so this block always runs; the arrow is built
        // here but is only passed to stage.a by KeyCompleteCallback.
        if (kk >= keys.length) {
            arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
            arrow = new com.badlogic.gdx.f.a.b.a(arrowTexture);
            arrow.a(201.0F, 417.0F);
            Utils.setOriginCenter(arrow);
            stage.a(camera);
        }
    }
	@Override
	public final void render() {
		// Shaking the device sends the keys to their start positions
		if (!animating) {
			// Readings are taken at most once per 100 ms, and only before launch.
			long now = System.currentTimeMillis();
			if (now - this.lastSampleTime > 100L) {
				final long intervalMillis = now - this.lastSampleTime;
				this.lastSampleTime = now;

				accelX = com.badlogic.gdx.h.d.getAccelerometerX();
				accelY = com.badlogic.gdx.h.d.getAccelerometerY();
				accelZ = com.badlogic.gdx.h.d.getAccelerometerZ();

				final float accelSum = (accelX + accelY + accelZ);

				// The change in the summed axes is scaled by the elapsed milliseconds; e.g. over
				// 101 ms the sum must move by more than 20.2 to exceed 2000.
				final float accelerationMagnitude = Math
						.abs(accelSum - prevAccelX - prevAccelY - prevAccelZ)
						/ intervalMillis * 10000.0F;

				// lastShakeTime starts at -1, so the first strong reading always passes the 1500
				// ms check.
				if (accelerationMagnitude > 2000.0F && now - this.lastShakeTime > 1500L) {
					this.lastShakeTime = now;
					launchKeyAnimation();
				}
				prevAccelX = accelX;
				prevAccelY = accelY;
				prevAccelZ = accelZ;
			}
		}

		// GL CLEAR
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.a();
		// Graphics Updating
		batch.a(camera.f);
		// The frame delta given to stage.a is capped at 0.03333334 s, so one long frame advances
		// it no more than one 30 fps frame.
		stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F));
		batch.a();
		stage.a();
		batch.b();
		// Space triggers the same launch as a shake. The guard in launchKeyAnimation stops
		// repeats.
		if (com.badlogic.gdx.h.d.isKeyPressed(Input.Keys.SPACE)) {
			launchKeyAnimation();
		}
		GameSettings.exitToFloor(sceneId);
	}
}
