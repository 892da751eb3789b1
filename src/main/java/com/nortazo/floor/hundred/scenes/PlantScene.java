/*
 * Builds the level-3 scene from assets under data/scene3a/: a background, two door slots cut from
 * porta.jpg, a button wired to DoorClickListener2, and two DraggableFrame plants placed from xs
 * and ys. show2 first releases any earlier build, then sets the level, paths and arrays and calls
 * buildScene, so each build starts from fresh arrays. update advances the tweenManager, and render
 * clears the screen, steps and draws the stage, then calls GameSettings.exitToFloor with the level
 * on every frame.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class PlantScene extends GuideScreen {
    int level;
    String assetPath;
    com.badlogic.gdx.f.a.b.a background;
    com.badlogic.gdx.graphics.p backgroundTexture;
    com.badlogic.gdx.graphics.g2d.s batch;
    com.badlogic.gdx.graphics.j camera;
    com.badlogic.gdx.f.a.b.a arrow;
    com.badlogic.gdx.graphics.p arrowTexture;
    com.badlogic.gdx.f.a.b.a[] plants;
    com.badlogic.gdx.graphics.p plantTexture;
    com.badlogic.gdx.f.a.b.a[] slots;
    com.badlogic.gdx.graphics.p portaTexture;
    com.badlogic.gdx.graphics.g2d.y[] portaRegions;
    com.badlogic.gdx.f.a.b.a button;
    com.badlogic.gdx.graphics.p buttonTexture;
    com.badlogic.gdx.graphics.g2d.y[] buttonRegions;
    float[] xs;
    float[] ys;

    public PlantScene(final GuideGame gameInput) {
        super(gameInput);
    }

    /**
     * Needs show2 to have set level, assetPath, plants, slots, xs and ys first; each texture path
     * except the arrow's is assetPath plus a file name.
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
        // Only row 0 of the split is kept, and slots[i] takes region i, so that row must hold at
        // least as many regions as slots has entries (two here).
        this.portaRegions = com.badlogic.gdx.graphics.g2d.y.a(this.portaTexture, this.portaTexture.b() / 2, this.portaTexture.c())[0];
        for (int i = 0; i < this.slots.length; i++) {
            this.slots[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.portaRegions[i]));
            if (i == 0) {
                this.slots[i].a(119.0f, 327.0f);
                this.slots[i].b(0.0f, 0.0f);
            } else {
                // Each later slot is placed from the previous slot's values, so the slots must be
                // built in index order.
                this.slots[i].a(this.slots[i - 1].f() + this.slots[i - 1].h(), this.slots[i - 1].g());
                this.slots[i].b(this.slots[1].h(), 0.0f);
            }
            this.stage.a(this.slots[i]);
        }
        this.buttonTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetPath)).append("pulsante.png").toString()));
        this.buttonRegions = com.badlogic.gdx.graphics.g2d.y.a(this.buttonTexture, this.buttonTexture.b() / 2, this.buttonTexture.c())[0];
        this.button = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.buttonRegions[0]));
        this.button.a(15.0f, 436.0f);
        this.button.a(new DoorClickListener2(this));
        this.stage.a(this.button);
        this.plantTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetPath)).append("plant.png").toString()));
        int i2 = 0;
        // The loop is bounded by slots.length but fills plants, xs and ys by the same index, so
        // those arrays must be at least as long as slots; show2 makes all of them length 2.
        while (i2 < this.slots.length) {
            this.plants[i2] = new DraggableFrame(this);
            this.plants[i2].a(this.xs[i2], this.ys[i2]);
            Utils.setOriginCenter(this.plants[i2]);
            this.stage.a(this.plants[i2]);
            i2++;
        }
        // After the loop i2 equals slots.length, so this branch runs when slots is at least as
        // long as plants, which holds for the two arrays of two.
        if (i2 >= this.plants.length) {
            // The arrow texture comes from a fixed path, not from assetPath.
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
        // The check lets update run before a tween manager exists.
        if (this.tweenManager != null) {
            this.tweenManager.update(deltaTime);
        }
    }

    /** Releases the last visit's build, which show2 makes again. */
    private void disposeAssets() {
        // batch is null only before the first build, so the first show2 skips disposal; later
        // calls release the textures, batch and stage of the previous build.
        if (this.batch == null) {
            return;
        }
        this.backgroundTexture.dispose();
        this.portaTexture.dispose();
        this.buttonTexture.dispose();
        this.plantTexture.dispose();
        this.arrowTexture.dispose();
        this.batch.dispose();
        this.stage.dispose();
    }

    @Override
    public final void show2() {
        this.disposeAssets();
        this.level = 3;
        // With level 3 this gives "data/scene3a/".
        this.assetPath = new StringBuilder("data/scene").append(this.level).append("a/").toString();
        this.plants = new com.badlogic.gdx.f.a.b.a[2];
        this.xs = new float[]{-23.0f, 350.0f};
        this.ys = new float[]{321.0f, 321.0f};
        this.slots = new com.badlogic.gdx.f.a.b.a[2];
        buildScene();
    }

    @Override
    public final void render() {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.a();
        this.batch.a(this.camera.f);
        // Math.min caps the stage step at 0.03333334 s, so a long gap between frames still
        // advances the stage by at most that amount.
        this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334f));
        this.batch.a();
        this.stage.a();
        this.batch.b();
        // Called on every frame after drawing, with this scene's level.
        GameSettings.exitToFloor(this.level);
    }
}
