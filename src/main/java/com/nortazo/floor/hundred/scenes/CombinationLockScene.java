/*
 * Builds and runs a four-dial combination-lock room. show2 fills the per-dial tables and the
 * target digits, then buildScene puts the background, two door halves, four buttons, four dials
 * and four digit labels on a new stage, and starts each dial swinging back and forth forever.
 * Buttons and labels step their digit through DialClickListener and DialTouchListener, which read
 * and write the package-visible arrays here. Once all four digits match, DoorsOpenCallback,
 * ShowExitCallback and SolvedClickListener run in turn to open the door and move on to the next
 * level. Textures, the font and the batch are loaded once and reused on later visits, while the
 * stage and actors are rebuilt each time.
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

public final class CombinationLockScene extends GuideScreen {
    /**
     * Created in every buildScene, but added to the stage only by ShowExitCallback after the doors
     * open.
     */
    com.badlogic.gdx.f.a.b.a arrow;
    com.badlogic.gdx.graphics.p arrowTexture;
    com.badlogic.gdx.graphics.g2d.s batch;
    /**
     * buttonX/buttonY, dialX/dialY and labelX/labelY are parallel tables indexed by dial number 0
     * to 3, filled in show2.
     */
    int[] buttonX;
    int[] buttonY;
    com.badlogic.gdx.graphics.p buttonTexture;
    com.badlogic.gdx.graphics.p backgroundTexture;
    com.badlogic.gdx.graphics.p doorTexture;
    com.badlogic.gdx.f.a.b.a[] buttons;
    com.badlogic.gdx.graphics.j camera;
    com.badlogic.gdx.f.a.b.a background;
    com.badlogic.gdx.f.a.b.a[] doorHalves;
    com.badlogic.gdx.graphics.g2d.y[] doorFrames;
    com.badlogic.gdx.f.a.b.a[] dials;
    com.badlogic.gdx.graphics.p[] dialTextures;
    int[] dialX;
    int[] dialY;
    /**
     * The listeners compare digits against this element by element, so both arrays must have the
     * same length.
     */
    int[] targetDigits;
    /**
     * Each value stays between 0 and 9 because the listeners step it modulo 10, and every
     * buildScene resets it to 0.
     */
    int[] digits;
    /**
     * Tween duration per dial for one swing of its yoyo.
     */
    int[] dialDurations;
    int[] labelX;
    int[] labelY;
    Label[] digitLabels;
    BitmapFont font;
    boolean animating;
    String assetDir;
    boolean finished;
    /**
     * Gives the asset folder name and the level numbers passed to GameSettings; show2 sets it to
     * 34.
     */
    int sceneId;

    public CombinationLockScene(GuideGame guidegame) {
        super(guidegame);
    }

    /**
     * Starts one endless yoyo tween per dial on tweenManager, so createTweenManager must already
     * have run. Dial i's ROTATION value goes to targetDigits[i] * 360 and back. For example, dial
     * 0 goes to 8 * 360 = 2880 over 5 units, returns over another 5, and repeats with no delay.
     */
    private void animateDials() {
        for (int i = 0; i < dials.length; i++) {
            Timeline.createSequence().beginSequence().push(Tween.to(dials[i], ActorAccessor.ROTATION, (float) dialDurations[i]).target((float) (targetDigits[i] * 360)).ease(Linear.INOUT)).end().repeatYoyo(-1, 0.0f).start(tweenManager);
        }
    }

    /**
     * Reads the tables that show2 sets, and their lengths drive every loop, so show2 must fill
     * them first. Cached textures, the font and the batch are created only while they are still
     * null.
     */
    private void buildScene() {
        int i = 0;
        // Must come before animateDials and the listeners, which all start tweens on tweenManager.
        createTweenManager();
        camera = new com.badlogic.gdx.graphics.j();
        camera.b();
        // The last visit's stage goes; the batch is kept for this one.
        if (stage != null) {
            stage.dispose();
        }
        stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
        // Input now goes to the newly built stage instead of the disposed one.
        com.badlogic.gdx.h.d.setInputProcessor(stage);
        if (batch == null) {
            batch = new com.badlogic.gdx.graphics.g2d.s();
        }
        SlotManager.getInstance().init(stage, this, sceneId);
        addNavButtons(sceneId);
        if (backgroundTexture == null) {
            backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(assetDir)).append("bg.jpg").toString()));
        }
        background = new com.badlogic.gdx.f.a.b.a(backgroundTexture);
        background.a(0.0f, 800.0f - background.i());
        stage.a(background);
        if (doorTexture == null) {
            doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(assetDir)).append("porta.jpg").toString()));
        }
        // The door texture holds the left and right halves side by side
        doorFrames = com.badlogic.gdx.graphics.g2d.y.a(doorTexture, doorTexture.b() / 2, doorTexture.c())[0];
        // The second half's arguments come from the first half's values, so index 0 must be set up
        // before index 1.
        for (int i2 = 0; i2 < doorHalves.length; i2++) {
            doorHalves[i2] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(doorFrames[i2]));
            if (i2 == 0) {
                doorHalves[i2].a(119.0f, 327.0f);
                doorHalves[i2].b(0.0f, 0.0f);
            } else {
                doorHalves[i2].a(doorHalves[i2 - 1].f() + doorHalves[i2 - 1].h(), doorHalves[i2 - 1].g());
                doorHalves[i2].b(doorHalves[1].h(), 0.0f);
            }
            stage.a(doorHalves[i2]);
        }
        if (buttonTexture == null) {
            buttonTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(assetDir)).append("pulsante.png").toString()));
        }
        for (int i3 = 0; i3 < buttons.length; i3++) {
            buttons[i3] = new com.badlogic.gdx.f.a.b.a(buttonTexture);
            buttons[i3].a((float) buttonX[i3], (float) buttonY[i3]);
            // Each listener holds its own index, which picks the digit it steps.
            buttons[i3].a(new DialClickListener(this, i3));
            stage.a(buttons[i3]);
        }
        for (int i4 = 0; i4 < dials.length; i4++) {
            // show2 allocates dialTextures only when it is null, so the array survives between
            // visits and each dial image is loaded once.
            if (dialTextures[i4] == null) {
                dialTextures[i4] = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(assetDir)).append(i4).append(".png").toString()));
            }
            dials[i4] = new com.badlogic.gdx.f.a.b.a(dialTextures[i4]);
            dials[i4].a((float) dialX[i4], (float) dialY[i4]);
            Utils.setOriginCenter(dials[i4]);
            stage.a(dials[i4]);
        }
        if (font == null) {
            font = new BitmapFont(com.badlogic.gdx.h.e.internal("data/font/f50.fnt"), com.badlogic.gdx.h.e.internal("data/font/f50.png"), false);
        }
        // Creates one label per dial, then enters the else branch once to finish the scene and
        // return.
        while (true) {
            int j = i;
            if (j < digitLabels.length) {
                // Every visit starts from 0000, which never equals the target 8657.
                digits[j] = 0;
                digitLabels[j] = new Label(new StringBuilder().append(digits[j]).toString(), new LabelStyle(font, Color.BLACK));
                digitLabels[j].setPosition((float) labelX[j], (float) labelY[j]);
                // Tapping the label steps the same digit as the button with the same index.
                digitLabels[j].addListener(new DialTouchListener(this, j));
                stage.a(digitLabels[j]);
                i = j + 1;
            } else {
                // Runs only after every label exists.
                animateDials();
                if (arrowTexture == null) {
                    arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
                }
                arrow = new com.badlogic.gdx.f.a.b.a(arrowTexture);
                arrow.a(201.0f, 417.0f);
                Utils.setOriginCenter(arrow);
                stage.a(camera);
                return;
            }
        }
    }

    public final void pause() {
    }

    /**
     * Clears to black and draws one frame. The delta handed to the stage is capped at 0.03333334,
     * so a 0.1 stall passes only about a thirtieth. Tweens are advanced in update, not here.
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

    /**
     * Runs on each visit. It sets scene 34 with the folder data/scene34a/, allocates the four-slot
     * arrays and coordinate tables, clears both flags, and only then calls buildScene, which reads
     * them.
     */
    @Override
    public final void show2() {
        sceneId = 34;
        assetDir = "data/scene" + sceneId + "a/";
        doorHalves = new com.badlogic.gdx.f.a.b.a[2];
        buttons = new com.badlogic.gdx.f.a.b.a[4];
        dials = new com.badlogic.gdx.f.a.b.a[4];
        // Kept across visits so the cached dial textures are reused.
        if (dialTextures == null) {
            dialTextures = new com.badlogic.gdx.graphics.p[4];
        }
        digitLabels = new Label[4];
        digits = new int[4];
        // The combination to reach is 8657.
        targetDigits = new int[]{8, 6, 5, 7};
        // Dial 3 has the slowest swing at 10 units.
        dialDurations = new int[]{5, 7, 4, 10};
        dialX = new int[]{16, 143, 255, 370};
        dialY = new int[]{634, 564, 503, 640};
        buttonX = new int[]{15, 132, 254, 380};
        buttonY = new int[]{368, 342, 264, 337};
        labelX = new int[]{40, 155, 277, 404};
        labelY = new int[]{385, 359, 282, 355};
        animating = false;
        finished = false;
        buildScene();
    }

    /**
     * Advances every running tween by f, and does nothing until buildScene has created the
     * manager.
     */
    @Override
    public final void update(float f) {
        if (tweenManager != null) {
            tweenManager.update(f);
        }
    }
}
