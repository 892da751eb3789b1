/*
 * Runs level 56: a 6x6 grid of hidden circles over a two-leaf door, plus a picture that jumps up
 * and back when the device is shaken or space is held. show2 releases the last build, sets the
 * per-visit fields and calls buildPortaScene, which needs them. A tap on a tile shows or hides it
 * and checks the grid against tileSolution. A match runs PortaRevealCallback, then
 * PicassoFadeInCallback, then PicassoTapListener, all on the tween manager that update advances.
 * shakeReady and ShakeReenableCallback keep the bounce to one at a time.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;

public final class PortaPuzzleScene extends GuideScreen {
    int sceneNumber;
    String assetPrefix;
    SpriteBatch batch;
    OrthographicCamera camera;
    Image backgroundImage;
    Texture backgroundTexture;
    Image picassoImage;
    Texture picassoTexture;
    Image[] portaImages;
    Texture portaTexture;
    TextureRegion[] portaRegions;
    Image arrowImage;
    Texture arrowTexture;
    /**
     * True while no bounce is running. It is false from the start of a bounce until its timeline
     * ends.
     */
    boolean shakeReady;
    /**
     * Time of the last accepted shake, used for the 1500 ms cooldown.
     */
    private long lastShakeMillis;
    /**
     * Time of the last accelerometer sample. A new sample is taken only after more than 100 ms.
     */
    private long lastSampleMillis;
    /**
     * Readings from the previous sample, compared with the new ones.
     */
    private float lastAccelX, lastAccelY, lastAccelZ;
    private float accelX, accelY, accelZ;
    Image[] tiles;
    boolean[] tileFlipped;
    boolean[] tileSolution;
    Texture circleTexture;
    /**
     * Position of the top-left tile. Columns run right and rows run down from it.
     */
    float gridOriginX, gridOriginY;

    public PortaPuzzleScene(GuideGame guideGame) {
        super(guideGame);
    }

    private void buildPortaScene() {
        createTweenManager();

        this.camera = new OrthographicCamera();
        this.camera.setToOrtho(false, 480, 800);
        this.stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
        Gdx.input.setInputProcessor(this.stage);
        this.batch = new SpriteBatch();

        SlotManager.getInstance().init(this.stage, this, this.sceneNumber);
        addNavButtons(this.sceneNumber);

        this.backgroundTexture = new Texture(Gdx.files.internal(this.assetPrefix + "bg.jpg"));
        this.backgroundImage = new Image(this.backgroundTexture);
        this.backgroundImage.setPosition(0.0f, 800.0f - this.backgroundImage.getHeight());
        this.stage.a(this.backgroundImage);

        this.portaTexture = new Texture(Gdx.files.internal(this.assetPrefix + "porta.jpg"));
        this.portaRegions = TextureRegion.split(this.portaTexture, this.portaTexture.getWidth() / 2, this.portaTexture.getHeight())[0];

        for (int i = 0; i < this.portaImages.length; i++) {
            this.portaImages[i] = new Image(new TextureRegionDrawable(this.portaRegions[i]));
            if (i == 0) {
                this.portaImages[i].setPosition(119.0f, 327.0f);
                this.portaImages[i].setOrigin(0.0f, 0.0f);
            } else {
                this.portaImages[i].setPosition(this.portaImages[i - 1].getX() + this.portaImages[i - 1].getWidth(), this.portaImages[i - 1].getY());
                this.portaImages[i].setOrigin(this.portaImages[1].getWidth(), 0.0f);
            }
            this.stage.a(this.portaImages[i]);
        }

        // One circle texture is shared by all 36 tiles.
        this.circleTexture = new Texture(Gdx.files.internal(this.assetPrefix + "cerchio.png"));

        for (int i = 0; i < this.tiles.length; i++) {
            this.tileFlipped[i] = false;
            // Maps a flat index to the grid. For i = 13 this gives col 1 and row 2, so the tile
            // sits at (118 + 41, 624 - 116) = (159, 508).
            int col = i % 6;
            int row = i / 6;
            this.tiles[i] = new Image(this.circleTexture);
            // Tiles start invisible, and a tap makes them visible.
            Utils.setAlpha(this.tiles[i], 0.0f);
            this.tiles[i].setPosition((col * 41.0f) + this.gridOriginX, this.gridOriginY - (row * 58.0f));
            this.stage.a(this.tiles[i]);
            Utils.setOriginCenter(this.tiles[i]);
            // The listener keeps index i so that it toggles only this tile.
            this.tiles[i].addListener(new TileToggleListener(this, i));
        }

        this.picassoTexture = new Texture(Gdx.files.internal(this.assetPrefix + "picasso.jpg"));
        this.picassoImage = new Image(this.picassoTexture);
        this.picassoImage.setPosition(2.0f, 179.0f);
        // A centred origin for the picture, which the bounce then moves only vertically.
        Utils.setOriginCenter(this.picassoImage);
        this.stage.a(this.picassoImage);

        this.arrowTexture = new Texture(Gdx.files.internal("data/freccia.png"));
        this.arrowImage = new Image(this.arrowTexture);
        this.arrowImage.setPosition(201.0f, 417.0f);
        Utils.setOriginCenter(this.arrowImage);
        this.stage.a(this.camera);
    }

    @Override
    public void update(float dt) {
        if (this.tweenManager != null) {
            this.tweenManager.update(dt);
        }
    }

    /** Releases the last visit's build, which show2 makes again. */
    private void disposeAssets() {
        // The batch is null only before the first build, so this return lets the first show2 call
        // pass. Once a build exists, all five textures, the batch and the stage are disposed.
        if (this.batch == null) {
            return;
        }
        this.backgroundTexture.dispose();
        this.portaTexture.dispose();
        this.circleTexture.dispose();
        this.picassoTexture.dispose();
        this.arrowTexture.dispose();
        this.batch.dispose();
        this.stage.dispose();
    }

    @Override
    public void show2() {
        // Must run before the fields below are reset, because it disposes through them.
        this.disposeAssets();
        this.sceneNumber = 56;
        this.assetPrefix = "data/scene56a/";
        this.portaImages = new Image[2];
        this.tiles = new Image[36];
        this.gridOriginX = 118.0f;
        this.gridOriginY = 624.0f;
        this.tileFlipped = new boolean[36];
        // Twelve of the 36 tiles must be shown, two per row, in a pattern that mirrors left to
        // right.
        this.tileSolution = new boolean[]{
            true, false, false, false, false, true,
            false, true, false, false, true, false,
            false, false, true, true, false, false,
            false, false, true, true, false, false,
            false, true, false, false, true, false,
            true, false, false, false, false, true
        };
        this.shakeReady = true;
        // The -1 values matter on the first frame. elapsed becomes now + 1, so the rate is close
        // to 0 and no shake is read against the zero starting readings. now - (-1) always passes
        // the 1500 ms cooldown.
        this.lastSampleMillis = -1L;
        this.lastShakeMillis = -1L;
        buildPortaScene();
    }

    @Override
    public void render() {
        long now = System.currentTimeMillis();
        // sample the accelerometer and treat a large change of the summed axes as a shake
        if (now - this.lastSampleMillis > 100) {
            long elapsed = now - this.lastSampleMillis;
            this.lastSampleMillis = now;
            this.accelX = Gdx.input.getAccelerometerX();
            this.accelY = Gdx.input.getAccelerometerY();
            this.accelZ = Gdx.input.getAccelerometerZ();
            float totalAccel = this.accelX + this.accelY + this.accelZ;
            float lastTotal = this.lastAccelX + this.lastAccelY + this.lastAccelZ;
            // The summed change must beat 0.2 per millisecond. Over a 120 ms gap it must exceed 24
            // (24 / 120 * 10000 = 2000), and the last accepted shake must be more than 1.5 s ago.
            if ((Math.abs(totalAccel - lastTotal) / ((float) elapsed)) * 10000.0f > 2000.0f && now - this.lastShakeMillis > 1500) {
                this.lastShakeMillis = now;
                playPicassoBounce();
            }
            // The readings are saved after the test, so the next sample is compared with this one.
            this.lastAccelX = this.accelX;
            this.lastAccelY = this.accelY;
            this.lastAccelZ = this.accelZ;
        }
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.update();
        this.batch.setProjectionMatrix(this.camera.combined);
        // Caps the step at 1/30 s, so a 0.2 s stall is passed on as 0.0333 s.
        this.stage.a(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));
        this.batch.begin();
        this.stage.a();
        this.batch.end();
        // Holding space starts the same bounce. While held, the shakeReady gate blocks repeats
        // until the running bounce ends.
        if (Gdx.input.isKeyPressed(Input.Keys.SPACE)) {
            playPicassoBounce();
        }
        GameSettings.exitToFloor(this.sceneNumber);
    }

    /**
     * Raises the picture 120 units over 1 s and brings it back over 1 s. Both targets are read
     * when the timeline is built, so it returns to its starting y. shakeReady stays false until
     * ShakeReenableCallback runs at the end.
     */
    private void playPicassoBounce() {
        if (this.shakeReady) {
            SoundManager.getInstance().playBlow();
            this.shakeReady = false;
            ((Timeline) ((Timeline) ((Timeline) ((Timeline) Timeline.createSequence().beginSequence()
                .push(Tween.to(this.picassoImage, ActorAccessor.POSITION, 1.0f).target(this.picassoImage.getX(), 120.0f + this.picassoImage.getY()).ease(Linear.INOUT)))
                .push(Tween.to(this.picassoImage, ActorAccessor.POSITION, 1.0f).target(this.picassoImage.getX(), this.picassoImage.getY()).ease(Linear.INOUT)))
                .end())
                .setCallback(new ShakeReenableCallback(this)))
                .start(this.tweenManager);
        }
    }

    @Override
    public void a() {
    }
}
