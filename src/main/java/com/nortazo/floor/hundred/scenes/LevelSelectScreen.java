/*
 * Runs the level picker: a grid of twenty numbered tiles on swaying stands, paged twenty levels at
 * a time with previous and next arrows. show2 releases the last build, loads assets, creates every
 * actor and its tweens, then calls refreshPage to fit the numbers and stands to the current page;
 * the arrow listeners change page and call refreshPage again. Tile listeners read page, levelCount
 * and the tile arrays from this screen to start a level, and all tweens run on tweenManager, which
 * update advances.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Circ;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.Config;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class LevelSelectScreen
extends GuideScreen {
    Image[] tileImages = new Image[20];
    private Pixmap numbersPixmap;
    Image prevArrow;
    Texture prevArrowTexture;
    /**
     * Passed to GameSettings.exitToFloor each frame and, through LevelStartCallback, to
     * playLevelAnimation.
     */
    int sceneId = 66;
    int columnSpacing = 100;
    int rowSpacing = 90;
    Texture stendTexture;
    TextureRegion[] stendRegions;
    Image electricityImage;
    Texture electricityTexture;
    Image needleImage;
    Texture needleTexture;
    Texture[] tileTextures = new Texture[20];
    /**
     * Zero-based page; -1 until the first show2 picks the page holding the last unlocked level,
     * and nothing here resets it afterwards.
     */
    int page = -1;
    Image[] tileBackgrounds = new Image[20];
    Texture backgroundTexture;
    Image backgroundImage;
    /**
     * Position of the top-left stand; columns step right by columnSpacing and rows step down by
     * rowSpacing.
     */
    int gridX = 55;
    int gridY = 540;
    j camera;
    s batch;
    BitmapFont font;
    Image nextArrow;
    /**
     * Unlocked level count, at most 65; higher levels get the locked stand and ignore taps.
     */
    int levelCount = 0;
    Texture nextArrowTexture;

    public LevelSelectScreen(GuideGame guideGame) {
        super(guideGame);
    }

    // Builds a texture showing the given number from the digit images; numbers of 100 and above give null.
    private Texture showFloorDialog(int number) {
        // Digits are 66 by 73 cells side by side in numbersPixmap, digit d starting at x = d * 66.
        // For 47 the cell from x 264 is drawn at 0 and the cell from x 462 at 32, overlapping the
        // first; a single digit fills only the left 66 pixels.
        Pixmap pixmap = new Pixmap(132, 73, Pixmap.Format.RGBA8888);
        Texture texture;
        if (number < 10) {
            pixmap.drawPixmap(this.numbersPixmap, 0, 0, number * 66, 0, 66, 73);
            texture = new Texture(pixmap);
        } else if (number < 100) {
            int tens = number / 10;
            int units = number % 10;
            pixmap.drawPixmap(this.numbersPixmap, 0, 0, tens * 66, 0, 66, 73);
            pixmap.drawPixmap(this.numbersPixmap, 32, 0, units * 66, 0, 66, 73);
            texture = new Texture(pixmap);
        } else {
            pixmap.drawPixmap(this.numbersPixmap, 0, 0, 66, 0, 66, 73);
            texture = null;
        }
        pixmap.dispose();
        return texture;
    }

    /**
     * Fits the existing actors to page, which callers set first: arrows show only where another
     * page exists, each slot gets a fresh number texture and the matching stand, and all twenty
     * numbers pop from scale 0 to 1 over 0.3 s in one parallel timeline.
     */
    final void refreshPage() {
        if (this.page > 0) {
            this.prevArrow.setVisible(true);
        } else {
            this.prevArrow.setVisible(false);
        }
        // With levelCount 65, (65 - 1) / 20 is 3, so the next arrow shows on pages 0 to 2 only.
        if ((this.levelCount - 1) / 20 > this.page) {
            this.nextArrow.setVisible(true);
        } else {
            this.nextArrow.setVisible(false);
        }
        Timeline timeline = Timeline.createSequence().beginParallel();
        int index = 0;
        while (index < this.tileImages.length) {
            int level = this.page * 20 + index + 1;
            Texture texture = this.showFloorDialog(level);
            // Each slot owns one texture at a time, so the previous one is released before the new
            // one is stored.
            Disposable oldTexture = this.tileTextures[index];
            if (oldTexture != null) {
                oldTexture.dispose();
            }
            this.tileImages[index].setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
            this.tileTextures[index] = texture;
            timeline.push(Tween.set(this.tileImages[index], ActorAccessor.SCALE).target(0.0f, 0.0f)).push(Tween.to(this.tileImages[index], ActorAccessor.SCALE, 0.3f).target(1.0f, 1.0f).ease(Circ.INOUT));
            // Slots fill four columns and five rows: slot 6 on page 2 shows level 47 at column 2,
            // row 1, placed at x = 55 + 200 - 7 = 248, y = 540 - 90 - 5 = 445.
            int column = index % 4;
            int row = index / 4;
            int offsetX = -7;
            if (level < 10) {
                offsetX = 6;
            }
            this.tileImages[index].setPosition(offsetX + (this.gridX + column * this.columnSpacing), this.gridY - row * this.rowSpacing - 5);
            // Unlocked levels get stendRegions[1] and the rest stendRegions[0], matching the bound
            // the tile listeners check.
            if (level <= this.levelCount) {
                this.tileBackgrounds[index].setDrawable(new TextureRegionDrawable(this.stendRegions[1]));
            } else {
                this.tileBackgrounds[index].setDrawable(new TextureRegionDrawable(this.stendRegions[0]));
            }
            ++index;
        }
        timeline.end().start(this.tweenManager);
    }

    /**
     * Releases what the last show2 built; null checks let it run before anything exists. Only
     * tileTextures are cleared, so refreshPage and a later dispose never release those twice.
     */
    public final void dispose() {
        for (int i = 0; i < this.tileTextures.length; ++i) {
            if (this.tileTextures[i] != null) {
                this.tileTextures[i].dispose();
                this.tileTextures[i] = null;
            }
        }
        Disposable[] owned = new Disposable[]{this.backgroundTexture, this.stendTexture, this.needleTexture, this.prevArrowTexture, this.nextArrowTexture, this.electricityTexture, this.numbersPixmap, this.font, this.batch, this.stage};
        for (Disposable resource : owned) {
            if (resource != null) {
                resource.dispose();
            }
        }
    }

    @Override
    public final void update(float delta) {
        if (this.tweenManager != null) {
            this.tweenManager.update(delta);
        }
    }

    @Override
    public final void show2() {
        // Releases the last visit's build, which this show makes again.
        this.dispose();
        int index = 0;
        this.createTweenManager();
        // With unlockAllLevels every level up to 65 is open; otherwise the highest level reached
        // is used, capped at 65.
        this.levelCount = GameSettings.getMaxLevel();
        if (Config.unlockAllLevels) {
            this.levelCount = 65;
        }
        if (this.levelCount > 65) {
            this.levelCount = 65;
        }
        // levelCount 45 opens on page 44 / 20 = 2; levelCount 0 gives -1 / 20 = 0, since Java
        // integer division truncates toward zero.
        if (this.page == -1) {
            this.page = (-1 + this.levelCount) / 20;
        }
        this.camera = new j();
        this.camera.b();
        this.stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
        Gdx.input.setInputProcessor(this.stage);
        this.batch = new s();
        this.backgroundTexture = new Texture(Gdx.files.internal("data/continueMenu.jpg"));
        this.backgroundImage = new Image(this.backgroundTexture);
        this.backgroundImage.setPosition(0.0f, 0.0f);
        this.stage.addActor(this.backgroundImage);
        this.numbersPixmap = new Pixmap(Gdx.files.getFileHandle("data/numbers.png", FileType.Internal));
        this.stendTexture = new Texture(Gdx.files.internal("data/stend1.png"));
        // The stand image is two equal halves side by side; index 0 is the left half and index 1
        // the right.
        this.stendRegions = TextureRegion.split(this.stendTexture, this.stendTexture.getWidth() / 2, this.stendTexture.getHeight())[0];
        this.font = new BitmapFont(Gdx.files.internal("data/font/f38.fnt"), Gdx.files.internal("data/font/f38.png"), false);
        while (index < this.tileBackgrounds.length) {
            int column = index % 4;
            int row = index / 4;
            // These first numbers show levels 1 to 20; refreshPage swaps in the current page's
            // numbers before show2 returns.
            this.tileTextures[index] = this.showFloorDialog(index + 1);
            this.tileImages[index] = new Image(this.tileTextures[index]);
            Utils.setOriginCenter(this.tileImages[index]);
            // Listeners go only on slots below levelCount, and they check the level on the current
            // page at tap time, so one set serves every page.
            if (index < this.levelCount) {
                this.tileBackgrounds[index] = new Image(new TextureRegionDrawable(this.stendRegions[1]));
                this.tileImages[index].addListener(new TileClickListener3(this, index));
                this.tileBackgrounds[index].addListener(new StarClickListener(this, index));
            } else {
                this.tileBackgrounds[index] = new Image(new TextureRegionDrawable(this.stendRegions[0]));
            }
            this.tileBackgrounds[index].setPosition(this.gridX + column * this.columnSpacing, this.gridY - row * this.rowSpacing);
            this.tileBackgrounds[index].setOrigin(this.tileBackgrounds[index].getWidth() / 2.0f, this.tileBackgrounds[index].getHeight() / 2.0f);
            // Each stand sways between -2 and 2 degrees, 0.75 s per swing, without end.
            Timeline.createSequence().beginSequence().push(Tween.to(this.tileBackgrounds[index], ActorAccessor.ROTATION, 0.75f).target(-2.0f).ease(Linear.INOUT)).push(Tween.to(this.tileBackgrounds[index], ActorAccessor.ROTATION, 0.75f).target(2.0f).ease(Linear.INOUT)).end().repeatYoyo(-1, 0.0f).start(this.tweenManager);
            this.stage.addActor(this.tileBackgrounds[index]);
            this.stage.addActor(this.tileImages[index]);
            ++index;
        }
        this.stage.setCamera(this.camera);
        this.needleTexture = new Texture(Gdx.files.internal("data/lancetta.png"));
        this.needleImage = new Image(this.needleTexture);
        this.needleImage.setPosition(226.0f, 640.0f);
        this.needleImage.setOrigin(this.needleTexture.getWidth() / 2, this.needleTexture.getWidth() / 3);
        // The needle starts at 90 degrees and sweeps to -90 and back over 7.5 s, repeating without
        // end.
        Timeline.createSequence().beginSequence().push(Tween.set(this.needleImage, ActorAccessor.ROTATION).target(90.0f).ease(Linear.INOUT)).push(Tween.to(this.needleImage, ActorAccessor.ROTATION, 3.75f).target(-90.0f).ease(Linear.INOUT)).push(Tween.to(this.needleImage, ActorAccessor.ROTATION, 3.75f).target(90.0f).ease(Linear.INOUT)).end().repeatYoyo(-1, 0.0f).start(this.tweenManager);
        this.stage.addActor(this.needleImage);
        this.stage.setCamera(this.camera);
        this.prevArrowTexture = new Texture(Gdx.files.internal("data/freccia1.png"));
        this.prevArrow = new Image(this.prevArrowTexture);
        this.prevArrow.setPosition(58.0f, 110.0f);
        this.stage.addActor(this.prevArrow);
        Utils.setOriginCenter(this.prevArrow);
        this.prevArrow.addListener(new PrevPageListener(this));
        this.nextArrowTexture = new Texture(Gdx.files.internal("data/freccia2.png"));
        this.nextArrow = new Image(this.nextArrowTexture);
        this.nextArrow.setPosition(357.0f, 110.0f);
        this.stage.addActor(this.nextArrow);
        Utils.setOriginCenter(this.nextArrow);
        this.nextArrow.addListener(new NextPageListener(this));
        // refreshPage touches both arrows and every tile actor, so it must follow their creation.
        this.refreshPage();
        this.electricityTexture = new Texture(Gdx.files.internal("data/electricity.png"));
        this.electricityImage = new Image(this.electricityTexture);
        this.electricityImage.setPosition(0.0f, 800.0f - this.electricityImage.getHeight());
        this.stage.addActor(this.electricityImage);
        // The strip is added last and drawn over the other actors, so it ignores touches to let
        // those below receive them.
        this.electricityImage.setTouchable(Touchable.disabled);
        Timeline timeline = Timeline.createSequence().beginSequence();
        int step = 0;
        while (step < this.tileBackgrounds.length) {
            // One fade in and out of 0.9 s each per pass; twenty passes make a 36 s cycle that
            // then repeats without end.
            timeline.beginSequence().push(Tween.to(this.electricityImage, ActorAccessor.ALPHA, 0.9f).target(1.0f).ease(Linear.INOUT)).push(Tween.to(this.electricityImage, ActorAccessor.ALPHA, 0.9f).target(0.0f).ease(Linear.INOUT)).end();
            ++step;
        }
        if (step >= 10) {
            timeline.end().repeat(-1, 0.0f).start(this.tweenManager);
        }
    }

    @Override
    public final void render() {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.a();
        this.batch.a(this.camera.f);
        // The frame time is capped at 1/30 s so one long frame does not jump the actions forward.
        this.stage.act(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));
        this.stage.draw();
        this.batch.a();
        this.batch.b();
        GameSettings.exitToFloor(this.sceneId);
    }
}
