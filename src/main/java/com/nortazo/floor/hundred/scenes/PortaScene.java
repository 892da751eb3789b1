/*
 * Runs scene 43 as a staged puzzle driven by puzzleState. The state is 0 at the start, 1 after a
 * shake or the Space key reveals the lever through revealLever, 2 after LeverClickListener
 * scatters the four stars, and 3 when StarTouchListener sees all four tapped and opens the door
 * halves. If the stars' 2.5-second timeline ends first, StarsDoneCallback puts the scene back to
 * state 0. show2 resets the state and calls buildScene, which loads the data/scene43a/ textures,
 * the particle effect and the arrow. render samples the accelerometer, draws the stage and checks
 * Space.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SpriteActor;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class PortaScene extends GuideScreen {
    public PortaScene(GuideGame guideGame) {
        super(guideGame);
    }

    /**
     * Set to 43 by show2 and used by PortaExitListener to compute the next level.
     */
    int sceneNumber;
    String assetPrefix;

    com.badlogic.gdx.graphics.j camera;
    com.badlogic.gdx.graphics.g2d.s batch;

    com.badlogic.gdx.graphics.p backgroundTexture;
    com.badlogic.gdx.f.a.b.a background;

    com.badlogic.gdx.graphics.p arrowTexture;
    com.badlogic.gdx.f.a.b.a arrow;

    com.badlogic.gdx.graphics.p leverTexture;
    com.badlogic.gdx.f.a.b.a lever;
    com.badlogic.gdx.graphics.g2d.y[] leverFrames;

    /**
     * Sized to 2 by show2. StarTouchListener tweens both halves' SCALE to (0, 1) when the puzzle
     * is solved.
     */
    com.badlogic.gdx.f.a.b.a[] doorHalves;
    com.badlogic.gdx.graphics.p doorTexture;
    com.badlogic.gdx.graphics.p doorSheetTexture;
    com.badlogic.gdx.graphics.g2d.y[] doorFrames;
    /**
     * Placed at (119, 327), the same spot as doorHalves[0]. revealLever calls door.a(false) and
     * StarsDoneCallback calls door.a(true).
     */
    com.badlogic.gdx.f.a.b.a door;

    /**
     * Sized to 4 by show2. Each star's index links it to the matching entry in litFlags.
     */
    com.badlogic.gdx.f.a.b.a[] stars;
    com.badlogic.gdx.graphics.p starTexture;

    /**
     * Takes the values 0 to 3 described above, and each of these classes checks its expected value
     * before acting.
     */
    int puzzleState;
    /**
     * Set by StarTouchListener, and cleared in buildScene and by StarsDoneCallback.
     */
    boolean[] litFlags;

    /**
     * Acts only in state 0, so further shakes or holding Space after the first reveal do nothing
     * until StarsDoneCallback sets the state back to 0.
     */
    private void revealLever() {
        if (puzzleState != 0) return;
        puzzleState = 1;

        door.a(false);
        lever.a(true);
    }

    private void buildScene() {
        createTweenManager();

        camera = new com.badlogic.gdx.graphics.j();
        camera.b();
        stage = new com.badlogic.gdx.f.a.j(480, 800, true);
        com.badlogic.gdx.h.d.setInputProcessor(stage);
        batch = new com.badlogic.gdx.graphics.g2d.s();

        SlotManager.getInstance().init(stage, this, sceneNumber);
        addNavButtons(sceneNumber);

        backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetPrefix + "bg.jpg"));
        background = new com.badlogic.gdx.f.a.b.a(backgroundTexture);
        background.a(0, 800 - background.i());
        stage.a(background);

        doorSheetTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetPrefix + "porta1.jpg"));
        // Row 0 of a split using half of doorSheetTexture.b(), indexed 0 and 1 by doorHalves.
        doorFrames = com.badlogic.gdx.graphics.g2d.y.a(doorSheetTexture, doorSheetTexture.b() / 2, doorSheetTexture.c())[0];
        for (int i = 0; i < doorHalves.length; i++) {
            doorHalves[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(doorFrames[i]));
            if (i == 0) {
                doorHalves[i].a(119, 327);
                doorHalves[i].b(0, 0);
            } else {
                // The second half takes its numbers from the first half's f() + h() and g(), so
                // both halves follow the fixed (119, 327) given to half 0.
                doorHalves[i].a(doorHalves[i - 1].f() + doorHalves[i - 1].h(), doorHalves[i - 1].g());
                doorHalves[i].b(doorHalves[1].h(), 0.0f);
            }
            stage.a(doorHalves[i]);
        }

        leverTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetPrefix + "leva.png"));
        // Frame 0 is the starting lever image. LeverClickListener switches to frame 1 and
        // StarsDoneCallback switches back.
        leverFrames = com.badlogic.gdx.graphics.g2d.y.a(leverTexture, leverTexture.b() / 2, leverTexture.c())[0];
        lever = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(leverFrames[0]));
        lever.a(17, 440);
        Utils.setOriginCenter(lever);
        stage.a(lever);
        // The lever starts with a(false) until revealLever calls lever.a(true).
        lever.a(false);

        lever.a(new LeverClickListener(this));

        doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetPrefix + "porta.jpg"));
        door = new com.badlogic.gdx.f.a.b.a(doorTexture);
        Utils.setOriginCenter(door);
        door.a(com.badlogic.gdx.f.a.l.disabled);
        door.a(119, 327);
        stage.a(door);

        starTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetPrefix + "stella.png"));
        int i = 0;
        for (i = 0; i < stars.length; i++) {
            stars[i] = new com.badlogic.gdx.f.a.b.a(starTexture);
            Utils.setOriginCenter(stars[i]);
            stars[i].a(com.badlogic.gdx.f.a.l.disabled);
            // Clearing the flags here means a rebuild never keeps stars counted from an earlier
            // visit.
            litFlags[i] = false;
            // The index given to each listener is how a tap finds its star and its flag.
            stars[i].a(new StarTouchListener(this, i));
            stage.a(stars[i]);
            stars[i].a(false);
        }

        if (i < stars.length) return;

        arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
        arrow = new com.badlogic.gdx.f.a.b.a(arrowTexture);
        arrow.a(201, 417);
        Utils.setOriginCenter(arrow);

        // The effect is loaded from data/particle/colpo.p with its images taken from
        // data/particle. It is handed to the stage through a SpriteActor, and StarTouchListener
        // repositions and starts it on each counted tap.
        particles = new ParticleEffect();
        particles.load(com.badlogic.gdx.h.e.internal("data/particle/colpo.p"),
                com.badlogic.gdx.h.e.internal("data/particle"));
        SpriteActor spriteActor = new SpriteActor();
        spriteActor.setSprite(particles);
        stage.a(spriteActor);
        spriteActor.a(com.badlogic.gdx.f.a.l.disabled);

        stage.a(camera);
    }

    public ParticleEffect particles;

    public void hide() {
        // batch is null before the first build and after each hide, so it works as the built flag.
        // This keeps the first show2 and repeated hides from disposing objects that are null or
        // already disposed.
        if (batch == null) return;
        backgroundTexture.dispose();
        arrowTexture.dispose();
        leverTexture.dispose();
        doorTexture.dispose();
        doorSheetTexture.dispose();
        starTexture.dispose();
        particles.dispose();
        batch.dispose();
        stage.dispose();
        batch = null;
    }

    @Override
    public void update(float delta) {
        if(tweenManager != null) tweenManager.update(delta);
    }

    /**
     * Shake-detection state: the time of the last sample, the time of the last accepted shake, and
     * the current and previous accelerometer readings.
     */
    private long lastShakeTime;
    private long lastSampleTime;
    private float accelX;
    private float accelY;
    private float accelZ;
    private float prevAccelX;
    private float prevAccelY;
    private float prevAccelZ;

    @Override
    public void show2() {
        // Releases the last visit's build, which this show makes again.
        hide();
        sceneNumber = 43;
        assetPrefix = "data/scene" + sceneNumber + "a/";
        doorHalves = new com.badlogic.gdx.f.a.b.a[2];
        stars = new com.badlogic.gdx.f.a.b.a[4];
        puzzleState = 0;
        litFlags = new boolean[4];
        // With -1, the first render passes the 100 ms check at once. elapsed is then now + 1,
        // which is huge, so the first reading gives a speed near 0 and never counts as a shake.
        lastSampleTime = -1;
        lastShakeTime = -1;
        buildScene();
    }

    @Override
    public void render() {
        // shake detection: the accelerometer is sampled at most every 100 ms
        long now = System.currentTimeMillis();
        if (now - lastSampleTime > 100) {
            // Always above 100 here, so the division below never divides by zero.
            long elapsed = now - lastSampleTime;
            lastSampleTime = now;
            accelX = com.badlogic.gdx.h.d.getAccelerometerX();
            accelY = com.badlogic.gdx.h.d.getAccelerometerY();
            accelZ = com.badlogic.gdx.h.d.getAccelerometerZ();
            // The three axes are summed before taking the difference, so equal and opposite
            // changes cancel. For example, a sum change of 25 over 110 ms gives 25 / 110 × 10000 ≈
            // 2273 and counts, while 20 gives ≈ 1818 and does not.
            float speed = Math.abs(accelX + accelY + accelZ
                    - prevAccelX - prevAccelY - prevAccelZ)
                    / elapsed * 10000;
            // Shakes less than 1500 ms after the last accepted one are ignored.
            if (speed > 2000 && now - lastShakeTime > 1500) {
                lastShakeTime = now;
                revealLever();
            }
            // The previous readings are updated only after the comparison, so each sample is
            // measured against the one before it.
            prevAccelX = accelX;
            prevAccelY = accelY;
            prevAccelZ = accelZ;
        }

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.a();
        batch.a(camera.f);
        // The delta passed to stage.a is capped at 0.03333334 s, about 1/30 s.
        stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334f));

        batch.a();
        stage.a();

        batch.b();

        // Space also reveals the lever.
        if (com.badlogic.gdx.h.d.isKeyPressed(Input.Keys.SPACE)) {
            revealLever();
        }
        GameSettings.exitToFloor(sceneNumber);
    }
}
