/*
 * Sets up and runs the swipe-order puzzle for scene 18. show2 releases the previous build, fills
 * the button tables, resets step and calls buildScene. buildScene loads textures from basePath,
 * hands the background, two doors and eight buttons to stage.a, and wraps the stage's input in a
 * multiplexer with a SwipeDetector. Swipes reach SequenceButtonListener, which moves step and, at
 * 8, chains SequenceFadeCallback and SequenceArrowClickListener through tweenManager, which update
 * advances. render draws every frame and then calls GameSettings.exitToFloor with sceneId.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.f.a.c.h;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.y;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SwipeDetector;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class SequenceScene extends GuideScreen {
    p arrowTexture;
    com.badlogic.gdx.f.a.b.a[] buttons;
    /**
     * Row 0 of y.a applied to buttonTexture; SequenceButtonListener uses index 0 for reset buttons
     * and index 1 for matched ones.
     */
    y[] buttonFrames;
    p buttonTexture;
    /**
     * Direction codes read by SequenceButtonListener: up 0, right 1, down 2, left 3.
     */
    int[] buttonTurns;
    int[] buttonX;
    int[] buttonY;
    com.badlogic.gdx.f.a.b.a[] doors;
    y[] doorFrames;
    p doorTexture;
    String basePath;
    com.badlogic.gdx.f.a.b.a arrow;
    com.badlogic.gdx.f.a.b.a background;
    p backgroundTexture;
    s batch;
    j camera;
    int sceneId;
    /**
     * Number of buttons matched so far, from 0 to 8. It resets to 0 on a wrong swipe, and 8 means
     * solved.
     */
    int step;
    
    public SequenceScene(final GuideGame guideGame) {
        super(guideGame);
    }
    
    private void buildScene() {
        this.createTweenManager();
        (this.camera = new j()).b();
        this.stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
        // Setting the stage alone first means a rebuild replaces any earlier multiplexer instead
        // of nesting it inside a new one.
        Gdx.input.setInputProcessor(this.stage);
        this.batch = new s();
        SlotManager.getInstance().init(this.stage, this, this.sceneId);
        this.addNavButtons(this.sceneId);
        this.backgroundTexture = new p(Gdx.files.internal(String.valueOf(this.basePath) + "bg.jpg"));
        (this.background = new com.badlogic.gdx.f.a.b.a(this.backgroundTexture)).a(0.0f, 800.0f - this.background.i());
        this.stage.a(this.background);
        this.doorTexture = new p(Gdx.files.internal(String.valueOf(this.basePath) + "porta.jpg"));
        this.doorFrames = y.a(this.doorTexture, this.doorTexture.b() / 2, this.doorTexture.c())[0];
        // doors[i] reads doorFrames[i], so the row taken from y.a must hold at least two entries.
        for (int i = 0; i < this.doors.length; ++i) {
            this.doors[i] = new com.badlogic.gdx.f.a.b.a(new h(this.doorFrames[i]));
            if (i == 0) {
                this.doors[i].a(119.0f, 327.0f);
                this.doors[i].b(0.0f, 0.0f);
            }
            else {
                this.doors[i].a(this.doors[i - 1].f() + this.doors[i - 1].h(), this.doors[i - 1].g());
                this.doors[i].b(this.doors[1].h(), 0.0f);
            }
            this.stage.a(this.doors[i]);
        }
        this.buttonTexture = new p(Gdx.files.internal(String.valueOf(this.basePath) + "pulsante.png"));
        this.buttonFrames = y.a(this.buttonTexture, this.buttonTexture.b() / 2, this.buttonTexture.c())[0];
        int i = 0;
        while (i < this.buttons.length) {
            this.buttons[i] = new com.badlogic.gdx.f.a.b.a(new h(this.buttonFrames[0]));
            // Codes 0, 1, 2, 3 give 90, 0, -90 and -180.
            this.buttons[i].h(90 - this.buttonTurns[i] * 90);
            // Buttons 0 to 3 share x 16, with y rising from 341 to 611 in steps of 90. Buttons 4
            // to 7 share x 397, with y falling back from 611 to 341.
            this.buttons[i].a(this.buttonX[i], this.buttonY[i]);
            this.buttons[i].b(this.buttons[i].h() / 2.0f, this.buttons[i].i() / 2.0f);
            this.stage.a(this.buttons[i]);
            ++i;
        }
        // The loop leaves i equal to buttons.length, so this branch runs on every build.
        if (i >= this.buttons.length) {
            this.arrowTexture = new p(Gdx.files.internal("data/freccia.png"));
            (this.arrow = new com.badlogic.gdx.f.a.b.a(this.arrowTexture)).a(201.0f, 417.0f);
            Utils.setOriginCenter(this.arrow);
            this.stage.a(this.camera);
            // Keep the current input processor and add swipe detection next to it
            final com.badlogic.gdx.InputProcessor[] processors = { Gdx.input.getInputProcessor() };
            final InputMultiplexer multiplexer = new InputMultiplexer(processors);
            // The stage comes first in the multiplexer, so an event it handles does not reach the
            // swipe detector.
            multiplexer.addProcessor(new SwipeDetector(new SequenceButtonListener(this)));
            Gdx.input.setInputProcessor(multiplexer);
        }
    }
    
    public final void onShow() {
    }
    
    @Override
    public final void update(final float n) {
        // Every timeline in this scene runs through tweenManager, so none of them progress unless
        // this call is made.
        if (this.tweenManager != null) {
            this.tweenManager.update(n);
        }
    }
    
    /** Releases the last visit's build, which show2 makes again. */
    private void disposeAssets() {
        // On the first show2 batch is still null, so nothing is released.
        if (this.batch == null) {
            return;
        }
        this.backgroundTexture.dispose();
        this.doorTexture.dispose();
        this.buttonTexture.dispose();
        this.arrowTexture.dispose();
        this.batch.dispose();
        this.stage.dispose();
    }

    @Override
    public final void show2() {
        // Disposal has to come before the fields below are replaced, while they still point at the
        // previous build.
        this.disposeAssets();
        this.sceneId = 18;
        this.basePath = "data/scene" + this.sceneId + "a/";
        this.doors = new com.badlogic.gdx.f.a.b.a[2];
        this.buttons = new com.badlogic.gdx.f.a.b.a[8];
        // Expected swipe direction for each button, in order
        this.buttonTurns = new int[] { 2, 3, 3, 1, 1, 3, 1, 0 };
        this.buttonX = new int[] { 16, 16, 16, 16, 397, 397, 397, 397 };
        this.buttonY = new int[] { 341, 431, 521, 611, 611, 521, 431, 341 };
        // A return visit starts unsolved: step is 0 and buildScene gives every button
        // buttonFrames[0] again.
        this.step = 0;
        this.buildScene();
    }
    
    @Override
    public final void render() {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.a();
        this.batch.a(this.camera.f);
        // The delta passed to stage.a is capped at 0.03333334, so one long frame never advances it
        // by more than that.
        this.stage.a(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));
        this.batch.a();
        this.stage.a();
        this.batch.b();
        // Called after drawing on every frame, with this scene's id.
        GameSettings.exitToFloor(this.sceneId);
    }
}
