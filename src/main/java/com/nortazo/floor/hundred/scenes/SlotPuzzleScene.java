/*
 * Runs a drag-and-drop puzzle: six figures cut from figure.png must go into six slots as listed in
 * solution, and then two door halves open to reveal an arrow. show2 releases the previous build
 * and fills sceneId, assetFolder and every position and state array before calling buildScene,
 * which reads them all. Each FigureActor carries a FigureDragListener that updates placements and
 * tests the solution. The reveal continues in SlotArrowRevealCallback and SlotArrowClickListener.
 * update steps the tween manager, and render draws each frame.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class SlotPuzzleScene extends GuideScreen {
    int sceneId;
    Image arrowActor;
    Image backgroundActor;
    Texture arrowTexture;
    String assetFolder;
    int[] solution;
    com.badlogic.gdx.graphics.g2d.s spriteBatch;
    com.badlogic.gdx.graphics.j camera;
    Texture backgroundTexture;
    /**
     * The half-width of the square drop window around each slot corner, in stage units.
     */
    int tolerance;
    Image[] figureActors;
    TextureRegion[] figureFrames;
    Texture figureSheet;
    /**
     * slotXs[k] and slotYs[k] give slot k's corner, and a figure snaps exactly onto it.
     */
    float[] slotXs;
    Image[] slotActors;
    /**
     * The place where each figure starts and where it returns after a missed drop.
     */
    float[] figureStartXs;
    Texture portaSheet;
    TextureRegion[] portaFrames;
    /**
     * placements[i] is the slot held by figure i, or -1 when it holds none.
     */
    int[] placements;
    float[] slotYs;
    float[] figureStartYs;

    public SlotPuzzleScene(GuideGame guideGame) {
	super(guideGame);
    }

    private void buildScene() {
	createTweenManager();
	this.camera = new com.badlogic.gdx.graphics.j();
	this.camera.b();
	this.stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
	Gdx.input.setInputProcessor(this.stage);
	this.spriteBatch = new com.badlogic.gdx.graphics.g2d.s();
	SlotManager.getInstance().init(this.stage, this, this.sceneId);
	addNavButtons(this.sceneId);
	this.backgroundTexture = new Texture(Gdx.files.internal(String.valueOf(this.assetFolder) + "bg.jpg"));
	this.backgroundActor = new Image(this.backgroundTexture);
	this.backgroundActor.setPosition(0.0f, 800.0f - this.backgroundActor.getHeight());
	this.stage.a(this.backgroundActor);
	this.portaSheet = new Texture(Gdx.files.internal(String.valueOf(this.assetFolder) + "porta.jpg"));
	this.portaFrames = TextureRegion.split(this.portaSheet, this.portaSheet.getWidth() / 2, this.portaSheet.getHeight())[0];
	for (int door = 0; door < this.slotActors.length; door++) {
	    this.slotActors[door] = new Image(new TextureRegionDrawable(this.portaFrames[door]));
	    if (door == 0) {
		this.slotActors[door].setPosition(119.0f, 327.0f);
		this.slotActors[door].setOrigin(0.0f, 0.0f);
	    } else {
		this.slotActors[door].setPosition(this.slotActors[door - 1].getX() + this.slotActors[door - 1].getWidth(), this.slotActors[door - 1].getY());
		// Puts the origin on this half's right edge, so the door-opening scale in
		// FigureDragListener pivots each half on its outer edge.
		this.slotActors[door].setOrigin((float) this.slotActors[1].getWidth(), 0.0f);
	    }
	    this.stage.a(this.slotActors[door]);
	}
	this.figureSheet = new Texture(Gdx.files.internal(String.valueOf(this.assetFolder) + "figure.png"));
	// Splits the sheet into six equal frames across one row; frame i becomes figure i.
	this.figureFrames = TextureRegion.split(this.figureSheet, this.figureSheet.getWidth() / 6, this.figureSheet.getHeight())[0];
	int figure = 0;
	while (figure < this.figureActors.length) {
	    this.figureActors[figure] = new FigureActor(this, new TextureRegionDrawable(this.figureFrames[figure]), figure);
	    this.figureActors[figure].setPosition(this.figureStartXs[figure], this.figureStartYs[figure]);
	    // Every figure starts unplaced, so the solved check cannot pass until each one has been
	    // dropped.
	    this.placements[figure] = -1;
	    this.stage.a(this.figureActors[figure]);
	    figure++;
	}
	// The arrow is made here, but only SlotArrowRevealCallback passes it to the stage, after the
	// puzzle is solved.
	if (figure >= this.figureActors.length) {
	    this.arrowTexture = new Texture(Gdx.files.internal("data/freccia.png"));
	    this.arrowActor = new Image(this.arrowTexture);
	    this.arrowActor.setPosition(201.0f, 417.0f);
	    Utils.setOriginCenter(this.arrowActor);
	    this.stage.a(this.camera);
	}
    }

    public final void dispose() {
	// Each release is null-guarded, so the call at the start of the first show2, before anything
	// is loaded, does nothing.
	if (this.backgroundTexture != null) this.backgroundTexture.dispose();
	if (this.portaSheet != null) this.portaSheet.dispose();
	if (this.figureSheet != null) this.figureSheet.dispose();
	if (this.arrowTexture != null) this.arrowTexture.dispose();
	if (this.spriteBatch != null) this.spriteBatch.dispose();
	if (this.stage != null) this.stage.dispose();
    }

    @Override
    public final void update(float delta) {
	// The null check lets update run before the first show2 has created the manager.
	if (this.tweenManager != null) {
	    this.tweenManager.update(delta);
	}
    }

    @Override
    public final void show2() {
	// Releases the last visit's build, which this show makes again.
	dispose();
	// These values must be set before buildScene, which reads sceneId, assetFolder and every
	// array.
	this.sceneId = 24;
	this.assetFolder = "data/scene" + this.sceneId + "a/";
	this.slotActors = new Image[2];
	this.figureStartXs = new float[]{-31.0f, 32.0f, 112.0f, 175.0f, 279.0f, 380.0f};
	this.figureStartYs = new float[]{206.0f, 191.0f, 192.0f, 194.0f, 169.0f, 216.0f};
	// Two columns (x 0 and 368) by three rows (y 620, 475, 322). Slot 3 is (368, 475), and
	// solution sends figure 3 there.
	this.slotXs = new float[]{0.0f, 368.0f, 0.0f, 368.0f, 0.0f, 368.0f};
	this.slotYs = new float[]{620.0f, 620.0f, 475.0f, 475.0f, 322.0f, 322.0f};
	this.tolerance = 20;
	// Six figures go with six slots. FigureDragListener scans slots up to figureActors.length, so
	// the slot arrays need at least this many entries.
	this.figureActors = new Image[6];
	this.placements = new int[6];
	// Target slot index for each figure
	this.solution = new int[]{0, 2, 4, 3, 1, 5};
	buildScene();
    }

    @Override
    public final void render() {
	Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	this.camera.a();
	this.spriteBatch.a(this.camera.f);
	// The delta passed to stage.a is capped at 0.03333334 s, so a 0.1 s frame passes only 0.0333.
	this.stage.a(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));
	this.spriteBatch.a();
	this.stage.a();
	this.spriteBatch.b();
	GameSettings.exitToFloor(this.sceneId);
    }
}
