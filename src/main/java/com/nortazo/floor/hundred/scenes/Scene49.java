/*
 * Builds and runs a five-note ordering puzzle laid out like Scene48. show2 sets the layout and the
 * answer tables, and buildScene creates a fresh stage holding two door halves, a grid and five
 * note images, each note with a DoorSlideListener. checkSolution compares the selected array,
 * indexed through slotOrder, with expected. On a full match it hides the notes and opens the
 * doors, then hands over to IntroTweenCallback2, while render and update drive the stage and tween
 * manager each frame.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;

public final class Scene49 extends GuideScreen {
    int sceneNumber;
    String assetPrefix;

    Image backgroundImage;
    Texture backgroundTexture;
    SpriteBatch spriteBatch;
    OrthographicCamera camera;

    Image arrowImage;
    Texture arrowTexture;

    Image doorImages[];
    Texture doorTexture;
    TextureRegion doorRegions[];

    Image gridImage;
    Texture gridTexture;

    Image noteImages[];
    Texture noteTexture;
    TextureRegion noteRegions[];
    int noteX[];
    int noteY[];
    /**
     * expected is the target order. selected is reset to 0..4 on each build. slotOrder chooses
     * both each note's texture region and the selected entry that checkSolution compares at each
     * slot.
     */
    int[] expected;
    int[] selected;
    int[] slotOrder;

    boolean solved;

    int startX;
    int startY;
    int noteHeight;
    int noteSpacing;

    public Scene49(GuideGame game) {
        super(game);
    }

    /* Opens the doors once every note sits where it is expected */
    static void checkSolution(Scene49 scene) {
        // Every slot is compared with no early exit. With the starting values selected {0,1,2,3,4}
        // and slotOrder {1,2,0,3,4}, slots 0 to 2 read 1, 2 and 0 against expected 0, 1 and 2, so
        // the starting layout does not pass.
        boolean result = true;
        for (int i = 0; i < scene.selected.length; i++) {
            if (scene.selected[scene.slotOrder[i]] != scene.expected[i]) {
                result = false;
            }
        }

        if (result) {
            int i;
            // Notes are hidden and made untouchable so they cannot be clicked again while the
            // doors open.
            for (i = 0; i < scene.noteImages.length; i++) {
                scene.noteImages[i].setTouchable(Touchable.disabled);
                scene.noteImages[i].setVisible(false);
            }

            // The loop always leaves i at noteImages.length, so on success this branch always
            // runs.
            if (i >= scene.noteImages.length) {
                SoundManager.getInstance().playDoorOpen();

                // Both halves tween together over 1.2 s, and IntroTweenCallback2 runs once
                // both finish.
                Timeline.createSequence()
                    .beginParallel()
                    .push(Tween.to(scene.doorImages[0], ActorAccessor.SCALE, 1.2f).target(0f, 1f).ease(Linear.INOUT))
                    .push(Tween.to(scene.doorImages[1], ActorAccessor.SCALE, 1.2f).target(0f, 1f).ease(Linear.INOUT))
                    .end()
                    .setCallback(new IntroTweenCallback2(scene))
                    .start(scene.tweenManager);
            }
        }
    }

    private void buildScene() {
        createTweenManager();
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 480, 800);
        // A stage from an earlier build is disposed before it is replaced.
        if (stage != null) {
            stage.dispose();
        }
        stage = new com.badlogic.gdx.f.a.j(480f, 800f, true);
        Gdx.input.setInputProcessor(stage);

        // A non-null batch means an earlier build loaded every texture, so all of them are
        // released together before being loaded again.
        if (spriteBatch != null) {
            spriteBatch.dispose();
            backgroundTexture.dispose();
            doorTexture.dispose();
            gridTexture.dispose();
            noteTexture.dispose();
            arrowTexture.dispose();
        }
        spriteBatch = new SpriteBatch();

        SlotManager.getInstance().init(stage, this, sceneNumber);

        addNavButtons(sceneNumber);

        backgroundTexture = new Texture(Gdx.files.internal(assetPrefix + "bg.jpg"));
        backgroundImage = new Image(backgroundTexture);
        // Aligns the image's top edge with y 800, the top of the view.
        backgroundImage.setPosition(0f, 800f - backgroundImage.getHeight());
        stage.addActor(backgroundImage);

        /* Door Images */
        doorTexture = new Texture(Gdx.files.internal(assetPrefix + "porta.jpg"));
        doorRegions = TextureRegion.split(doorTexture, doorTexture.getWidth() / 2, doorTexture.getHeight())[0];
        for (int i = 0; i < doorImages.length; i++) {
            doorImages[i] = new Image(new TextureRegionDrawable(doorRegions[i]));

            // Door 1 sits flush right of door 0. With the origins on the outer edges, the X-scale
            // tween in checkSolution folds each half outward.
            if (i == 0) {
                doorImages[i].setPosition(119f, 327f);
                doorImages[i].setOrigin(0f, 0f);
            } else {
                doorImages[i].setPosition(doorImages[i - 1].getX() + doorImages[i - 1].getWidth(), doorImages[i - 1].getY());
                doorImages[i].setOrigin(doorImages[1].getWidth(), 0f);
            }

            stage.addActor(doorImages[i]);
        }

        gridTexture = new Texture(Gdx.files.internal(assetPrefix + "griglia.png"));
        gridImage = new Image(gridTexture);
        // The grid is added before the notes, so the notes draw over it.
        gridImage.setPosition(67f, 188f);
        Utils.setOriginCenter(gridImage);
        stage.addActor(gridImage);

        int i;
        noteTexture = new Texture(Gdx.files.internal(assetPrefix + "note.png"));
        // Five equal regions side by side, one for each note.
        noteRegions = TextureRegion.split(noteTexture, noteTexture.getWidth() / 5, noteTexture.getHeight())[0];
        for (i = 0; i < noteImages.length; i++) {
            selected[i] = i;
            // Note i shows region slotOrder[i]; with slotOrder {1,2,0,3,4}, the first note shows
            // region 1 and the third shows region 0.
            noteImages[i] = new Image(new TextureRegionDrawable(noteRegions[slotOrder[i]]));
            noteImages[i].setPosition(noteX[i], noteY[i]);
            Utils.setOriginCenter(noteImages[i]);
            stage.addActor(noteImages[i]);
            // Each listener keeps its note index.
            noteImages[i].addListener(new DoorSlideListener(this, i));
        }

        if (i >= noteImages.length) {
            // The arrow is built here but not added to the stage.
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
        // These must be set before buildScene, which reads the asset path, the array lengths, the
        // note positions and slotOrder.
        sceneNumber = 49;
        assetPrefix = "data/scene" + sceneNumber + "a/";

        doorImages = new Image[2];
        noteImages = new Image[5];
        startX = 70;
        startY = 223;
        noteSpacing = 72;
        // Notes sit 72 apart starting at x 70, giving 70, 142, 214, 286 and 358, all at y 223.
        noteX = new int[] {
            startX + noteSpacing * 0,
            startX + noteSpacing * 1,
            startX + noteSpacing * 2,
            startX + noteSpacing * 3,
            startX + noteSpacing * 4 };
        noteY = new int[] { startY, startY, startY, startY, startY };
        selected = new int[5];
        expected = new int[] { 0, 1, 2, 3, 4 };
        slotOrder = new int[] { 1, 2, 0, 3, 4 };
        noteHeight = 60;
        solved = false;

        buildScene();
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        spriteBatch.setProjectionMatrix(camera.combined);

        // The step is capped at about 1/30 s, so one long frame cannot jump running actions far
        // ahead.
        stage.act(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));

        spriteBatch.begin();
        stage.a();
        spriteBatch.end();

        GameSettings.exitToFloor(sceneNumber);
    }
}
