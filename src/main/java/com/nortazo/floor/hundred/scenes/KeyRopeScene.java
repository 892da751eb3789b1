/*
 * Runs a tilt puzzle: turning the device upside down lowers a rope, and turning it back afterwards
 * lifts a key with it. show2 sets the level, zone codes, tolerance and rope limits before
 * buildLayout, which reads ropeMax for the rope's starting value. Each render reads the
 * accelerometer, classifies the tilt and moves the rope one unit, with keyVisible and solved
 * recording progress. After solved, KeyTapListener can send the key to slot 0. PieceTapListener
 * opens the door once that slot reaches state 2, which leads through KeySceneFadeCallback to the
 * exit arrow.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;

public final class KeyRopeScene extends GuideScreen {
    com.badlogic.gdx.f.a.b.a arrowImage;
    com.badlogic.gdx.f.a.b.a backgroundImage;
    com.badlogic.gdx.graphics.g2d.s spriteBatch;
    com.badlogic.gdx.graphics.j camera;
    com.badlogic.gdx.graphics.p arrowTexture;
    com.badlogic.gdx.graphics.p ropeTexture;
    com.badlogic.gdx.graphics.p backgroundTexture;
    com.badlogic.gdx.graphics.p keyTexture;
    com.badlogic.gdx.graphics.p portaTexture;
    int level;
    String assetPrefix;
    com.badlogic.gdx.f.a.b.a[] pieces;
    com.badlogic.gdx.graphics.g2d.y[] pieceRegions;
    com.badlogic.gdx.f.a.b.a keyImage;
    com.badlogic.gdx.f.a.b.a ropeImage;
    /**
     * These are zone codes for four tilts plus everything else. Only zoneBottom changes what
     * render does.
     */
    int zoneLeft;
    int zoneTop;
    int zoneRight;
    int zoneBottom;
    int zoneOther;
    /**
     * Distance allowed for each accelerometer axis, passed to Utils.isNear.
     */
    float tolerance;
    /**
     * The rope starts at ropeMax, 749, and can drop to ropeMin, 207, a span of 542 one-unit steps.
     */
    float ropeMin;
    float ropeMax;
    /**
     * Set when the rope first reaches ropeMin while upside down. From then on the key moves with
     * the rope.
     */
    boolean keyVisible;
    /**
     * Set when the rope returns to ropeMax with the key showing. It stops further lowering,
     * unlocks KeyTapListener and sends render into its early-return branch.
     */
    boolean solved;


    public KeyRopeScene(GuideGame game) {
        super(game);
    }


    /**
     * Builds the scene from the fields show2 has just set. The rope's starting value comes from
     * ropeMax, so show2 must set the limits first.
     */
    private void buildLayout() {
        this.createTweenManager();
        this.camera = new com.badlogic.gdx.graphics.j();
        this.camera.b();
        this.stage = new com.badlogic.gdx.f.a.j(480.0F, 800.0F, true);
        com.badlogic.gdx.h.d.setInputProcessor(this.stage);
        this.spriteBatch = new com.badlogic.gdx.graphics.g2d.s();
        SlotManager.getInstance().init(this.stage, this, this.level);
        this.addNavButtons(this.level);
        this.backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(this.assetPrefix + "bg.jpg"));
        this.backgroundImage = new com.badlogic.gdx.f.a.b.a(this.backgroundTexture);
        this.backgroundImage.a(0.0F, 800.0F - this.backgroundImage.i());
        this.stage.a(this.backgroundImage);
        this.portaTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(this.assetPrefix + "porta.jpg"));
        // The door texture holds both door halves side by side
        com.badlogic.gdx.graphics.g2d.y[][] porta = com.badlogic.gdx.graphics.g2d.y.a(this.portaTexture,
                this.portaTexture.b() / 2, this.portaTexture.c());
        this.pieceRegions = porta[0];

        int dc;
        for (dc = 0; dc < this.pieces.length; ++dc) {
            this.pieces[dc] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.pieceRegions[dc]));
            if (dc == 0) {
                this.pieces[dc].a(119.0F, 327.0F);
                this.pieces[dc].b(0.0F, 0.0F);
            } else {
                com.badlogic.gdx.f.a.b.a piece = this.pieces[dc];
                piece.a(this.pieces[dc - 1].f() + this.pieces[dc - 1].h(), this.pieces[dc - 1].g());
                this.pieces[dc].b(this.pieces[1].h(), 0.0F);
            }

            this.stage.a(this.pieces[dc]);
            // Door halves take taps from the start, but PieceTapListener ignores them until slot 0
            // is in state 2.
            this.pieces[dc].a(new PieceTapListener(this, dc));
        }

        this.ropeTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(this.assetPrefix + "corda.png"));
        this.ropeImage = new com.badlogic.gdx.f.a.b.a(this.ropeTexture);
        this.ropeImage.a(30.0F, this.ropeMax);
        Utils.setOriginCenter(this.ropeImage);
        this.stage.a(this.ropeImage);
        this.keyTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(this.assetPrefix + "key.png"));
        this.keyImage = new com.badlogic.gdx.f.a.b.a(this.keyTexture);
        // The key stays here until keyVisible is set. After that, render sets it to the rope's
        // value minus 25.
        this.keyImage.a(21.0F, 185.0F);
        Utils.setOriginCenter(this.keyImage);
        this.stage.a(this.keyImage);
        this.keyImage.a(new KeyTapListener(this));
        // The arrow is built now but only passed to stage.a by KeySceneFadeCallback, after the
        // door opens.
        this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
        this.arrowImage = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
        this.arrowImage.a(201.0F, 417.0F);
        Utils.setOriginCenter(this.arrowImage);
        this.stage.a(this.camera);
    }


    /**
     * Returns at once while spriteBatch is null, as on the first show2. Otherwise it releases the
     * batch, stage and textures that buildLayout created.
     */
    public void dispose() {
        if (this.spriteBatch == null) {
            return;
        }
        this.spriteBatch.dispose();
        this.stage.dispose();
        this.backgroundTexture.dispose();
        this.portaTexture.dispose();
        this.ropeTexture.dispose();
        this.keyTexture.dispose();
        this.arrowTexture.dispose();
    }


    /**
     * Advances the door and arrow timelines. The null check covers ticks that arrive while no
     * tween manager exists.
     */
    @Override
    public void update(float delta) {
        if (this.tweenManager != null) {
            this.tweenManager.update(delta);
        }

    }


    @Override
    public void show2() {
        // Releases the last visit's build, which this show makes again.
        this.dispose();
        // Level 27 makes assetPrefix data/scene27a/.
        this.level = 27;
        this.zoneLeft = 0;
        this.zoneTop = 1;
        this.zoneRight = 2;
        this.zoneBottom = 4;
        this.zoneOther = 5;
        this.tolerance = 2.0F;
        this.ropeMax = 749.0F;
        this.ropeMin = 207.0F;
        this.assetPrefix = "data/scene" + this.level + "a/";
        this.pieces = new com.badlogic.gdx.f.a.b.a[2];
        this.keyVisible = false;
        this.solved = false;
        this.buildLayout();
    }


    @Override
    public void render() {
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.a();
        this.spriteBatch.a(this.camera.f);
        // Caps the step at about 1/30 s, so a long stall advances the stage by only 0.0333 s.
        float deltaTime = Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F);
        this.stage.a(deltaTime);
        this.spriteBatch.a();
        this.stage.a();
        this.spriteBatch.b();
        float xTilt = Utils.getAccelerometerX();
        float yTilt = Utils.getAccelerometerY();
        // Classify the device orientation by the accelerometer readings
        int zone;
        // If isNear means within tolerance, the readings x = 0.5, y = -9.2 fail the first three
        // tests and pick zoneBottom, while x = 5, y = 5 falls through to zoneOther.
        if (Utils.isNear(-10.0F, xTilt, this.tolerance) && Utils.isNear(0.0F, yTilt, this.tolerance)) {
            zone = this.zoneLeft;
        } else if (Utils.isNear(0.0F, xTilt, this.tolerance) && Utils.isNear(10.0F, yTilt, this.tolerance)) {
            zone = this.zoneTop;
        } else if (Utils.isNear(10.0F, xTilt, this.tolerance) && Utils.isNear(0.0F, yTilt, this.tolerance)) {
            zone = this.zoneRight;
        } else if (Utils.isNear(0.0F, xTilt, this.tolerance) && Utils.isNear(-10.0F, yTilt, this.tolerance)) {
            zone = this.zoneBottom;
        } else {
            zone = this.zoneOther;
        }

        // Upside down lowers the rope, any other orientation pulls it back up
        if (zone == this.zoneBottom && !this.solved) {
            // The rope drops one unit per frame while the key is still hidden and stays put. On
            // reaching ropeMin with the key hidden, the snap plays once and the key shows. Later
            // upside-down frames do nothing.
            if (this.ropeImage.g() > this.ropeMin) {
                this.ropeImage.c(this.ropeImage.g() - 1.0F);
                if (this.keyVisible) {
                    this.keyImage.c(this.ropeImage.g() - 25.0F);
                }
            } else if (!this.keyVisible) {
                SoundManager.getInstance().playSnap();
                this.keyVisible = true;
            }
        } else {
            // Once solved, every frame takes this branch whatever the tilt, and returns after
            // exitToFloor.
            if (this.solved) {
                GameSettings.exitToFloor(this.level);
                return;
            }

            // Raising mirrors lowering and carries the key if it is showing. Reaching ropeMax with
            // the key showing plays the snap and sets solved. If the key is still hidden, the rope
            // just climbs back: 300 upside-down frames drop it to 449, and 300 frames later it is
            // back at 749 with nothing unlocked.
            if (this.ropeImage.g() < this.ropeMax) {
                this.ropeImage.c(this.ropeImage.g() + 1.0F);
                if (this.keyVisible) {
                    this.keyImage.c(this.ropeImage.g() - 25.0F);
                }
            } else if (this.keyVisible) {
                SoundManager.getInstance().playSnap();
                this.solved = true;
            }
        }

        // Reached on every unsolved frame, so exitToFloor runs on every frame either way.
        GameSettings.exitToFloor(this.level);
    }
}
