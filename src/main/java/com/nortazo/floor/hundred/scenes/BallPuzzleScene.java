/*
 * Builds and runs the scene 63 puzzle as a chain of stages that share state on this object.
 * Tapping the nine balls in index order sets solved and calls a(true) on the switch. The switch
 * toggles lightImage between a(true) and a(false). Tapping the light sets tileStep to 1, and the
 * tiles must then be tapped in index order while the device is tilted towards targetDirection.
 * When tileStep reaches 9, TileTapListener starts the finale, whose callbacks tween the porta
 * doors and reveal arrowImage. show2 resets all of this state and calls buildScene.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class BallPuzzleScene extends GuideScreen {
    com.badlogic.gdx.graphics.j camera;
    int sceneNumber;
    String scenePath;
    /**
     * solved becomes true when the ball sequence completes and stays true until the next show2.
     * After that, ball taps no longer change ballStep.
     */
    boolean solved;
    com.badlogic.gdx.f.a.b.a carpetImage;
    int westDirection;
    int northDirection;
    int eastDirection;
    int targetDirection;
    int otherDirection;
    /**
     * tileSize is the third argument TileTapListener passes to every Utils.isNear tilt check.
     */
    float tileSize;
    com.badlogic.gdx.f.a.b.a backgroundImage;
    com.badlogic.gdx.f.a.b.a lightImage;
    com.badlogic.gdx.graphics.g2d.y[] switchFrames;
    boolean switchOn;
    /**
     * tileStep runs from 0 to 9 through the light tap plus eight tiles, and ballStep runs from 0
     * to 9 through nine ball taps.
     */
    int tileStep;
    int ballStep;
    int[] stepOrder;
    com.badlogic.gdx.f.a.b.a switchImage;
    com.badlogic.gdx.f.a.b.a arrowImage;
    com.badlogic.gdx.f.a.b.a[] tileImages;
    com.badlogic.gdx.f.a.b.a[] portaImages;
    com.badlogic.gdx.f.a.b.a[] ballImages;
    com.badlogic.gdx.graphics.p backgroundTexture;
    com.badlogic.gdx.graphics.p lightTexture;
    com.badlogic.gdx.graphics.p switchTexture;
    com.badlogic.gdx.graphics.p arrowTexture;
    com.badlogic.gdx.graphics.p portaTexture;
    com.badlogic.gdx.graphics.p ballTexture;
    com.badlogic.gdx.graphics.p carpetTexture;
    com.badlogic.gdx.graphics.g2d.y[] portaRegions;
    com.badlogic.gdx.graphics.g2d.y[] ballRegions;
    /**
     * ballX/ballY hold nine positions and tileX/tileY hold eight, indexed in step with ballImages
     * and tileImages.
     */
    float[] ballX;
    float[] ballY;
    float[] tileX;
    float[] tileY;
    com.badlogic.gdx.graphics.g2d.s spriteBatch;

    public BallPuzzleScene(final GuideGame game) {
        super(game);
    }

    private void buildScene() {
        // Order matters: carpetTexture must be loaded before DraggableArrow is built, because its
        // constructor reads scene.carpetTexture.
        this.createTweenManager();
        this.camera = new com.badlogic.gdx.graphics.j();
        this.camera.b();
        this.stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
        com.badlogic.gdx.h.d.setInputProcessor(this.stage);
        this.spriteBatch = new com.badlogic.gdx.graphics.g2d.s();
        SlotManager.getInstance().init(this.stage, this, this.sceneNumber);
        this.addNavButtons(this.sceneNumber);
        this.backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.scenePath) + "bg.jpg"));
        (this.backgroundImage = new com.badlogic.gdx.f.a.b.a(this.backgroundTexture)).a(0.0f, 800.0f - this.backgroundImage.i());
        this.stage.a(this.backgroundImage);
        this.portaTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.scenePath) + "porta.jpg"));
        // Both porta images read portaRegions[0] and [1] from row 0 of y.a, taken with half the
        // texture's b().
        this.portaRegions = com.badlogic.gdx.graphics.g2d.y.a(this.portaTexture, this.portaTexture.b() / 2, this.portaTexture.c())[0];
        for (int i = 0; i < this.portaImages.length; ++i) {
            this.portaImages[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.portaRegions[i]));
            if (i == 0) {
                this.portaImages[i].a(119.0f, 327.0f);
                this.portaImages[i].b(0.0f, 0.0f);
            } else {
                this.portaImages[i].a(this.portaImages[i - 1].f() + this.portaImages[i - 1].h(), this.portaImages[i - 1].g());
                this.portaImages[i].b(this.portaImages[1].h(), 0.0f);
            }
            this.stage.a(this.portaImages[i]);
        }
        this.lightTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.scenePath) + "luce.png"));
        (this.lightImage = new com.badlogic.gdx.f.a.b.a(this.lightTexture)).a(185.0f, 718.0f);
        Utils.setOriginCenter(this.lightImage);
        this.stage.a(this.lightImage);
        // lightImage starts with a(false), and only SwitchToggleListener calls a(true) on it.
        this.lightImage.a(false);
        this.lightImage.a(new LightToggleListener(this));
        this.switchTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.scenePath) + "offOn.png"));
        this.switchFrames = com.badlogic.gdx.graphics.g2d.y.a(this.switchTexture, this.switchTexture.b() / 2, this.switchTexture.c())[0];
        this.switchImage = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.switchFrames[0]));
        this.switchImage.a(398.0f, 659.0f);
        Utils.setOriginCenter(this.switchImage);
        this.stage.a(this.switchImage);
        this.switchImage.a(new SwitchToggleListener(this));
        // The switch starts with a(false), and BallTapListener calls a(true) only after the
        // nine-ball sequence.
        this.switchImage.a(false);
        this.ballTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.scenePath) + "palle.png"));
        this.ballRegions = com.badlogic.gdx.graphics.g2d.y.a(this.ballTexture, this.ballTexture.b() / 2, this.ballTexture.c())[0];
        for (int i = 0; i < this.ballImages.length; ++i) {
            // Balls use ballRegions[1] and tiles use ballRegions[0], both from row 0 of y.a on
            // palle.png.
            this.ballImages[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.ballRegions[1]));
            this.ballImages[i].a(this.ballX[i], this.ballY[i]);
            Utils.setOriginCenter(this.ballImages[i]);
            this.stage.a(this.ballImages[i]);
            // Each ball's listener keeps its index i, which BallTapListener compares with
            // ballStep.
            this.ballImages[i].a(new BallTapListener(this, i));
        }
        int i;
        for (i = 0; i < this.tileImages.length; ++i) {
            this.tileImages[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.ballRegions[0]));
            this.tileImages[i].a(this.tileX[i], this.tileY[i]);
            Utils.setOriginCenter(this.tileImages[i]);
            this.stage.a(this.tileImages[i]);
            // Each tile's listener keeps its index i, and tile i counts only when tileStep equals
            // i + 1.
            this.tileImages[i].a(new TileTapListener(this, i));
        }
        if (i >= this.tileImages.length) {
            this.carpetTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(String.valueOf(this.scenePath) + "tappeto.png"));
            this.carpetImage = new DraggableArrow(this);
            // The starting x of -114 lies inside DragArrowListener's accepted range, strictly
            // between -150 and 430.
            this.carpetImage.a(-114.0f, 258.0f);
            Utils.setOriginCenter(this.carpetImage);
            this.stage.a(this.carpetImage);
            this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
            this.arrowImage = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
            this.arrowImage.a(201.0f, 417.0f);
            Utils.setOriginCenter(this.arrowImage);
            // The arrow is only added to the stage once the puzzle is solved
            this.stage.a(this.camera);
        }
    }

    public final void dispose() {
        // spriteBatch is null until the first buildScene, so the first show2 skips every release.
        // Once it is set, every texture listed here must have been loaded by a completed
        // buildScene.
        if (this.spriteBatch != null) {
            this.backgroundTexture.dispose();
            this.lightTexture.dispose();
            this.switchTexture.dispose();
            this.arrowTexture.dispose();
            this.portaTexture.dispose();
            this.ballTexture.dispose();
            this.carpetTexture.dispose();
            this.spriteBatch.dispose();
            this.stage.dispose();
        }
    }

    @Override
    public final void update(final float deltaTime) {
        // tweenManager is created only in buildScene, so earlier calls skip the update.
        if (this.tweenManager != null) {
            this.tweenManager.update(deltaTime);
        }
    }

    @Override
    public final void show2() {
        // Releases the last visit's build, which this show makes again.
        this.dispose();
        this.sceneNumber = 63;
        this.scenePath = "data/scene" + this.sceneNumber + "a/";
        // Tilt directions; tile taps only count while tilted towards targetDirection
        this.westDirection = 0;
        // The tilt codes are only compared with ==, so what matters is that they differ.
        this.northDirection = 1;
        this.eastDirection = 2;
        this.targetDirection = 4;
        this.otherDirection = 5;
        this.tileSize = 2.0f;
        this.portaImages = new com.badlogic.gdx.f.a.b.a[2];
        // Nine balls and eight tiles: ballStep reaches 9 after ball 8, and tileStep reaches 9
        // after the light tap plus tiles 0 to 7.
        this.ballImages = new com.badlogic.gdx.f.a.b.a[9];
        this.tileImages = new com.badlogic.gdx.f.a.b.a[8];
        this.stepOrder = new int[] { 0, 5, 8, 10, 3, 4, 7 };
        this.ballStep = 0;
        this.tileStep = 0;
        this.ballX = new float[] { 0.0f, 0.0f, 49.0f, 0.0f, 0.0f, 425.0f, 425.0f, 370.0f, 425.0f };
        this.ballY = new float[] { 264.0f, 388.0f, 448.0f, 512.0f, 597.0f, 597.0f, 512.0f, 448.0f, 388.0f };
        this.tileX = new float[] { 49.0f, 49.0f, 0.0f, 49.0f, 370.0f, 425.0f, 370.0f, 370.0f };
        this.tileY = new float[] { 597.0f, 512.0f, 448.0f, 388.0f, 388.0f, 448.0f, 512.0f, 597.0f };
        // solved, switchOn and both step counters restart on every show, so leaving mid-puzzle
        // discards progress.
        this.solved = false;
        this.switchOn = false;
        this.buildScene();
    }

    @Override
    public final void render() {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.a();
        this.spriteBatch.a(this.camera.f);
        // The step is capped at about 1/30 s, so a 0.1 s stall advances stage.a by only 0.0333 s.
        this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334f));
        this.spriteBatch.a();
        this.stage.a();
        this.spriteBatch.b();
        // GameSettings.exitToFloor receives 63 at the end of every render call.
        GameSettings.exitToFloor(this.sceneNumber);
    }
}
