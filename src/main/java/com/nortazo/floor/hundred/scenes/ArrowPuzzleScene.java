/*
 * Builds and runs the scene 64 puzzle screen. show2 releases the previous build, reloads the
 * layout arrays and calls buildScene. buildScene creates the camera, stage and sprite batch and
 * loads the textures from data/scene64a/. It then sets up the background, two porta tiles, a
 * button wired to CodeButtonClickListener and two DraggableImage arrows. update advances the
 * shared tweenManager. render clears to black and then uses camera, spriteBatch and stage without
 * null checks, so buildScene must have run first. The static zoneOf maps a coordinate to one of
 * three bands, 0 to 2.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class ArrowPuzzleScene extends GuideScreen {
    com.badlogic.gdx.graphics.j camera;
    int sceneNumber;
    String scenePath;
    com.badlogic.gdx.f.a.b.a backgroundImage;
    com.badlogic.gdx.f.a.b.a[] tileImages;
    com.badlogic.gdx.f.a.b.a buttonImage;
    com.badlogic.gdx.f.a.b.a arrowImage;
    com.badlogic.gdx.f.a.b.a[] arrowImages;
    float[] arrowX;
    float[] arrowY;
    /**
     * arrowHints and arrowZones each get six entries in show2, and every arrowZones entry is a
     * value zoneOf can return.
     */
    int[] arrowHints;
    int[] arrowZones;
    /**
     * The two bounds land in different bands: zoneOf(595) gives 2 and zoneOf(355) gives 0.
     */
    float upperBound;
    float lowerBound;
    int arrowStep;
    com.badlogic.gdx.graphics.p backgroundTexture;
    com.badlogic.gdx.graphics.p buttonTexture;
    com.badlogic.gdx.graphics.p arrowTexture;
    com.badlogic.gdx.graphics.p portaTexture;
    com.badlogic.gdx.graphics.p arrowSheetTexture;
    com.badlogic.gdx.graphics.g2d.y[] portaRegions;
    com.badlogic.gdx.graphics.g2d.s spriteBatch;

    public ArrowPuzzleScene(final GuideGame game) {
        super(game);
    }

    // Band for a coordinate: 2 above 508, 1 above 420, otherwise 0
    public static int zoneOf(final float n) {
        // The tests run from the highest threshold down, so 600 returns 2 before the 420 test is
        // reached. The tests are strict, so exactly 508 returns 1 and exactly 420 returns 0.
        if (n > 508.0f) {
            return 2;
        }
        if (n > 420.0f) {
            return 1;
        }
        return 0;
    }

    private void buildScene() {
        // The tween manager is created first so that update finds it, and stage exists before
        // SlotManager.init receives it.
        this.createTweenManager();
        this.camera = new com.badlogic.gdx.graphics.j();
        this.camera.b();
        this.stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
        // From here the new stage is the one handed to setInputProcessor, replacing whatever the
        // last build set.
        com.badlogic.gdx.h.d.setInputProcessor(this.stage);
        this.spriteBatch = new com.badlogic.gdx.graphics.g2d.s();
        SlotManager.getInstance().init(this.stage, this, this.sceneNumber);
        this.addNavButtons(this.sceneNumber);
        // The background's y is 800 minus backgroundImage.i(), so an i() of 800 gives 0.
        this.backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.scenePath) + "bg.jpg"));
        (this.backgroundImage = new com.badlogic.gdx.f.a.b.a(this.backgroundTexture)).a(0.0f, 800.0f - this.backgroundImage.i());
        this.stage.a(this.backgroundImage);
        this.portaTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.scenePath) + "porta.jpg"));
        // The tile loop reads portaRegions[0] and [1], so row 0 of this y.a result, taken with
        // half the texture's b() and its full c(), must hold at least two entries.
        this.portaRegions = com.badlogic.gdx.graphics.g2d.y.a(this.portaTexture, this.portaTexture.b() / 2, this.portaTexture.c())[0];
        for (int i = 0; i < this.tileImages.length; ++i) {
            this.tileImages[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.portaRegions[i]));
            // Tile 0 takes fixed coordinates (119, 327) and b(0, 0). Each later tile takes its
            // first coordinate from the previous tile's f() plus h() and its second from the
            // previous g(), so tiles must be set in index order.
            if (i == 0) {
                this.tileImages[i].a(119.0f, 327.0f);
                this.tileImages[i].b(0.0f, 0.0f);
            } else {
                this.tileImages[i].a(this.tileImages[i - 1].f() + this.tileImages[i - 1].h(), this.tileImages[i - 1].g());
                this.tileImages[i].b(this.tileImages[1].h(), 0.0f);
            }
            this.stage.a(this.tileImages[i]);
        }
        this.buttonTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.scenePath) + "button.png"));
        (this.buttonImage = new com.badlogic.gdx.f.a.b.a(this.buttonTexture)).a(2.0f, 684.0f);
        Utils.setOriginCenter(this.buttonImage);
        this.stage.a(this.buttonImage);
        this.buttonImage.a(new CodeButtonClickListener(this));
        this.arrowSheetTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.scenePath) + "freccia.png"));
        int i;
        // Arrow i starts at (arrowX[i], arrowY[i]), which is (145, 355) and (297, 355), both at
        // lowerBound. Both arrays must be at least as long as arrowImages.
        for (i = 0; i < arrowImages.length; ++i) {
            final com.badlogic.gdx.graphics.g2d.y region = new com.badlogic.gdx.graphics.g2d.y(arrowSheetTexture);
            // Every other arrow is mirrored horizontally
            if (i % 2 == 0) {
                region.a(true, false);
            }
            arrowImages[i] = new DraggableImage(this, region);
            arrowImages[i].a(arrowX[i], arrowY[i]);
            Utils.setOriginCenter(arrowImages[i]);
            stage.a(arrowImages[i]);
        }
        if (i >= arrowImages.length) {
            // This arrow texture comes from the shared data/ folder rather than scenePath, and the
            // image sits at fixed (201, 417).
            arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
            arrowImage = new com.badlogic.gdx.f.a.b.a(arrowTexture);
            arrowImage.a(201.0f, 417.0f);
            Utils.setOriginCenter(arrowImage);
            stage.a(camera);
        }
    }

    public final void dispose() {
        // Each resource is checked on its own, so the first show2 passes through with nothing
        // built. The fields keep their references after release, and buildScene overwrites them.
        if (this.backgroundTexture != null) {
            this.backgroundTexture.dispose();
        }
        if (this.portaTexture != null) {
            this.portaTexture.dispose();
        }
        if (this.buttonTexture != null) {
            this.buttonTexture.dispose();
        }
        if (this.arrowSheetTexture != null) {
            this.arrowSheetTexture.dispose();
        }
        if (this.arrowTexture != null) {
            this.arrowTexture.dispose();
        }
        // stage is released only together with spriteBatch. buildScene creates stage just before
        // spriteBatch, so a non-null spriteBatch means stage exists too.
        if (this.spriteBatch != null) {
            this.spriteBatch.dispose();
            this.stage.dispose();
        }
    }

    @Override
    public final void update(final float deltaTime) {
        // tweenManager is created only inside buildScene, so calls before the first show2 skip the
        // update.
        if (this.tweenManager != null) {
            this.tweenManager.update(deltaTime);
        }
    }

    @Override
    public final void show2() {
        // Releases the last visit's build, which this show makes again.
        this.dispose();
        // Every layout value and arrowStep is reset on each show, so progress restarts at 0 on
        // every visit.
        this.sceneNumber = 64;
        this.scenePath = "data/scene" + this.sceneNumber + "a/";
        this.tileImages = new com.badlogic.gdx.f.a.b.a[2];
        this.arrowImages = new com.badlogic.gdx.f.a.b.a[2];
        this.arrowX = new float[] { 145.0f, 297.0f };
        this.arrowY = new float[] { 355.0f, 355.0f };
        this.lowerBound = 355.0f;
        this.upperBound = 595.0f;
        this.arrowStep = 0;
        this.arrowHints = new int[] { 1, 0, 0, 1, 0, 0 };
        this.arrowZones = new int[] { 2, 2, 1, 2, 2, 1 };
        this.buildScene();
    }

    @Override
    public final void render() {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.a();
        this.spriteBatch.a(this.camera.f);
        // The step is capped at 0.03333334 s, about 1/30 s, so a 0.1 s stall advances stage.a by
        // only 0.0333 s.
        this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334f));
        this.spriteBatch.a();
        this.stage.a();
        this.spriteBatch.b();
        // GameSettings.exitToFloor receives 64 at the end of every render call.
        GameSettings.exitToFloor(this.sceneNumber);
    }
}
