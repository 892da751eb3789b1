/*
 * Runs level 57, a five-tile puzzle set over a two-leaf door. show2 releases any earlier build,
 * fills the per-visit arrays and layout numbers, and then calls buildCircleScene, which reads them
 * to load textures and place actors. Each tile's CircleToggleListener flips that tile and compares
 * all tiles with tileSolution. A full match starts a callback chain that opens the door, shows a
 * pulsing arrow and moves on to the next level on a tap. update advances the shared tween manager
 * and render draws the stage each frame.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;

public final class CerchioRotateScene extends GuideScreen {
    /**
     * Level number, 57. It is handed to the slot manager and the nav buttons, and the arrow tap
     * unlocks and moves to sceneNumber + 1, which is 58.
     */
    int sceneNumber;
    /**
     * Folder joined to each scene asset name, for example "data/scene57a/" + "bg.jpg".
     */
    String assetPrefix;
    SpriteBatch batch;
    OrthographicCamera camera;
    Image backgroundImage;
    Texture backgroundTexture;
    Texture[] circleTextures;
    /**
     * Two half-width frames per tile texture: [i][0] is shown while tile i is unflipped and [i][1]
     * while it is flipped.
     */
    TextureRegion[][] circleRegions;
    Image[] tileImages;
    /**
     * Current state of each tile. After every tap it is compared index by index with tileSolution,
     * and all five must match.
     */
    boolean[] tileFlipped;
    /**
     * Bottom-left position of each tile on the 480x800 stage, read by index in the build loop.
     */
    float[] tileX;
    float[] tileY;
    boolean[] tileSolution;
    Image[] portaImages;
    /**
     * Left and right halves of porta.jpg, used as the two door leaves.
     */
    TextureRegion[] portaRegions;
    Texture portaTexture;
    Image arrowImage;
    Texture arrowTexture;

    public CerchioRotateScene(GuideGame guideGame) {
        super(guideGame);
    }

    /**
     * Needs show2 to have set sceneNumber, assetPrefix, the sized arrays and the tile positions
     * first. With portaImages or tileImages still null, the loops below would throw.
     */
    private void buildCircleScene() {
        createTweenManager();

        this.camera = new OrthographicCamera();
        // The camera and the stage share a 480x800 virtual size, so every hard-coded position
        // below is in that space.
        this.camera.setToOrtho(false, 480, 800);
        this.stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
        // Routes touches to the stage so the tile listeners receive taps.
        Gdx.input.setInputProcessor(this.stage);
        this.batch = new SpriteBatch();

        SlotManager.getInstance().init(this.stage, this, this.sceneNumber);
        addNavButtons(this.sceneNumber);

        this.backgroundTexture = new Texture(Gdx.files.internal(this.assetPrefix + "bg.jpg"));
        this.backgroundImage = new Image(this.backgroundTexture);
        // Lines up the background's top edge with the top of the 800-high view. A 1000-high image
        // would be placed at y = -200.
        this.backgroundImage.setPosition(0.0f, 800.0f - this.backgroundImage.getHeight());
        this.stage.a(this.backgroundImage);

        this.portaTexture = new Texture(Gdx.files.internal(this.assetPrefix + "porta.jpg"));
        // Cuts the door picture into two side-by-side halves. Each region is as tall as the
        // texture, so row [0] is the only row.
        this.portaRegions = TextureRegion.split(this.portaTexture, this.portaTexture.getWidth() / 2, this.portaTexture.getHeight())[0];

        for (int i = 0; i < this.portaImages.length; i++) {
            this.portaImages[i] = new Image(new TextureRegionDrawable(this.portaRegions[i]));
            if (i == 0) {
                // The left leaf sits at a fixed spot with its origin at its left edge, so
                // shrinking its width collapses it toward the left.
                this.portaImages[i].setPosition(119.0f, 327.0f);
                this.portaImages[i].setOrigin(0.0f, 0.0f);
            } else {
                // The right leaf starts where the left one ends, at the same y. If the left leaf
                // is 120 wide, the right starts at x = 239.
                this.portaImages[i].setPosition(this.portaImages[i - 1].getX() + this.portaImages[i - 1].getWidth(), this.portaImages[i - 1].getY());
                // Puts the origin on the right leaf's right edge, so its width shrinks toward the
                // right side of the door.
                this.portaImages[i].setOrigin(this.portaImages[1].getWidth(), 0.0f);
            }
            this.stage.a(this.portaImages[i]);
        }

        for (int i = 0; i < this.circleTextures.length; i++) {
            // Loads cerchio0.png to cerchio4.png, one per tile, and splits each into its two
            // frames.
            this.circleTextures[i] = new Texture(Gdx.files.internal(this.assetPrefix + "cerchio" + i + ".png"));
            this.circleRegions[i] = TextureRegion.split(this.circleTextures[i], this.circleTextures[i].getWidth() / 2, this.circleTextures[i].getHeight())[0];
        }

        for (int i = 0; i < this.tileImages.length; i++) {
            // Resets each tile to unflipped on every build, so a return visit starts unsolved.
            this.tileFlipped[i] = false;
            this.tileImages[i] = new Image(new TextureRegionDrawable(this.circleRegions[i][0]));
            this.tileImages[i].setPosition(this.tileX[i], this.tileY[i]);
            // A centred origin makes the 15x scale-up on solving grow each tile about its middle.
            Utils.setOriginCenter(this.tileImages[i]);
            this.stage.a(this.tileImages[i]);
            // The listener keeps index i so that it toggles only this tile.
            this.tileImages[i].addListener(new CircleToggleListener(this, i));
        }

        this.arrowTexture = new Texture(Gdx.files.internal("data/freccia.png"));
        this.arrowImage = new Image(this.arrowTexture);
        this.arrowImage.setPosition(201.0f, 417.0f);
        // A centred origin makes the arrow's pulse scale about its middle.
        Utils.setOriginCenter(this.arrowImage);
        this.stage.a(this.camera);
    }

    /**
     * Releases the batch, stage and textures of an earlier build. The null checks let the first
     * show2 call pass before anything exists, and the stage is disposed with the batch because
     * both are created together.
     */
    private void disposeCircleAssets() {
        if (this.batch != null) {
            this.batch.dispose();
            this.stage.dispose();
        }
        if (this.backgroundTexture != null) {
            this.backgroundTexture.dispose();
        }
        if (this.portaTexture != null) {
            this.portaTexture.dispose();
        }
        if (this.arrowTexture != null) {
            this.arrowTexture.dispose();
        }
        if (this.circleTextures != null) {
            for (Texture t : this.circleTextures) {
                if (t != null) {
                    t.dispose();
                }
            }
        }
    }

    @Override
    public void update(float f) {
        // The manager is null until the first build creates it.
        if (this.tweenManager != null) {
            this.tweenManager.update(f);
        }
    }

    @Override
    public void show2() {
        // Must run before the arrays below are replaced, because it reaches the old textures
        // through circleTextures.
        disposeCircleAssets();
        this.sceneNumber = 57;
        this.assetPrefix = "data/scene57a/";
        this.circleTextures = new Texture[5];
        this.circleRegions = new TextureRegion[5][];
        this.tileImages = new Image[5];
        this.tileFlipped = new boolean[5];
        this.portaImages = new Image[2];
        this.tileX = new float[]{136.0f, 150.0f, 167.0f, 189.0f, 223.0f};
        this.tileY = new float[]{552.0f, 504.0f, 471.0f, 448.0f, 459.0f};
        // Tiles 0 and 2 must be flipped and the other three left as they are.
        this.tileSolution = new boolean[]{true, false, true, false, false};
        buildCircleScene();
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.update();
        this.batch.setProjectionMatrix(this.camera.combined);
        // Caps the step at 1/30 s, so a 0.2 s stall is passed on as 0.0333 s.
        this.stage.a(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));
        this.batch.begin();
        this.stage.a();
        this.batch.end();
        GameSettings.exitToFloor(this.sceneNumber);
    }

    @Override
    public void a() {
    }
}
