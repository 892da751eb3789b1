/*
 * Builds and runs a three-wheel puzzle screen. show2 fills in the layout and answer tables, then
 * buildScene loads textures into a fresh stage and gives each wheel and the button a click
 * listener; those listeners share this object's fields. Clicking a wheel flips its entry in
 * wheelStates. Clicking the button runs Scene48CheckCallback, which compares the states with
 * solutions[step], advances or resets step, and clears the wheels. After six correct checks in a
 * row, Scene48WinCallback opens the doors and the exit arrow fades in, while render and update
 * drive the stage and the tween manager each frame.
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
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;

public final class Scene48 extends GuideScreen {
    /**
     * Set to 48 in show2; it forms the asset folder name, and plus one it is the level unlocked by
     * Scene48ExitListener.
     */
    int sceneNumber;
    String assetPrefix;

    Image backgroundImage;
    Texture backgroundTexture;
    SpriteBatch spriteBatch;
    OrthographicCamera camera;

    Image arrowImage;
    Texture arrowTexture;

    Image[] doorImages;
    Texture doorTexture;
    TextureRegion[] doorRegions;

    Image buttonImage;

    Texture buttonTexture;
    TextureRegion[] buttonRegions;

    Image[] wheelImages;
    Texture wheelTexture;
    TextureRegion[] wheelRegions;
    float[] wheelX;
    float[] wheelY;
    /**
     * wheelStates[i] is true while wheel i is toggled to the shrunk 0.8 scale; every check clears
     * all entries back to false.
     */
    boolean[] wheelStates;
    /**
     * Count of consecutive correct checks, from 0 to 6; it is also the row of solutions the next
     * check must match, and 6 means solved.
     */
    int step;
    boolean[][] solutions;

    public Scene48(GuideGame game) {
        super(game);
    }

    /** Releases the last visit's textures and batch, which buildScene makes again. */
    private void disposeAssets() {
        // spriteBatch is null only before the first build, when no textures exist yet to release.
        if (spriteBatch == null)
            return;
        backgroundTexture.dispose();
        doorTexture.dispose();
        wheelTexture.dispose();
        buttonTexture.dispose();
        arrowTexture.dispose();
        spriteBatch.dispose();
        stage.dispose();
    }

    private void buildScene() {
        // Releasing first means showing the scene again does not keep a second copy of every
        // texture.
        disposeAssets();
        // createTweenManager runs before any listener is attached, because every listener and
        // callback starts its timelines on tweenManager.
        createTweenManager();
        camera = new OrthographicCamera();
        // A y-up view 480 wide and 800 high; every position below is in these units.
        camera.setToOrtho(false, 480, 800);
        stage = new com.badlogic.gdx.f.a.j(480f, 800f, true);

        Gdx.input.setInputProcessor(stage);
        spriteBatch = new SpriteBatch();

        // SlotManager is handed the new stage, so this call must follow the stage's creation.
        SlotManager.getInstance().init(stage, this, sceneNumber);
        addNavButtons(sceneNumber);

        backgroundTexture = new Texture(Gdx.files.internal(assetPrefix + "bg.jpg"));
        backgroundImage = new Image(backgroundTexture);
        // Puts the image's top edge at y 800, the top of the view.
        backgroundImage.setPosition(0f, 800f - backgroundImage.getHeight());
        stage.addActor(backgroundImage);

        /* Door Images */
        doorTexture = new Texture(Gdx.files.internal(assetPrefix + "porta.jpg"));
        // Splits the door texture into two half-width regions in a single row; [0] takes that row,
        // left half first.
        doorRegions = TextureRegion.split(doorTexture, doorTexture.getWidth() / 2, doorTexture.getHeight())[0];
        for (int i = 0; i < doorImages.length; i++) {
            doorImages[i] = new Image(new TextureRegionDrawable(doorRegions[i]));

            // Door 0 sits at (119, 327) with its origin at its left edge. Door 1 is placed flush
            // to its right, with its origin at its own right edge. Scaling X to 0 in
            // Scene48WinCallback therefore folds each half toward its outer side.
            if (i == 0) {
                doorImages[i].setPosition(119f, 327f);
                doorImages[i].setOrigin(0f, 0f);
            } else {
                doorImages[i].setPosition(doorImages[i - 1].getX() + doorImages[i - 1].getWidth(), doorImages[i - 1].getY());
                doorImages[i].setOrigin(doorImages[1].getWidth(), 0f);
            }

            stage.addActor(doorImages[i]);
        }

        /* Wheels */
        wheelTexture = new Texture(Gdx.files.internal(assetPrefix + "ruota.png"));
        // Three equal regions side by side, one for each wheel.
        wheelRegions = TextureRegion.split(wheelTexture, wheelTexture.getWidth() / 3, wheelTexture.getHeight())[0];
        int i;
        for (i = 0; i < wheelImages.length; i++) {
            wheelImages[i] = new Image(new TextureRegionDrawable(wheelRegions[i]));
            wheelImages[i].setPosition(wheelX[i], wheelY[i]);
            Utils.setOriginCenter(wheelImages[i]);

            // Every build starts with all wheels released and at full scale.
            wheelStates[i] = false;
            wheelImages[i].setScale(1f);
            stage.addActor(wheelImages[i]);
            // Each listener keeps its wheel index, which picks the wheelStates entry it flips.
            wheelImages[i].addListener(new Scene48WheelListener(this, i));
        }

        // The loop always leaves i at wheelImages.length, so this block always runs.
        if (i >= wheelImages.length) {
            /* Button */
            buttonTexture = new Texture(Gdx.files.internal(assetPrefix + "pulsanti.png"));
            // Region 0 is the idle look, region 1 is shown after a correct check, and region 2
            // after a wrong one.
            buttonRegions = TextureRegion.split(buttonTexture, buttonTexture.getWidth() / 3, buttonTexture.getHeight())[0];
            buttonImage = new Image(new TextureRegionDrawable(buttonRegions[0]));
            buttonImage.setPosition(24f, 478f);
            Utils.setOriginCenter(buttonImage);
            stage.addActor(buttonImage);
            buttonImage.addListener(new Scene48ButtonListener(this));

            /* Arrow */
            arrowTexture = new Texture(Gdx.files.internal("data/freccia.png"));
            arrowImage = new Image(arrowTexture);
            arrowImage.setPosition(201f, 417f);
            Utils.setOriginCenter(arrowImage);

            stage.setCamera(camera);
        }
    }

    public void onShow() {}

    @Override
    public void update(float delta) {
        if (tweenManager != null) {
            tweenManager.update(delta);
        }
    }

    @Override
    public void show2() {
        // These fields must be set before buildScene, which reads the asset path, the array
        // lengths and the wheel positions.
        sceneNumber = 48;
        assetPrefix = "data/scene" + sceneNumber + "a/";

        doorImages = new Image[2];
        wheelImages = new Image[3];
        wheelX = new float[] { 26f, 168f, 316f };
        wheelY = new float[] { 197f, 197f, 197f };
        wheelStates = new boolean[3];
        step = 0;
        // Row k lists which wheels must be pressed (true) at the k-th check. For example, the
        // first check passes only with wheels 0 and 1 pressed and wheel 2 released.
        solutions = new boolean[][] { { true, true, false }, { false, true, true },
                { true, false, true }, { true, false, true }, { false, true, true },
                { true, true, false }, };

        buildScene();
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        spriteBatch.setProjectionMatrix(camera.combined);

        // Caps the step at about 1/30 s, so a 0.1 s frame advances stage actions by only 0.0333 s.
        stage.act(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));

        spriteBatch.begin();
        stage.a();
        spriteBatch.end();

        GameSettings.exitToFloor(sceneNumber);
    }
}
