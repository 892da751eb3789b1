/*
 * Builds and runs a screen with a background, two halves cut from porta.jpg, two buttons and an
 * arrow image. show2 first releases any earlier build, then creates the tween manager, camera,
 * stage and sprite batch, loads every texture from assetFolder and starts two endless tweens on
 * the first button. update steps those tweens and render draws each frame. Taps on the two buttons
 * go to StateClickListener and SpinClickListener, which receive this screen. dispose releases
 * exactly the textures that show2 loads, so the two methods must be changed together.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class ButtonScene extends GuideScreen {
    Timeline pulseTimeline;
    int sceneId = 2;
    Image arrowActor;
    Image backgroundActor;
    Image buttonActor;
    Texture arrowTexture;
    Texture backgroundTexture;
    Texture buttonTexture;
    /**
     * Field initializers run in declaration order, so sceneId is already 2 here and the folder
     * becomes "data/scene2a/".
     */
    String assetFolder = ("data/scene" + this.sceneId + "a/");
    com.badlogic.gdx.graphics.g2d.s spriteBatch;
    com.badlogic.gdx.graphics.j camera;
    Timeline rotateTimeline;
    Image secondButtonActor;
    Texture secondButtonTexture;
    /**
     * Holds two entries, one per half of porta.jpg; the loop in show2 fills them from left to
     * right.
     */
    Image[] slotActors = new Image[2];
    TextureRegion[] portaFrames;
    Texture portaSheet;

    public ButtonScene(GuideGame guideGame) {
	super(guideGame);
    }

    public final void dispose() {
	// Before the first show nothing is built and spriteBatch is null, so the early return skips
	// every release; once show2 has run, all the released fields have been set together.
	if (this.spriteBatch == null) {
		return;
	}
	this.backgroundTexture.dispose();
	this.portaSheet.dispose();
	this.buttonTexture.dispose();
	this.secondButtonTexture.dispose();
	this.arrowTexture.dispose();
	this.spriteBatch.dispose();
	this.stage.dispose();
    }

    @Override
    public final void show2() {
	// Releases the last visit's build, which this show makes again.
	this.dispose();
	// The manager has to exist before the two timelines below, which start on this.tweenManager.
	createTweenManager();
	this.camera = new com.badlogic.gdx.graphics.j();
	this.camera.b();
	this.stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
	// Input goes to the stage, so the listeners attached at the end of show2 receive the taps.
	Gdx.input.setInputProcessor(this.stage);
	this.spriteBatch = new com.badlogic.gdx.graphics.g2d.s();
	SlotManager.getInstance().init(this.stage, this, this.sceneId);
	addNavButtons(this.sceneId);
	this.backgroundTexture = new Texture(Gdx.files.internal(String.valueOf(this.assetFolder) + "/bg.jpg"));
	this.backgroundActor = new Image(this.backgroundTexture);
	// Aligns the background's top edge with y 800: an image 900 high gets y -100, and one 800 high
	// gets y 0.
	this.backgroundActor.setPosition(0.0f, 800.0f - this.backgroundActor.getHeight());
	this.stage.a(this.backgroundActor);
	this.portaSheet = new Texture(Gdx.files.internal(String.valueOf(this.assetFolder) + "porta.jpg"));
	// Cuts the sheet into side-by-side regions of half its width and full height and keeps row 0.
	// A 243-pixel-wide sheet gives two 121-pixel frames, and integer division drops the last
	// column.
	this.portaFrames = TextureRegion.split(this.portaSheet, this.portaSheet.getWidth() / 2, this.portaSheet.getHeight())[0];
	for (int i = 0; i < this.slotActors.length; i++) {
	    this.slotActors[i] = new Image(new TextureRegionDrawable(this.portaFrames[i]));
	    if (i == 0) {
		this.slotActors[i].setPosition(119.0f, 327.0f);
		this.slotActors[i].setOrigin(0.0f, 0.0f);
	    } else {
		// The second half starts where the first ends, at x = 119 + the first half's width, with
		// the same y of 327.
		this.slotActors[i].setPosition(this.slotActors[i - 1].getX() + this.slotActors[i - 1].getWidth(), this.slotActors[i - 1].getY());
		// Puts the origin on this half's own right edge, mirroring the first half's left-edge
		// origin, so each half pivots on its outer edge.
		this.slotActors[i].setOrigin((float) this.slotActors[1].getWidth(), 0.0f);
	    }
	    this.stage.a(this.slotActors[i]);
	}
	this.buttonTexture = new Texture(Gdx.files.internal(String.valueOf(this.assetFolder) + "pulsante.png"));
	this.buttonActor = new Image(this.buttonTexture);
	this.buttonActor.setPosition(371.0f, 217.0f);
	Utils.setOriginCenter(this.buttonActor);
	this.stage.a(this.buttonActor);
	// Rotates the button to 360 over 15 s. repeatYoyo(-1, 0) repeats without end and plays every
	// other pass backwards, so the button swings back and forth instead of spinning one way.
	this.rotateTimeline = ((Timeline) Timeline.createSequence().beginSequence().push(Tween.to(this.buttonActor, ActorAccessor.ROTATION, 15.0f).target(360.0f).ease(Linear.INOUT)).end().repeatYoyo(-1, 0.0f)).start(this.tweenManager);
	// One pass grows the scale to 1.5 in 0.7 s and shrinks it back to 1.0 in 0.7 s, for 1.4 s in
	// all. It repeats forever on the same manager as the rotation, so the two animations run
	// together.
	this.pulseTimeline = ((Timeline) Timeline.createSequence().beginSequence().push(Tween.to(this.buttonActor, ActorAccessor.SCALE, 0.7f).target(1.5f, 1.5f).ease(Linear.INOUT)).push(Tween.to(this.buttonActor, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeatYoyo(-1, 0.0f)).start(this.tweenManager);
	this.secondButtonTexture = new Texture(Gdx.files.internal(String.valueOf(this.assetFolder) + "pulsante1.png"));
	this.secondButtonActor = new Image(this.secondButtonTexture);
	this.secondButtonActor.setPosition(214.0f, 518.0f);
	Utils.setOriginCenter(this.secondButtonActor);
	this.stage.a(this.secondButtonActor);
	this.arrowTexture = new Texture(Gdx.files.internal("data/freccia.png"));
	this.arrowActor = new Image(this.arrowTexture);
	this.arrowActor.setPosition(201.0f, 417.0f);
	Utils.setOriginCenter(this.arrowActor);
	this.stage.a(this.camera);
	// Both listeners receive this screen, which lets them reach its fields.
	this.buttonActor.addListener(new StateClickListener(this));
	this.secondButtonActor.addListener(new SpinClickListener(this));
    }

    @Override
    public final void update(float delta) {
	// The null check lets update run before show2 has created the manager.
	if (this.tweenManager != null) {
	    this.tweenManager.update(delta);
	}
    }

    @Override
    public final void render() {
	Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	this.camera.a();
	this.spriteBatch.a(this.camera.f);
	// The delta passed to stage.a is capped at 0.03333334 s, so a 0.2 s stall still passes only
	// 0.0333.
	this.stage.a(Math.min(Gdx.graphics.getDeltaTime(), 0.03333334f));
	this.spriteBatch.a();
	this.stage.a();
	this.spriteBatch.b();
	GameSettings.exitToFloor(this.sceneId);
    }
}
