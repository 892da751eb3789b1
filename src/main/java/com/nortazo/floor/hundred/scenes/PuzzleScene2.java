package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

/**
 * Scene 42 — slot reels placed in order, then jigsaw pieces
 * scattered by shaking the device.
 *
 * <p>The player drags the three slot reels onto their targets
 * in order. Shaking the device scatters the pieces from the
 * board; the pieces can then be dragged into their slots.
 * When all pieces are placed the doors open and the exit
 * arrow appears.</p>
 *
 * @see SlotActor Slot reel drag handler
 * @see PieceActor Jigsaw piece drag handler
 */
public final class PuzzleScene2 extends GuideScreen {

    // ─── Shake detection fields ──────────────────────────────────

    /** Timestamp of the last accelerometer sample. */
    private long lastSampleTime;

    /** Previous accelerometer readings for delta calculation. */
    private float prevAccelX;
    private float prevAccelY;
    private float prevAccelZ;

    /** Current accelerometer readings. */
    private float accelX;
    private float accelY;
    private float accelZ;

    /** Timestamp of the last shake-triggered animation. */
    private long lastTriggerTime;

    // ─── Media fields ────────────────────────────────────────────

    /** Texture regions of the two door halves. */
    TextureRegion[] doorRegions;

    /** Rendering batch. */
    s batch;

    /** Scene camera. */
    j camera;

    /** Level number. */
    int sceneId;

    /** Asset folder path. */
    String assetPath;

    /** Background image. */
    Image backgroundImage;

    /** Background texture. */
    Texture backgroundTexture;

    /** Board image. */
    Image boardImage;

    /** Board texture. */
    Texture boardTexture;

    /** Door actors (left + right half). */
    Image[] doorActors;

    /** Door sprite sheet texture (split into two halves). */
    Texture doorTexture;

    /** Exit arrow actor. */
    Image arrowImage;

    /** Exit arrow texture. */
    Texture arrowTexture;

    /** Slot reel actors (index 0 is the fixed background). */
    Image[] slotActors;

    /** Slot reel textures. */
    Texture[] slotTextures;

    /** Whether the pieces have been scattered by a shake. */
    boolean animating;

    /** Whether all slot reels are placed. */
    boolean finished;

    // ─── Slot snap coordinates ───────────────────────────────────

    /** Resting X positions for slot reels (drag start positions). */
    int[] restX;

    /** Resting Y positions for slot reels. */
    int[] restY;

    /** Snap target X positions for slot reels. */
    int[] snapX;

    /** Snap target Y positions for slot reels. */
    int[] snapY;

    // ─── Puzzle state fields ─────────────────────────────────────

    /** Jigsaw piece textures. */
    Texture[] pieceTextures;

    /** Jigsaw piece actors. */
    Image[] pieceActors;

    /** Snap target X positions for pieces. */
    float[] slotX;

    /** Snap target Y positions for pieces. */
    float[] slotY;

    /** Start/reset X positions for pieces (scatter start). */
    float[] startX;

    /** Start/reset Y positions for pieces. */
    float[] startY;

    /** End/scattered X positions for pieces (target after blow). */
    float[] endX;

    /** End/scattered Y positions for pieces. */
    float[] endY;

    /** Completion state per piece. */
    boolean[] pieceDone;

    /** Number of successfully placed slot reels. */
    int placedCount;

    /** Snap tolerance in pixels. */
    int snapTolerance;

    /**
     * Creates the puzzle scene for the given game.
     *
     * @param gameRef the main game instance
     */
    public PuzzleScene2(GuideGame gameRef) {
        super(gameRef);
    }

    // ─── GuideScreen overrides ───────────────────────────────────

    public void hide() {
        // Textures are recreated by buildScene when the scene is shown again.
        backgroundTexture.dispose();
        boardTexture.dispose();
        doorTexture.dispose();
        arrowTexture.dispose();
        for (Texture t : slotTextures)
            t.dispose();
        for (Texture t : pieceTextures)
            t.dispose();
        batch.dispose();
        stage.dispose();
    }

    @Override
    public void update(float delta) {
        // tweenManager is created in buildScene, so a frame that arrives before show15 has run
        // skips the tween step instead of failing.
        if (tweenManager != null)
            tweenManager.update(delta);
    }

    // ─── Scene initialization ────────────────────────────────────

