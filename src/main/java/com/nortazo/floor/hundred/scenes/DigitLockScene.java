/*
 * Level-50 keypad puzzle screen. show2 sets the level, keypad layout and solution 1,0,1,3, then
 * buildScene creates the tween manager, background, two door images, an endlessly pulsing
 * pulseButton, a hint image and ten digit labels, each wired to a DigitButtonListener. Those
 * listeners advance sequenceIndex against solution and, once it is complete, open the doors and
 * hand over to FinalFadeCallback2 and NextLevelListener2. update advances tweenManager, and render
 * shows hintImage only while the tilt reads as stateSouth.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class DigitLockScene extends GuideScreen {
    /**
     * Stage coordinates indexed by the digit a label shows; show2 fills both arrays with ten
     * entries.
     */
    int[] buttonX;
    int[] buttonY;
    com.badlogic.gdx.f.a.b.a pulseButton;
    com.badlogic.gdx.graphics.p pulseTexture;
    /**
     * Digits to press in order; DigitButtonListener compares each press with
     * solution[sequenceIndex].
     */
    int[] solution;
    float tiltTolerance;
    /**
     * Tilt codes set in show2 (west 0, north 1, east 2, south 4, center 5); render only acts on
     * stateSouth.
     */
    int stateSouth;
    int stateNorth;
    int stateEast;
    int stateCenter;
    int level;
    String assetDir;
    int stateWest;
    com.badlogic.gdx.f.a.b.a backgroundImage;
    com.badlogic.gdx.graphics.p backgroundTexture;
    com.badlogic.gdx.graphics.g2d.s batch;
    com.badlogic.gdx.f.a.b.a hintImage;
    com.badlogic.gdx.graphics.p hintTexture;
    com.badlogic.gdx.graphics.j camera;
    /**
     * Number of leading solution entries matched so far, from 0 to solution.length; it equals
     * solution.length once the code is entered.
     */
    int sequenceIndex;
    BitmapFont font;
    com.badlogic.gdx.f.a.b.a arrowImage;
    com.badlogic.gdx.graphics.p arrowTexture;
    Label[] digitLabels;
    com.badlogic.gdx.f.a.b.a[] doorImages;
    com.badlogic.gdx.graphics.p doorTexture;
    com.badlogic.gdx.graphics.g2d.y[] doorRegions;

    public DigitLockScene(GuideGame guideGame) {
        super(guideGame);
    }

    /**
     * The tween manager must exist before the pulse tween starts on it, and the stage before
     * SlotManager.init receives it. show2 must already have allocated doorImages and digitLabels
     * and set buttonX, buttonY and assetDir, because this method only fills and reads them.
     */
    private void buildScene() {
        int i = 0;
        createTweenManager();
        this.camera = new com.badlogic.gdx.graphics.j();
        this.camera.b();
        this.stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
        com.badlogic.gdx.h.d.setInputProcessor(this.stage);
        this.batch = new com.badlogic.gdx.graphics.g2d.s();
        SlotManager.getInstance().init(this.stage, this, this.level);
        addNavButtons(this.level);
        this.backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetDir)).append("bg.jpg").toString()));
        this.backgroundImage = new com.badlogic.gdx.f.a.b.a(this.backgroundTexture);
        this.backgroundImage.a(0.0f, 800.0f - this.backgroundImage.i());
        this.stage.a(this.backgroundImage);
        this.doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetDir)).append("porta.jpg").toString()));
        // The door texture holds the left and right door side by side
        this.doorRegions = com.badlogic.gdx.graphics.g2d.y.a(this.doorTexture, this.doorTexture.b() / 2, this.doorTexture.c())[0];
        // Door 0 gets fixed values (119, 327); door 1's values are computed from door 0's f(), h()
        // and g(), so door 1 follows any change to door 0's setup.
        for (int door = 0; door < this.doorImages.length; door++) {
            this.doorImages[door] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.doorRegions[door]));
            if (door == 0) {
                this.doorImages[door].a(119.0f, 327.0f);
                this.doorImages[door].b(0.0f, 0.0f);
            } else {
                this.doorImages[door].a(this.doorImages[door - 1].f() + this.doorImages[door - 1].h(), this.doorImages[door - 1].g());
                this.doorImages[door].b(this.doorImages[1].h(), 0.0f);
            }
            this.stage.a(this.doorImages[door]);
        }
        this.pulseTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetDir)).append("pulsante.png").toString()));
        this.pulseButton = new com.badlogic.gdx.f.a.b.a(this.pulseTexture);
        this.pulseButton.a(391.0f, 478.0f);
        Utils.setOriginCenter(this.pulseButton);
        this.stage.a(this.pulseButton);
        // repeat(-1, 0) loops forever with no delay: 0.7 s down to 0.9 scale and 0.7 s back to
        // 1.0, a 1.4 s cycle.
        Timeline.createSequence().beginSequence().push(Tween.to(this.pulseButton, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(this.pulseButton, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeat(-1, 0.0f).start(this.tweenManager);
        this.hintTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetDir)).append("bg2.png").toString()));
        this.hintImage = new com.badlogic.gdx.f.a.b.a(this.hintTexture);
        this.hintImage.a(0.0f, 327.0f);
        Utils.setOriginCenter(this.hintImage);
        this.stage.a(this.hintImage);
        this.font = new BitmapFont(com.badlogic.gdx.h.e.internal("data/font/f50.fnt"), com.badlogic.gdx.h.e.internal("data/font/f50.png"), false);
        // Label i gets the text "i", the position (buttonX[i], buttonY[i]) and a
        // DigitButtonListener holding i; for example, label 7 shows 7 at 156, 442.
        while (i < this.digitLabels.length) {
            this.digitLabels[i] = new Label(new StringBuilder().append(i).toString(), new LabelStyle(this.font, Color.WHITE));
            this.digitLabels[i].setPosition(this.buttonX[i], this.buttonY[i]);
            this.digitLabels[i].addListener(new DigitButtonListener(this, i));
            this.stage.a(this.digitLabels[i]);
            Utils.setOriginCenter(this.digitLabels[i]);
            i++;
        }
        if (i >= this.digitLabels.length) {
            this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
            this.arrowImage = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
            this.arrowImage.a(201.0f, 417.0f);
            Utils.setOriginCenter(this.arrowImage);
            this.stage.a(this.camera);
        }
    }

    public final void onHide() {
    }

    @Override
    public final void update(float delta) {
        // Skips advancing while no tween manager exists yet.
        if (this.tweenManager != null) {
            this.tweenManager.update(delta);
        }
    }

    /** Releases the last visit's build, which show2 makes again. */
    private void disposeAssets() {
        // A null batch means buildScene has not run yet, as on the first show2, so there is
        // nothing to release.
        if (this.batch == null) {
            return;
        }
        this.backgroundTexture.dispose();
        this.doorTexture.dispose();
        this.pulseTexture.dispose();
        this.hintTexture.dispose();
        this.font.dispose();
        this.arrowTexture.dispose();
        this.batch.dispose();
        this.stage.dispose();
    }

    @Override
    public final void show2() {
        // Runs before the fields below are reset, so the previous visit's textures, font, batch
        // and stage are released before buildScene replaces them.
        this.disposeAssets();
        this.level = 50;
        this.stateWest = 0;
        this.stateNorth = 1;
        this.stateEast = 2;
        this.stateSouth = 4;
        this.stateCenter = 5;
        this.tiltTolerance = 2.0f;
        this.assetDir = "data/scene" + this.level + "a/";
        this.doorImages = new com.badlogic.gdx.f.a.b.a[2];
        // Rows 1–3 share y 597, rows 4–6 share y 519 and rows 7–9 share y 442, in columns 156, 228
        // and 301; 0 sits alone at 228, 365 under the middle column.
        this.buttonX = new int[]{228, 156, 228, 301, 156, 228, 301, 156, 228, 301};
        this.buttonY = new int[]{365, 597, 597, 597, 519, 519, 519, 442, 442, 442};
        this.digitLabels = new Label[10];
        this.sequenceIndex = 0;
        // code[1] keeps Java's default of 0, so the solution is 1, 0, 1, 3, and pressing labels 1,
        // 0, 1, 3 in that order brings sequenceIndex to 4.
        int[] code = new int[4];
        code[0] = 1;
        code[2] = 1;
        code[3] = 3;
        this.solution = code;
        buildScene();
    }

    @Override
    public final void render() {
        boolean showHint = false;
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.a();
        this.batch.a(this.camera.f);
        // Math.min caps the delta at 0.03333334 s, so a 0.1 s stall is passed on as 0.0333.
        this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334f));
        this.batch.a();
        this.stage.a();
        this.batch.b();
        // The tilt tests run in the order west, north, east, south, each checking the X and Y
        // readings against targets (-10,0), (0,10), (10,0) and (0,-10) with Utils.isNear and
        // tiltTolerance. The first match wins, and anything else is stateCenter.
        float accelerometerX = Utils.getAccelerometerX();
        float accelerometerY = Utils.getAccelerometerY();
        // Map the device tilt to a direction; the hint image only shows when tilted south
        int state = (!Utils.isNear(-10.0f, accelerometerX, this.tiltTolerance) || !Utils.isNear(0.0f, accelerometerY, this.tiltTolerance)) ? (!Utils.isNear(0.0f, accelerometerX, this.tiltTolerance) || !Utils.isNear(10.0f, accelerometerY, this.tiltTolerance)) ? (!Utils.isNear(10.0f, accelerometerX, this.tiltTolerance) || !Utils.isNear(0.0f, accelerometerY, this.tiltTolerance)) ? (!Utils.isNear(0.0f, accelerometerX, this.tiltTolerance) || !Utils.isNear(-10.0f, accelerometerY, this.tiltTolerance)) ? this.stateCenter : this.stateSouth : this.stateEast : this.stateNorth : this.stateWest;
        if (state == this.stateSouth) {
            showHint = true;
        }
        this.hintImage.a(showHint);
        GameSettings.exitToFloor(this.level);
    }
}
