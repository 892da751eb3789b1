/*
 * Builds a screen with two door halves, a three-column grid of twelve symbols picked at random
 * from the twelve frames of segni.png, and an arrow held back for later. show2 releases the
 * previous build and sets sceneId 25, the asset folder and the arrays before calling buildScene,
 * which needs them. Each symbol gets a DialTapListener holding its index. update steps the tween
 * manager and render draws each frame. Opening the doors and revealing the arrow are handled by
 * SymbolCompleteCallback, SymbolArrowRevealCallback and SymbolArrowClickListener.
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

import java.util.Random;

public final class SymbolScene extends GuideScreen {
    Image arrowActor;
    Image backgroundActor;
    Texture arrowTexture;
    String assetFolder;
    com.badlogic.gdx.graphics.g2d.s spriteBatch;
    com.badlogic.gdx.graphics.j camera;
    Texture backgroundTexture;
    Image[] symbolActors;
    TextureRegion[] symbolFrames;
    Texture symbolSheet;
    Image[] slotActors;
    Texture portaSheet;
    TextureRegion[] portaFrames;
    int sceneId;
    /**
     * symbolTypes[i] is the frame index, from 0 to 11, that symbol i shows.
     */
    int[] symbolTypes;

    public SymbolScene(GuideGame guideGame) {
	super(guideGame);
    }

    private void shuffleSymbols() {
	for (int i = 0; i < this.symbolTypes.length; i++) {
	    // nextInt(12) gives a value from 0 to 11, drawn once per entry, so the same symbol can
	    // appear more than once.
	    this.symbolTypes[i] = new Random().nextInt(12);
	}
    }

    private void buildScene() {
	int index = 0;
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
		// Puts the origin on this half's right edge, so SymbolCompleteCallback's scale tween
		// pivots each half on its outer edge.
		this.slotActors[door].setOrigin((float) this.slotActors[1].getWidth(), 0.0f);
	    }
	    this.stage.a(this.slotActors[door]);
	}
	shuffleSymbols();
	this.symbolSheet = new Texture(Gdx.files.internal(String.valueOf(this.assetFolder) + "segni.png"));
	// Splits the sheet into twelve equal frames across one row; the divisor matches nextInt(12),
	// so every drawn index has a frame.
	this.symbolFrames = TextureRegion.split(this.symbolSheet, this.symbolSheet.getWidth() / 12, this.symbolSheet.getHeight())[0];
	// Symbols are laid out in a grid of three columns
	for (; index < this.symbolActors.length; index++) {
	    int column = index % 3;
	    int row = index / 3;
	    this.symbolActors[index] = new Image(new TextureRegionDrawable(this.symbolFrames[this.symbolTypes[index]]));
	    // Sets x = column * 82 + 118 and y = 586 - row * 88. Index 7 is column 1, row 2, giving
	    // (200, 410), and the last row (indices 9 to 11) sits at y 322.
	    this.symbolActors[index].setPosition(column * 82 + 118, 586 - row * 88);
	    this.symbolActors[index].addListener(new DialTapListener(this, index));
	    this.stage.a(this.symbolActors[index]);
	}
	// Only SymbolArrowRevealCallback passes the arrow to the stage, and it does so later.
	if (index >= this.symbolActors.length) {
	    this.arrowTexture = new Texture(Gdx.files.internal("data/freccia.png"));
	    this.arrowActor = new Image(this.arrowTexture);
	    this.arrowActor.setPosition(201.0f, 417.0f);
	    Utils.setOriginCenter(this.arrowActor);
	    this.stage.a(this.camera);
	}
    }

    public final void dispose() {
	if (this.backgroundTexture != null) {
	    this.backgroundTexture.dispose();
	}
	if (this.portaSheet != null) {
	    this.portaSheet.dispose();
	}
	if (this.symbolSheet != null) {
	    this.symbolSheet.dispose();
	}
	if (this.arrowTexture != null) {
	    this.arrowTexture.dispose();
	}
	if (this.spriteBatch != null) {
	    this.spriteBatch.dispose();
	    // The stage is released under the spriteBatch check because buildScene creates both
	    // together.
	    this.stage.dispose();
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
	dispose();
	// Must be set before assetFolder, which embeds it to give "data/scene25a/".
	this.sceneId = 25;
	this.assetFolder = "data/scene" + this.sceneId + "a/";
	this.slotActors = new Image[2];
	// Twelve actors match the twelve symbol types and fill four rows of three.
	this.symbolActors = new Image[12];
	this.symbolFrames = new TextureRegion[12];
	this.symbolTypes = new int[12];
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