    @Override
    public void show2() {
        // Releases the last visit's build before show2 replaces its texture arrays.
        if (batch != null)
            hide();
        // sceneId also sets the asset folder "data/scene42a/", the level unlocked by the arrow
        // (43) and the exitToFloor argument.
        sceneId = 42;
        assetPath = "data/scene" + sceneId + "a/";
        doorActors = new Image[2];
        // The rest and snap arrays are indexed by reel index minus one, because slotActors[0] is
        // the fixed background reel and never drags.
        restX = new int[] {7, 357, 190};
        restY = new int[] {271, 278, 328};
        snapX = new int[] {188, 76, 302};
        snapY = new int[] {218, 216, 219};
        // The tolerance is ±30 on each axis. For reel 1 (snap 188, 218) the compared values must
        // lie in 158..218 and 188..248.
        snapTolerance = 30;
        // There are four reels. Index 0 is the background and indexes 1..3 are draggable.
        slotTextures = new Texture[4];
        slotActors = new Image[4];
        placedCount = 0;
        finished = false;
        pieceTextures = new Texture[3];
        pieceActors = new Image[3];

        // Slot snap targets for jigsaw pieces
        slotX = new float[] {
            98 + 80,
            -15 + 80,
            204 + 80
        };
        // Worked out, the piece targets are (178, 339), (65, 298) and (284, 264). Piece i snaps
        // only to slotX[i], slotY[i].
        slotY = new float[] {
            259 + 80,
            218 + 80,
            184 + 80
        };

        // Scatter start/end positions
        startX = new float[] {254, 79, 178};
        // The start Y values are 556, 547 and 551. Pieces wait at the start positions until the
        // scatter.
        startY = new float[] {476 + 80, 467 + 80, 471 + 80};
        // These are the scattered positions. A failed piece drop returns here, not to the start.
        endX = new float[] {368, -47, -38};
        endY = new float[] {92 + 80, 214 + 80, 83 + 80};

        pieceDone = new boolean[3];
        animating = false;
        // With -1, the first sample's dt is roughly the epoch time. The speed computed against the
        // zero previous readings is then near 0, so it cannot fire a scatter.
        lastSampleTime = -1L;
        lastTriggerTime = -1L;
        // Every array above must exist before buildScene reads it.
        buildScene();
    }

    /**
     * Creates the tween manager, camera, stage, batch,
     * and all scene image actors.
     */
    private void buildScene() {
        createTweenManager();

        camera = new j();
        camera.b();

        // The stage is a virtual 480x800 stage. Input goes to it so the reel and piece listeners
        // receive touches.
        stage = new com.badlogic.gdx.f.a.j(480, 800, true);
        Gdx.input.setInputProcessor(stage);
        batch = new s();

        // Initialize slot and transition managers
        SlotManager.getInstance().init(stage, this, sceneId);

        // Navigation buttons
        addNavButtons(sceneId);

        // Background
        backgroundTexture = new Texture(
            Gdx.files.internal(assetPath + "bg.jpg"));
        backgroundImage = new Image(backgroundTexture);
        backgroundImage.setPosition(0,
            800 - backgroundImage.getHeight());
        stage.a(backgroundImage);

        // Door sprite (split into left + right halves)
        doorTexture = new Texture(
            Gdx.files.internal(assetPath + "porta.jpg"));
        // Row 0 of the split holds the two door halves that doorActors indexes.
        doorRegions = TextureRegion.split(doorTexture,
            doorTexture.getWidth() / 2,
            doorTexture.getHeight())[0];

        // The loop runs in order because the second half is positioned from the first half's
        // values.
        for (int i = 0; i < doorActors.length; i++) {
            doorActors[i] = new Image(
                new TextureRegionDrawable(doorRegions[i]));
            if (i == 0) {
                doorActors[i].setPosition(119, 327);
                doorActors[i].setOrigin(0, 0);
            } else {
                doorActors[i].setPosition(
                    doorActors[i - 1].getX()
                        + doorActors[i - 1].getWidth(),
                    doorActors[i - 1].getY());
                doorActors[i].setOrigin(
                    doorActors[1].getWidth(), 0);
            }
            stage.a(doorActors[i]);
        }

        // Slot reels
        for (int i = 0; i < slotActors.length; i++) {
            // Reel files are 0a.png to 3a.png. 0a.png is the fixed background reel.
            slotTextures[i] = new Texture(
                Gdx.files.internal(assetPath
                    + i + "a.png"));

            if (i == 0) {
                // Background slot
                slotActors[i] = new Image(slotTextures[i]);
                slotActors[i].setPosition(46, 165);
            } else {
                // Draggable slot
                slotActors[i] = new SlotActor(
                    this, slotTextures[i], i);
                // Draggable reel i starts at restX[i - 1], restY[i - 1]. A wrong drop tweens the
                // reel back to the same point.
                slotActors[i].setPosition(restX[i - 1],
                    restY[i - 1]);
            }
            stage.a(slotActors[i]);
        }

        // Board
        boardTexture = new Texture(
            Gdx.files.internal(assetPath + "legno.png"));
        boardImage = new Image(boardTexture);
        boardImage.setPosition(97, 534);
        Utils.setOriginCenter(boardImage);
        stage.a(boardImage);

        // Jigsaw pieces
        int i = 0;
        for (i = 0; i < pieceActors.length; i++) {
            pieceDone[i] = false;
            // Piece files are 1.png to 3.png, one past the piece index.
            pieceTextures[i] = new Texture(
                Gdx.files.internal(assetPath
                    + (i + 1) + ".png"));

            pieceActors[i] = new PieceActor(
                this, pieceTextures[i], i);
            pieceActors[i].setPosition(startX[i],
                startY[i]);
            Utils.setOriginCenter(
                pieceActors[i]);
            stage.a(pieceActors[i]);
        }

        if (i >= pieceActors.length) {
            // Exit arrow
            arrowTexture = new Texture(
                Gdx.files.internal("data/freccia.png"));
            // The arrow is built here. RevealArrowCallback puts it on the stage once the doors
            // have opened.
            arrowImage = new Image(arrowTexture);
            arrowImage.setPosition(201, 417);
            Utils.setOriginCenter(arrowImage);
            stage.a(camera);
        }
    }

