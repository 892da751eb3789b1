/*
 * Runs a door-combination screen with eight tappable digit labels in two columns of four, over a
 * background and two door halves cut from one texture. show2 sets the level, asset folder, array
 * sizes, label positions and target combination, then calls buildLayout, which reads all of these.
 * DigitTapListener changes digitValues and compares them with digitTargets. A solve chains
 * PieceFadeCallback and then FadeInPulseCallback through tweenManager, which update advances.
 * render clears to black and passes the stage a capped frame time.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;

public final class DialPuzzleScene extends GuideScreen {
    /**
     * Exit arrow. It is built in buildLayout but only passed to stage.a by FadeInPulseCallback,
     * once the door halves have shrunk.
     */
    com.badlogic.gdx.f.a.b.a arrowImage;
    com.badlogic.gdx.f.a.b.a backgroundImage;
    com.badlogic.gdx.graphics.g2d.s spriteBatch;
    com.badlogic.gdx.graphics.j camera;
    com.badlogic.gdx.graphics.p arrowTexture;
    com.badlogic.gdx.graphics.p backgroundTexture;
    com.badlogic.gdx.graphics.p portaTexture;
    /**
     * Set to 26 in show2. It picks the asset folder, and SceneExitListener moves play on to level
     * + 1.
     */
    int level;
    String assetPrefix;
    Label[] digitLabels;
    int[] digitX;
    int[] digitY;
    /**
     * Current digit for each label, 0 to 9, indexed like digitLabels. DigitTapListener wraps 9
     * back to 0.
     */
    int[] digitValues;
    /**
     * The puzzle counts as solved only when every index here equals digitValues at the same index.
     */
    int[] digitTargets;
    com.badlogic.gdx.f.a.b.a[] pieceImages;
    com.badlogic.gdx.graphics.g2d.y[] pieceRegions;
    BitmapFont digitFont;


    public DialPuzzleScene(GuideGame game) {
        super(game);
    }


    /**
     * Builds the scene from the fields show2 has just set, so calling it first would index null
     * arrays. Assets come from assetPrefix: with level 26 the background is data/scene26a/bg.jpg.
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
        this.backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetPrefix + "bg.jpg"));
        this.backgroundImage = new com.badlogic.gdx.f.a.b.a(this.backgroundTexture);
        this.backgroundImage.a(0.0F, 800.0F - this.backgroundImage.i());
        this.stage.a(this.backgroundImage);
        this.portaTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetPrefix + "porta.jpg"));
        // The door texture holds both door halves side by side
        com.badlogic.gdx.graphics.g2d.y[][] porta = com.badlogic.gdx.graphics.g2d.y.a(this.portaTexture,
                this.portaTexture.b() / 2, this.portaTexture.c());
        // Row 0 supplies one region per door half, indexed like pieceImages, which has two
        // entries.
        this.pieceRegions = porta[0];

        int dc;
        for (dc = 0; dc < this.pieceImages.length; ++dc) {
            this.pieceImages[dc] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.pieceRegions[dc]));
            if (dc == 0) {
                this.pieceImages[dc].a(119.0F, 327.0F);
                this.pieceImages[dc].b(0.0F, 0.0F);
            } else {
                // The second half is placed from the first half's f(), h() and g() values, so
                // moving the first half from 119, 327 moves the second with it.
                this.pieceImages[dc].a(this.pieceImages[dc - 1].f() + this.pieceImages[dc - 1].h(), this.pieceImages[dc - 1].g());
                this.pieceImages[dc].b(this.pieceImages[1].h(), 0.0F);
            }

            this.stage.a(this.pieceImages[dc]);
        }

        this.digitFont = new BitmapFont(com.badlogic.gdx.h.e.internal("data/font/f50.fnt"),
                com.badlogic.gdx.h.e.internal("data/font/f50.png"), false);

        // Each label gets a DigitTapListener that carries its index, which is how a tap finds its
        // entry in digitValues, digitTargets and digitLabels. Indexes 0 to 3 fill the x = 172
        // column from y = 603 down to 354, and indexes 4 to 7 fill the x = 289 column.
        for (dc = 0; dc < this.digitLabels.length; ++dc) {
            this.digitValues[dc] = 0;
            this.digitLabels[dc] = new Label("" + this.digitValues[dc],
                    new LabelStyle(this.digitFont, Color.BLACK));
            this.digitLabels[dc].setPosition(this.digitX[dc], this.digitY[dc]);
            this.digitLabels[dc].addListener(new DigitTapListener(this, dc));
            this.stage.a(this.digitLabels[dc]);
            // The centred origin is the point the solve's 15x SCALE tween grows each label around.
            Utils.setOriginCenter(this.digitLabels[dc]);
        }

        // The arrow is built now but not handed to stage.a here. FadeInPulseCallback does that
        // after the door opens.
        this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
        this.arrowImage = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
        this.arrowImage.a(201.0F, 417.0F);
        Utils.setOriginCenter(this.arrowImage);
        this.stage.a(this.camera);
    }


    /**
     * Does nothing while spriteBatch is null, as on the first show2 before any build. Otherwise it
     * releases the textures, batch, stage and font that buildLayout created.
     */
    public void dispose() {
        if (this.spriteBatch != null) {
            this.backgroundTexture.dispose();
            this.portaTexture.dispose();
            this.arrowTexture.dispose();
            this.spriteBatch.dispose();
            this.stage.dispose();
            this.digitFont.dispose();
        }
    }


    /**
     * Advances every timeline started on tweenManager, including the solve fades and the arrow's
     * endless pulse. The null check covers ticks that arrive while no tween manager exists.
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
        // Level 26 makes assetPrefix data/scene26a/.
        this.level = 26;
        this.assetPrefix = "data/scene" + this.level + "a/";
        this.pieceImages = new com.badlogic.gdx.f.a.b.a[2];
        this.digitX = new int[]{172, 172, 172, 172, 289, 289, 289, 289};
        this.digitY = new int[]{603, 518, 437, 354, 603, 518, 437, 354};
        this.digitLabels = new Label[8];
        this.digitValues = new int[8];
        // Combination that opens the door
        this.digitTargets = new int[]{8, 2, 4, 4, 3, 4, 8, 4};
        this.buildLayout();
    }


    @Override
    public void render() {
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.a();
        this.spriteBatch.a(this.camera.f);
        // Caps the step at about 1/30 s, so a 0.2 s stall advances the stage by only 0.0333 s.
        float deltaTime = Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F);
        this.stage.a(deltaTime);
        this.spriteBatch.a();
        this.stage.a();
        this.spriteBatch.b();
        // Runs on every frame with this scene's level, after drawing.
        GameSettings.exitToFloor(this.level);
    }
}
