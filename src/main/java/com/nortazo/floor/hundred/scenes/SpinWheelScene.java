/*
 * Runs the spin-wheel room, scene 35. show2 frees whatever the last visit loaded and resets the
 * tables, then buildScene creates a fresh stage, batch and set of textures. Four dials share one
 * position, each starting at a random segment angle, and four buttons sit in a row, each with a
 * listener holding its index. The door halves, the arrow and the Spin callbacks read this scene's
 * package-visible fields to open the door and move to the next level. Nothing is cached across
 * visits, so disposeResources and buildScene must stay paired.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

import java.util.Random;

public final class SpinWheelScene extends GuideScreen {
    com.badlogic.gdx.f.a.b.a arrow;
    com.badlogic.gdx.graphics.p arrowTexture;
    com.badlogic.gdx.graphics.g2d.s batch;
    com.badlogic.gdx.f.a.b.a[] buttons;
    com.badlogic.gdx.graphics.p buttonTexture;
    com.badlogic.gdx.graphics.p backgroundTexture;
    com.badlogic.gdx.graphics.p doorTexture;
    com.badlogic.gdx.graphics.j camera;
    com.badlogic.gdx.f.a.b.a background;
    com.badlogic.gdx.f.a.b.a[] doorHalves;
    com.badlogic.gdx.graphics.g2d.y[] doorFrames;
    com.badlogic.gdx.f.a.b.a[] dials;
    com.badlogic.gdx.graphics.p[] dialTextures;
    /**
     * Random starting segment per dial, from 0 to dialSegments[i] - 1.
     */
    int[] dialStart;
    /**
     * Segment count per dial; 360 divided by it gives the angle step.
     */
    int[] dialSegments;
    /**
     * Frame index shown by each button; buildScene sets it to 0, 1, 2, 3.
     */
    int[] buttonOrder;
    com.badlogic.gdx.graphics.g2d.y[] buttonFrames;
    boolean animating;
    String assetDir;
    boolean finished;
    int sceneId;

    public SpinWheelScene(GuideGame game) {
        super(game);
    }
    
    /**
     * Needs dialSegments set and of equal length first. Dial 1, with 24 segments, gets a value
     * from 0 to 23.
     */
    private void randomizeDials() {
        for (int i = 0; i < dialStart.length; i++) {
            dialStart[i] = new Random().nextInt(dialSegments[i]);
        }
    }

    /**
     * Frees the last visit's objects before show2 replaces them. The stage is disposed only inside
     * the batch check, which works because buildScene creates both together. On the first visit
     * every field is null and nothing is freed.
     */
    private void disposeResources() {
        if (batch != null) {
            batch.dispose();
            stage.dispose();
        }
        if (backgroundTexture != null) {
            backgroundTexture.dispose();
        }
        if (doorTexture != null) {
            doorTexture.dispose();
        }
        if (dialTextures != null) {
            for (com.badlogic.gdx.graphics.p t : dialTextures) {
                if (t != null) {
                    t.dispose();
                }
            }
        }
        if (buttonTexture != null) {
            buttonTexture.dispose();
        }
        if (arrowTexture != null) {
            arrowTexture.dispose();
        }
    }

    /**
     * Creates every object anew. It is called from show2 after the old objects are disposed and
     * the arrays allocated, and those array lengths drive the loops.
     */
    private void buildScene() {
        int i = 0;
        createTweenManager();
        camera = new com.badlogic.gdx.graphics.j();
        camera.b();
        stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
        // Input goes to the new stage.
        com.badlogic.gdx.h.d.setInputProcessor(stage);
        batch = new com.badlogic.gdx.graphics.g2d.s();
        SlotManager.getInstance().init(stage, this, sceneId);
        addNavButtons(sceneId);
        backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(assetDir)).append("bg.jpg").toString()));
        background = new com.badlogic.gdx.f.a.b.a(backgroundTexture);
        background.a(0.0f, 800.0f - background.i());
        stage.a(background);
        doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(assetDir)).append("porta.jpg").toString()));
        // The door texture holds the left and right halves side by side
        doorFrames = com.badlogic.gdx.graphics.g2d.y.a(doorTexture, doorTexture.b() / 2, doorTexture.c())[0];
        for (int j = 0; j < doorHalves.length; j++) {
            doorHalves[j] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(doorFrames[j]));
            if (j == 0) {
                doorHalves[j].a(119.0f, 327.0f);
                doorHalves[j].b(0.0f, 0.0f);
            } else {
                doorHalves[j].a(doorHalves[j - 1].f() + doorHalves[j - 1].h(), doorHalves[j - 1].g());
                doorHalves[j].b(doorHalves[1].h(), 0.0f);
            }
            stage.a(doorHalves[j]);
        }
        // The starting segments must be drawn before the dial loop reads them.
        randomizeDials();
        for (int k = 0; k < dials.length; k++) {
            dialTextures[k] = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(assetDir)).append(k).append(".png").toString()));
            dials[k] = new com.badlogic.gdx.f.a.b.a(dialTextures[k]);
            // All four dials share the position (66, 329).
            dials[k].a(66.0f, 329.0f);
            Utils.setOriginCenter(dials[k]);
            // Each dial starts rotated to a random segment
            float f = (float) ((int) (((float) dialStart[k]) * ((float) (360 / dialSegments[k]))));
            dials[k].g(f);
            stage.a(dials[k]);
        }
        buttonTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(assetDir)).append("button.png").toString()));
        // button.png is split into four equal columns, one frame per button.
        buttonFrames = com.badlogic.gdx.graphics.g2d.y.a(buttonTexture, buttonTexture.b() / 4, buttonTexture.c())[0];
        while (i < buttons.length) {
            buttonOrder[i] = i;
            buttons[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(buttonFrames[buttonOrder[i]]));
            // Buttons are 100 apart starting at 57, giving 57, 157, 257 and 357.
            buttons[i].a((float) ((i * 100) + 57), 228.0f);
            Utils.setOriginCenter(buttons[i]);
            stage.a(buttons[i]);
            buttons[i].a(new DialClickListener2(this, i));
            i++;
        }
        arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
        arrow = new com.badlogic.gdx.f.a.b.a(arrowTexture);
        arrow.a(201.0f, 417.0f);
        Utils.setOriginCenter(arrow);
        stage.a(camera);
    }

    public final void pause() {
    }

    /**
     * Clears to black and draws one frame, capping the delta handed to the stage at 0.03333334.
     * Tweens advance in update.
     */
    @Override
    public final void render() {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.a();
        batch.a(camera.f);
        stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F));
        batch.a();
        stage.a();
        batch.b();
        GameSettings.exitToFloor(sceneId);
    }

    @Override
    public final void show2() {
        // Disposal has to come first, while the fields still point at the old textures;
        // reassigning dialTextures before it would lose them.
        disposeResources();
        sceneId = 35;
        assetDir = "data/scene" + sceneId + "a/";
        dialTextures = new com.badlogic.gdx.graphics.p[4];
        doorHalves = new com.badlogic.gdx.f.a.b.a[2];
        dials = new com.badlogic.gdx.f.a.b.a[4];
        buttons = new com.badlogic.gdx.f.a.b.a[4];
        // These counts give angle steps of 30, 15, 60 and 90.
        dialSegments = new int[]{12, 24, 6, 4};
        dialStart = new int[4];
        animating = false;
        finished = false;
        buttonOrder = new int[]{0, 1, 2, 3};
        buildScene();
    }

    /**
     * Advances every running tween by f, and skips until buildScene has created the manager.
     */
    @Override
    public final void update(float f) {
        if (tweenManager != null) {
            tweenManager.update(f);
        }
    }
}