    // ─── Shake detection ─────────────────────────────────────────

    /**
     * Triggers the blow-away effect — every piece moves
     * along a catmullRom path through a waypoint near its
     * start position to its scattered position while spinning.
     */
    private void scatterPieces() {
        // Each call starts a new timeline. Shake detection calls this only while animating is
        // false.
        SoundManager.getInstance().playBlow();

        Timeline seq
            = Timeline.createSequence()
            .beginParallel();

        // All tweens run in parallel for 3 s. Piece 0 curves through (154, 456) to (368, 172)
        // while its second tween runs to 360 * 4 = 1440.
        for (int i = 0; i < pieceActors.length; i++) {
            seq.push(
                Tween.to(
                    pieceActors[i], ActorAccessor.POSITION, 3)
                    .waypoint(startX[i] - 100,
                        startY[i] - 100)
                    .target(endX[i], endY[i])
                    .ease(Quad.INOUT)
                    .path(TweenPaths.catmullRom))
                .push(
                    Tween.to(
                        pieceActors[i], ActorAccessor.ROTATION, 3)
                        .target(360 * 4)
                        .ease(Quad.INOUT));
        }

        seq.end().start(tweenManager);
        // Setting this ends shake sampling and lets the piece listeners accept drags.
        animating = true;
    }

    // ─── Render loop ─────────────────────────────────────────────

    /**
     * Renders the scene.
     *
     * <p>While the pieces are not yet scattered, samples the
     * accelerometer every 100ms. If a shake is detected and the
     * cooldown (1500ms) has elapsed, triggers the blow
     * animation.</p>
     *
     * <p>Once all slot reels are placed, the SPACE key also
     * triggers the blow animation.</p>
     */
    @Override
    public void render() {
        // ── Shake detection (only before the scatter) ──
        if (!animating) {
            // The accelerometer is sampled at most once every 100 ms. Frames in between read
            // nothing.
            long now = System.currentTimeMillis();
            if (now - lastSampleTime > 100L) {
                // dt is the real gap, normally just over 100. Speed uses the change in the summed
                // axes. At dt = 100, a change of 25 gives 25 / 100 * 10000 = 2500, above 2000. The
                // change must exceed 20 to fire.
                long dt = now - lastSampleTime;
                lastSampleTime = now;

                // Read accelerometer data
                accelX = Gdx.input.getAccelerometerX();
                accelY = Gdx.input.getAccelerometerY();
                accelZ = Gdx.input.getAccelerometerZ();

                // Calculate shake speed
                float speed
                    = Math.abs(accelX + accelY + accelZ
                        - prevAccelX - prevAccelY - prevAccelZ)
                    / (float) dt * 10000.0F;

                // Trigger if speed > 2000 and cooldown elapsed
                if (speed > 2000.0F
                    && now - lastTriggerTime > 1500L) {
                    // The 1500 ms cooldown counts from here. The initial -1 lets the first shake
                    // through.
                    lastTriggerTime = now;
                    scatterPieces();
                }

                // Save current as previous
                prevAccelX = accelX;
                // The previous readings are updated after the check, so each speed compares two
                // consecutive samples.
                prevAccelY = accelY;
                prevAccelZ = accelZ;
            }
        }

        // ── Standard rendering ──
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.a();
        batch.a(camera.f);
        // The step is capped at 0.03333334 s. A long frame gap advances the stage by at most about
        // one 30 fps frame.
        stage.a(
            Math.min(Gdx.graphics.getDeltaTime(),
                0.03333334F));
        batch.a();
        stage.a();
        batch.b();

        // SPACE key triggers the scatter once all slot reels are placed
        if (finished && !animating && Gdx.input.isKeyPressed(Input.Keys.SPACE))
            scatterPieces();

        GameSettings.exitToFloor(sceneId);
    }
}
