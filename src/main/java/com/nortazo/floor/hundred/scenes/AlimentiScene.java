/*
 * Builds and runs scene 44. show2 resets the per-visit fields, sizes the actor arrays and calls
 * buildScene, which loads textures from data/scene44a/, hands the background, two porta frames,
 * the alimenti image, eight small items with MatchTileListener, and eight lights to stage.a, and
 * starts a RoundResetTask timer. buildScene creates the arrow without adding it;
 * AlimentiShowCallback later hands it to the stage and starts its tweens. Each frame, render draws
 * the stage and goes home on BACK, while update advances the tween manager. hide releases what
 * buildScene made, and show2 calls it first, so every visit starts from new objects.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Timer;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class AlimentiScene extends GuideScreen {
    public AlimentiScene(GuideGame guideGame) {
        super(guideGame);
    }

    /**
     * Set to 44 by show2. The exit listener and the BACK path pass this value, or this value plus
     * 1, to GameSettings.
     */
    int sceneNumber;
    /**
     * Folder for every scene asset except the shared arrow image, built in show2 as
     * data/scene44a/.
     */
    String assetPrefix;

    com.badlogic.gdx.graphics.j camera;
    com.badlogic.gdx.graphics.g2d.s batch;

    com.badlogic.gdx.graphics.p backgroundTexture;
    com.badlogic.gdx.f.a.b.a background;
    com.badlogic.gdx.graphics.p portaTexture;
    com.badlogic.gdx.graphics.g2d.y[] portaFrames;
    /**
     * Sized to 2 by show2, and buildScene fills it from portaFrames by index. The loop length
     * therefore decides how many frames of porta.jpg are used.
     */
    com.badlogic.gdx.f.a.b.a[] slots;
    /**
     * Sized to 8 by show2. Entry i is placed at smallXs[i], smallYs[i] and gets a
     * MatchTileListener carrying index i.
     */
    com.badlogic.gdx.f.a.b.a[] smallItems;
    com.badlogic.gdx.graphics.p alimentiTexture;
    com.badlogic.gdx.graphics.g2d.y[] alimentiFrames;
    com.badlogic.gdx.f.a.b.a alimentiImage;
    com.badlogic.gdx.graphics.p piccoliTexture;
    com.badlogic.gdx.graphics.g2d.y[] piccoliFrames;

    com.badlogic.gdx.f.a.b.a arrow;
    com.badlogic.gdx.graphics.p arrowTexture;

    /**
     * Stopped by show2 before each rebuild and by the BACK key in render, then recreated in
     * buildScene.
     */
    Timer spawnTimer;

    com.badlogic.gdx.f.a.b.a[] lights;
    com.badlogic.gdx.graphics.p lightTexture;

    /**
     * puzzleState, hitCounts, touched, sequenceIndex and finished are all reset on every show2,
     * with fresh eight-entry arrays.
     */
    int puzzleState;
    int[] hitCounts;
    boolean[] touched;

    int sequenceIndex;
    boolean finished;

    /**
     * This method needs show2 to have run first, because the loops write into slots, smallItems
     * and lights and read smallXs and smallYs, all of which show2 allocates.
     */
    private void buildScene() {
        // Creates tweenManager before anything can start a timeline on it; update skips the tween
        // step while it is still null.
        createTweenManager();

        camera = new com.badlogic.gdx.graphics.j();
        camera.b();
        stage = new com.badlogic.gdx.f.a.j(480, 800, true);
        // The new stage becomes the input processor, replacing the one from any earlier build, so
        // only this build's listeners get touches.
        com.badlogic.gdx.h.d.setInputProcessor(stage);
        batch = new com.badlogic.gdx.graphics.g2d.s();

        SlotManager.getInstance().init(stage, this, sceneNumber);
        addNavButtons(sceneNumber);

        backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetPrefix + "bg.jpg"));
        background = new com.badlogic.gdx.f.a.b.a(backgroundTexture);
        // The y argument is 800 minus background.i(), measured against the 800-unit height given
        // to the stage above.
        background.a(0, 800 - background.i());
        stage.a(background);

        portaTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetPrefix + "porta.jpg"));
        // Row 0 of a split using half of portaTexture.b(), from which slots take entries 0 and 1.
        portaFrames = com.badlogic.gdx.graphics.g2d.y.a(portaTexture, portaTexture.b() / 2, portaTexture.c())[0];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(portaFrames[i]));
            // Only the first slot uses fixed numbers (119, 327). The second derives its position
            // from the first slot's f() + h() and g(), so moving slot 0 also moves slot 1.
            if (i == 0) {
                slots[i].a(119, 327);
                slots[i].b(0, 0);
            } else {
                slots[i].a(slots[i - 1].f() + slots[i - 1].h(), slots[i - 1].g());
                slots[i].b(slots[1].h(), 0.0f);
            }
            stage.a(slots[i]);
        }

        alimentiTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetPrefix + "alimenti.png"));
        // Split into eighths of alimentiTexture.b(); only frame 0 is used in this method.
        alimentiFrames = com.badlogic.gdx.graphics.g2d.y.a(alimentiTexture, alimentiTexture.b() / 8, alimentiTexture.c())[0];
        alimentiImage = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(alimentiFrames[0]));
        alimentiImage.a(130, 410);
        Utils.setOriginCenter(alimentiImage);
        stage.a(alimentiImage);

        piccoliTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetPrefix + "piccoli.png"));
        piccoliFrames = com.badlogic.gdx.graphics.g2d.y.a(piccoliTexture, piccoliTexture.b() / 8, piccoliTexture.c())[0];
        for (int i = 0; i < smallItems.length; i++) {
            // Every small item starts on piccoliFrames[0]; any change of frame has to come from
            // elsewhere, such as its listener.
            smallItems[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(piccoliFrames[0]));
            // For example, item 0 goes to (16, 579) and item 4 to (375, 579). That gives two
            // columns of four, with y stepping down by 78.
            smallItems[i].a(smallXs[i], smallYs[i]);
            Utils.setOriginCenter(smallItems[i]);
            stage.a(smallItems[i]);

            smallItems[i].a(new MatchTileListener(this, i));
        }

        spawnTimer = new Timer();
        // Under the libgdx Timer, the task runs at once and then every 3 seconds, for up to 99999
        // repeats, until Utils.stopTimer is called.
        spawnTimer.scheduleTask(new RoundResetTask(this), 0, 3f, 99999);

        lightTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetPrefix + "luce.png"));
        int i = 0;
        for (i = 0; i < lights.length; i++) {
            lights[i] = new com.badlogic.gdx.f.a.b.a(lightTexture);
            // The x value is 54 + 50·i, so light 0 sits at (54, 736) and light 7 at (404, 736).
            lights[i].a(50 + i * 50 + 4, 720 + 16);
            Utils.setOriginCenter(lights[i]);
            stage.a(lights[i]);
            lights[i].a(false);
        }

        if (i < lights.length) return;

        // The arrow image comes from the shared data/ folder, not from assetPrefix.
        arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
        arrow = new com.badlogic.gdx.f.a.b.a(arrowTexture);
        arrow.a(201, 417);
        Utils.setOriginCenter(arrow);

        stage.a(camera);
    }

    float[] smallXs;
    float[] smallYs;

    /**
     * Every dispose is null-guarded, so the first show2 can call this before anything exists.
     * Nulling each field afterwards keeps a later hide from disposing the same object twice.
     */
    public void hide() {
        if (stage != null) stage.dispose();
        if (batch != null) batch.dispose();
        if (backgroundTexture != null) backgroundTexture.dispose();
        if (portaTexture != null) portaTexture.dispose();
        if (alimentiTexture != null) alimentiTexture.dispose();
        if (piccoliTexture != null) piccoliTexture.dispose();
        if (lightTexture != null) lightTexture.dispose();
        if (arrowTexture != null) arrowTexture.dispose();
        stage = null;
        batch = null;
        backgroundTexture = null;
        portaTexture = null;
        alimentiTexture = null;
        piccoliTexture = null;
        lightTexture = null;
        arrowTexture = null;
    }

    @Override
    public void update(float delta) {
        // Does nothing until buildScene has called createTweenManager.
        if(tweenManager != null) tweenManager.update(delta);
    }

    @Override
    public void show2() {
        // Releases the last visit's build, which this show makes again.
        hide();
        // All per-visit state is reset here rather than in the constructor, so revisiting the
        // scene starts the same way as the first visit.
        sceneNumber = 44;
        assetPrefix = "data/scene" + sceneNumber + "a/";
        slots = new com.badlogic.gdx.f.a.b.a[2];
        lights = new com.badlogic.gdx.f.a.b.a[8];
        smallItems = new com.badlogic.gdx.f.a.b.a[8];
        smallXs = new float[]{16, 16, 16, 16, 375, 375, 375, 375};
        smallYs = new float[]{579, 501, 423, 345, 579, 501, 423, 345};
        puzzleState = 0;
        hitCounts = new int[8];
        touched = new boolean[8];
        sequenceIndex = 0;
        finished = false;

        // Stops the timer from the previous build before buildScene replaces spawnTimer with a new
        // Timer.
        Utils.stopTimer(spawnTimer);

        buildScene();
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.a();
        batch.a(camera.f);
        // The delta passed to stage.a is capped at 0.03333334 s (about 1/30 s), so a long pause
        // counts as a single short step.
        stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334f));

        batch.a();
        stage.a();
        batch.b();

        // BACK stops the round timer first, then sets the home flag and animates from this scene
        // to level 0.
        if (com.badlogic.gdx.h.d.isKeyPressed(Input.Keys.BACK)) {
            Utils.stopTimer(spawnTimer);
            GameSettings.setHomeFlag(true);
            GameSettings.playLevelAnimation(sceneNumber, 0);
        }
    }

}
