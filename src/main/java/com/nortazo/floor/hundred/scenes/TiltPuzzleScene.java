/*
 * Runs the level-53 shake-and-drop puzzle: show2 resets the state, then builds a background, two
 * door slots, a button and eight TileButton tiles from data/scene53a/. render samples the
 * accelerometer at most every 100 ms. A hard enough shake, when no countdown runs and the puzzle
 * is unsolved, sends every tile home and starts a countdown that shrinks the button over
 * fadeSeconds. While animating is true, TileDragListener2 snaps drops near (targetX, targetY);
 * ResetCallback2 ends the round, and placing all eight first opens the slots and leads to
 * RevealCallback's exit arrow.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class TiltPuzzleScene extends GuideScreen {
    /**
     * Drop target shared with TileDragListener2, which uses snapTolerance as the margin around it.
     */
    float targetX;
    /**
     * homeX and homeY hold each tile's start position, indexed like tiles and tileDone; the build,
     * shakes and missed drops all send tiles here.
     */
    float[] homeX;
    float targetY;
    float[] homeY;
    /**
     * Time of the last accepted shake; -1 after show2 lets the first shake pass the 1500 ms gate
     * at once.
     */
    private long lastShakeTime;
    /**
     * Time of the last accelerometer sample; -1 after show2 forces a sample on the first frame.
     */
    private long lastSampleTime;
    /**
     * Previous sample, which show2 does not reset, so it carries over into the next visit.
     */
    private float prevAccelX;
    private float prevAccelY;
    private float prevAccelZ;
    private float accelX;
    private float accelY;
    private float accelZ;
    int level;
    String assetPath;
    /**
     * True from a shake until ResetCallback2 runs; while set, new shakes start nothing and drops
     * can snap.
     */
    boolean animating;
    com.badlogic.gdx.f.a.b.a background;
    com.badlogic.gdx.graphics.p backgroundTexture;
    com.badlogic.gdx.graphics.g2d.s batch;
    com.badlogic.gdx.f.a.b.a button;
    com.badlogic.gdx.graphics.p buttonTexture;
    com.badlogic.gdx.graphics.j camera;
    float snapTolerance;
    float fadeSeconds;
    /**
     * Set by TileDragListener2 when all tiles are done; blocks later shakes until show2 clears it.
     */
    boolean solved;
    com.badlogic.gdx.f.a.b.a arrow;
    com.badlogic.gdx.graphics.p arrowTexture;
    com.badlogic.gdx.f.a.b.a[] tiles;
    com.badlogic.gdx.graphics.p tileTexture;
    com.badlogic.gdx.f.a.b.a[] slots;
    com.badlogic.gdx.graphics.p portaTexture;
    com.badlogic.gdx.graphics.g2d.y[] portaRegions;
    /**
     * Per-tile flag set by a snapped drop and cleared by misses, shakes and the build.
     */
    boolean[] tileDone;
    Timeline timeline;

    public TiltPuzzleScene(final GuideGame gameInput) {
        super(gameInput);
    }

    /**
     * Needs show2 to have set level, assetPath, slots, tiles, tileDone, homeX and homeY first.
     */
    private void buildScene() {
        createTweenManager();
        this.camera = new com.badlogic.gdx.graphics.j();
        this.camera.b();
        this.stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
        com.badlogic.gdx.h.d.setInputProcessor(this.stage);
        this.batch = new com.badlogic.gdx.graphics.g2d.s();
        SlotManager.getInstance().init(this.stage, this, this.level);
        addNavButtons(this.level);
        this.backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetPath)).append("bg.jpg").toString()));
        this.background = new com.badlogic.gdx.f.a.b.a(this.backgroundTexture);
        this.background.a(0.0f, 800.0f - this.background.i());
        this.stage.a(this.background);
        this.portaTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetPath)).append("porta.jpg").toString()));
        this.portaRegions = com.badlogic.gdx.graphics.g2d.y.a(this.portaTexture, this.portaTexture.b() / 2, this.portaTexture.c())[0];
        for (int i = 0; i < this.slots.length; i++) {
            this.slots[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.portaRegions[i]));
            if (i == 0) {
                this.slots[i].a(119.0f, 327.0f);
                this.slots[i].b(0.0f, 0.0f);
            } else {
                this.slots[i].a(this.slots[i - 1].f() + this.slots[i - 1].h(), this.slots[i - 1].g());
                this.slots[i].b(this.slots[1].h(), 0.0f);
            }
            this.stage.a(this.slots[i]);
        }
        this.buttonTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetPath)).append("pulsante.png").toString()));
        this.button = new com.badlogic.gdx.f.a.b.a(this.buttonTexture);
        this.button.a(149.0f, 393.0f);
        Utils.setOriginCenter(this.button);
        this.stage.a(this.button);
        this.button.a(false);
        this.tileTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetPath)).append("x.png").toString()));
        int i2 = 0;
        while (i2 < this.tiles.length) {
            this.tileDone[i2] = false;
            this.tiles[i2] = new TileButton(this, this.tileTexture, i2);
            this.tiles[i2].a(this.homeX[i2], this.homeY[i2]);
            this.stage.a(this.tiles[i2]);
            i2++;
        }
        // The loop stops at tiles.length, so this branch always runs after it.
        if (i2 >= this.tiles.length) {
            this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
            this.arrow = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
            this.arrow.a(201.0f, 417.0f);
            Utils.setOriginCenter(this.arrow);
            this.stage.a(this.camera);
        }
    }

    public final void onPause() {
    }

    @Override
    public final void update(float deltaTime) {
        if (this.tweenManager != null) {
            this.tweenManager.update(deltaTime);
        }
    }

    /** Releases the last visit's build, which show2 makes again. */
    private void disposeAssets() {
        if (this.batch == null) {
            return;
        }
        this.backgroundTexture.dispose();
        this.portaTexture.dispose();
        this.buttonTexture.dispose();
        this.tileTexture.dispose();
        this.arrowTexture.dispose();
        this.batch.dispose();
        this.stage.dispose();
    }

    @Override
    public final void show2() {
        this.disposeAssets();
        this.level = 53;
        this.assetPath = new StringBuilder("data/scene").append(this.level).append("a/").toString();
        this.slots = new com.badlogic.gdx.f.a.b.a[2];
        // tiles and tileDone share length 8, matching homeX and homeY, because the build and the
        // listeners index them together.
        this.tiles = new com.badlogic.gdx.f.a.b.a[8];
        this.tileDone = new boolean[8];
        this.homeX = new float[]{3.0f, 3.0f, 98.0f, 3.0f, 400.0f, 400.0f, 304.0f, 400.0f};
        this.homeY = new float[]{585.0f, 500.0f, 220.0f, 220.0f, 585.0f, 500.0f, 220.0f, 220.0f};
        this.targetX = 200.0f;
        this.targetY = 450.0f;
        this.snapTolerance = 50.0f;
        this.solved = false;
        // A countdown still running is killed; the manager returns it to the pool itself.
        if (this.timeline != null && this.animating) {
            this.timeline.kill();
        }
        this.timeline = null;
        this.animating = false;
        // After a shake the player has 5 s to place every tile before ResetCallback2 ends the
        // round.
        this.fadeSeconds = 5.0f;
        this.lastSampleTime = -1;
        this.lastShakeTime = -1;
        buildScene();
    }

    @Override
    public final void render() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - this.lastSampleTime > 100) {
            // The shake test reduces to a change in the summed axes above elapsed / 5: after 150
            // ms the sum must move by more than 30; on the first sample elapsed spans the whole
            // clock value, so it cannot trigger.
            long elapsed = currentTime - this.lastSampleTime;
            this.lastSampleTime = currentTime;
            this.accelX = com.badlogic.gdx.h.d.getAccelerometerX();
            this.accelY = com.badlogic.gdx.h.d.getAccelerometerY();
            this.accelZ = com.badlogic.gdx.h.d.getAccelerometerZ();
            // Shake detected when the accelerometer change rate is high enough
            if (10000.0f * (Math.abs(this.accelX + this.accelY + this.accelZ - this.prevAccelX - this.prevAccelY - this.prevAccelZ) / elapsed) > 2000.0f && currentTime - this.lastShakeTime > 1500) {
                this.lastShakeTime = currentTime;
                // A shake during a countdown or after solving only updates lastShakeTime.
                if (!this.animating && !this.solved) {
                    SoundManager.getInstance().playBeep();
                    this.button.a(true);
                    Timeline shakeTimeline = Timeline.createSequence()
                            .beginParallel();
                    // All tiles tween home in parallel over 0.2 s and lose their done flag, so
                    // each round starts with no placed tiles.
                    for (int i = 0; i < this.tiles.length; i++) {
                        this.tiles[i].a(true);
                        this.tiles[i].a(com.badlogic.gdx.f.a.l.enabled);
                        this.tileDone[i] = false;
                        shakeTimeline = shakeTimeline.push(Tween.to(this.tiles[i], ActorAccessor.POSITION, 0.2f)
                                .target(this.homeX[i], this.homeY[i])
                                .ease(Linear.INOUT));
                    }
                    shakeTimeline.end().start(this.tweenManager);
                    // ResetCallback2 clears this once the button has shrunk from scale 1 to 0 over
                    // fadeSeconds.
                    this.animating = true;
                    // timeline is kept so that show2() can kill a countdown that is still
                    // running.
                    this.timeline = Timeline.createSequence()
                            .beginSequence()
                            .push(Tween.set(this.button, ActorAccessor.SCALE).target(1.0f, 1.0f))
                            .push(Tween.to(this.button, ActorAccessor.SCALE, this.fadeSeconds)
                                    .target(0.0f, 0.0f).ease(Linear.INOUT))
                            .end()
                            .setCallback(new ResetCallback2(this))
                            .start(this.tweenManager);
                }
            }
            // The previous sample advances on every sample taken, whether or not a shake fired.
            this.prevAccelX = this.accelX;
            this.prevAccelY = this.accelY;
            this.prevAccelZ = this.accelZ;
        }
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.a();
        this.batch.a(this.camera.f);
        // Math.min caps the stage step at 0.03333334 s however long the frame took.
        this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334f));
        this.batch.a();
        this.stage.a();
        this.batch.b();
        GameSettings.exitToFloor(this.level);
    }
}
