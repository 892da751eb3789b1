/*
 * Builds and runs a three-digit combination lock scene. show2 fills the layout and code tables and
 * calls buildScene, which creates the actors; DigitDialListener instances change digitValues and
 * call checkSolution. When every digit equals targetCode, checkSolution starts a fade timeline
 * whose completion runs PyramidFadeCallback and then PyramidRevealCallback, which open the door
 * and reveal the arrow. Every tween shares tweenManager, advanced by update, while render draws
 * the stage each frame. show2 calls release first, so a repeat show does not keep the previous
 * build's textures, font, batch and stage.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class PyramidLockScene extends GuideScreen {

	String assetPrefix;
	com.badlogic.gdx.f.a.b.a backgroundImage;
	com.badlogic.gdx.graphics.p backgroundTexture;
	com.badlogic.gdx.graphics.g2d.s spriteBatch;
	com.badlogic.gdx.graphics.j camera;
	BitmapFont numberFont;
	com.badlogic.gdx.f.a.b.a arrowImage;
	com.badlogic.gdx.graphics.p arrowTexture;
	Label digitLabels[];
	Label counterLabels[];
	com.badlogic.gdx.f.a.b.a pyramidImage;
	com.badlogic.gdx.graphics.p pyramidTexture;
	com.badlogic.gdx.f.a.b.a portaHalves[];
	com.badlogic.gdx.graphics.p portaTexture;
	com.badlogic.gdx.graphics.g2d.y portaRegions[];
	/**
	 * Current value of each code digit, 0 to 9, indexed by code digit rather than by label.
	 */
	int[] digitValues;
	int[] counterValues;
	/**
	 * Needs at least as many entries as digitValues, since checkSolution indexes it by
	 * digitValues' positions.
	 */
	int[] targetCode;
	int[] digitSlots;
	int[] counterXs;
	int[] digitXs;
	int[] digitYs;
	int[] counterYs;
	/**
	 * Set to 62 in show2; the asset folder and the next level, sceneId + 1, are both derived from
	 * it.
	 */
	int sceneId;

	public PyramidLockScene(GuideGame guidegame) {
		super(guidegame);
	}

	// Once every digit matches the code, the dials and the pyramid fade out and the door opens.
	static void checkSolution(PyramidLockScene scene) {
		// flag stays true only if all three digits match; with targetCode {5, 1, 4}, a fresh lock
		// at {0, 0, 0} needs five steps on any of labels 0 to 2, one on label 3 or 4, and four on
		// label 5 or 6.
		boolean flag = true;
		for (int k = 0; k < scene.digitValues.length; k++)
			if (scene.digitValues[k] != scene.targetCode[k])
				flag = false;
		if (flag) {
			SoundManager.getInstance().playBell();
			// Parallel timeline: every tween pushed below starts at once, so the whole fade lasts
			// 2 seconds, and the callback fires when it completes.
			Timeline timeline = Timeline.createSequence().beginParallel();
			// every dial label fades out
			for (int l = 0; l < scene.digitLabels.length; l++) {
				timeline.push(Tween.to(scene.digitLabels[l], ActorAccessor.SCALE, 2.0F).target(15F, 15F).ease(Linear.INOUT));
				timeline.push(Tween.to(scene.digitLabels[l], ActorAccessor.ALPHA, 2.0F).target(0.0F).ease(Linear.INOUT));
				scene.digitLabels[l].setTouchable(com.badlogic.gdx.f.a.l.disabled);
			}

			// Counter labels get the same 2-second grow-and-fade; buildScene gives them no
			// listeners, so nothing needs disabling here.
			int j1 = 0;
			while (j1 < scene.counterLabels.length) {
				timeline.push(Tween.to(scene.counterLabels[j1], ActorAccessor.SCALE, 2.0F).target(15F, 15F).ease(Linear.INOUT));
				timeline.push(Tween.to(scene.counterLabels[j1], ActorAccessor.ALPHA, 2.0F).target(0.0F).ease(Linear.INOUT));
				j1++;
			}

			// After the loop j1 equals the counter count, so this branch always runs and adds the
			// pyramid fade and PyramidFadeCallback.
			if (j1 >= scene.counterLabels.length) {
				timeline.push(Tween.to(scene.pyramidImage, ActorAccessor.ALPHA, 2.0F).target(0.0F).ease(Linear.INOUT));
				timeline.end().setCallback(new PyramidFadeCallback(scene)).start(scene.tweenManager);
			}
		}
	}

	/**
	 * Requires show2 to have allocated every array first: this method fills them but sizes none of
	 * them, and createTweenManager runs before any tween can be started.
	 */
	private void buildScene() {
		createTweenManager();

		camera = new com.badlogic.gdx.graphics.j();
		camera.b();
		stage = new com.badlogic.gdx.f.a.j(480F, 800F, true);
		com.badlogic.gdx.h.d.setInputProcessor(stage);
		spriteBatch = new com.badlogic.gdx.graphics.g2d.s();

		// SlotManager and the navigation buttons receive sceneId, which show2 sets before calling
		// here.
		SlotManager.getInstance().init(stage, this, sceneId);

		addNavButtons(sceneId);

		// Asset paths come from assetPrefix, so with sceneId 62 this loads data/scene62a/bg.jpg.
		backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(
			   String.valueOf(assetPrefix)).append("bg.jpg").toString()));
		backgroundImage = new com.badlogic.gdx.f.a.b.a(backgroundTexture);
		backgroundImage.a(0.0F, 800F - backgroundImage.i());
		stage.a(backgroundImage);

		portaTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(
			   String.valueOf(assetPrefix)).append("porta.jpg").toString()));
		// the door texture is split into a left and a right half
		portaRegions = com.badlogic.gdx.graphics.g2d.y.a(portaTexture, portaTexture
			   .b() / 2, portaTexture.c())[0];

		// Index 0 gets fixed values while index 1 reads values from portaHalves[0], so the halves
		// must be created in index order.
		for(int i = 0; i < portaHalves.length; i++) {
			portaHalves[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(portaRegions[i]));
			if(i == 0) {
				portaHalves[i].a(119F, 327F);
				portaHalves[i].b(0.0F, 0.0F);
			} else {
				portaHalves[i].a(portaHalves[i - 1]
				   .f() + portaHalves[i - 1].h(), 
				   portaHalves[i - 1].g());
				portaHalves[i].b(portaHalves[1].h(), 
				   0.0F);
			}
			stage.a(portaHalves[i]);
		}

		pyramidTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(
			   String.valueOf(assetPrefix)).append("piramide.png").toString()));
		pyramidImage = new com.badlogic.gdx.f.a.b.a(pyramidTexture);
		pyramidImage.a(0.0F, 313F);
		Utils.setOriginCenter(pyramidImage);
		stage.a(pyramidImage);

		// One font serves both the white dial labels and the black counter labels and is disposed
		// once in release.
		numberFont = new BitmapFont(com.badlogic.gdx.h.e.internal("data/font/f50.fnt"),
		   com.badlogic.gdx.h.e.internal("data/font/f50.png"), false);

		// digitValues[digitSlots[j]] is reset once per label, so shared digits are zeroed more
		// than once; each label gets its own DigitDialListener holding its label index j.
		for(int j = 0; j < digitLabels.length; j++) {
			digitValues[digitSlots[j]] = 0;
			digitLabels[j] = new Label("" +
			   digitValues[digitSlots[j]], new LabelStyle(
					numberFont, Color.WHITE));
			digitLabels[j].setPosition(digitXs[j],
			   digitYs[j]);
			digitLabels[j].addListener(new DigitDialListener (this, j)); 
			stage.a(digitLabels[j]);
			Utils.setOriginCenter(digitLabels[j]);
		}

		// Counter labels only display counterValues; nothing changes them after this point.
		for (int j = 0; j < counterLabels.length; j++) {
			counterLabels[j] = new Label(
			   "" + counterValues[j], new LabelStyle(
					numberFont, Color.BLACK));
			counterLabels[j].setPosition(counterXs[j],
			   counterYs[j]);
			stage.a(counterLabels[j]);
			Utils.setOriginCenter(counterLabels[j]);
		}

		// the arrow joins the stage only after the door has opened
		arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e
		   .internal("data/freccia.png"));
		arrowImage = new com.badlogic.gdx.f.a.b.a(arrowTexture);
		arrowImage.a(201F, 417F);
		Utils.setOriginCenter(arrowImage);
		stage.a(camera);
	}

	/**
	 * Guarded on spriteBatch, which is null until buildScene runs and is nulled at the end, so a
	 * release before the first build or a second release in a row does nothing.
	 */
	public final void release() {
		if (spriteBatch == null)
			return;
		backgroundTexture.dispose();
		portaTexture.dispose();
		pyramidTexture.dispose();
		arrowTexture.dispose();
		numberFont.dispose();
		spriteBatch.dispose();
		stage.dispose();
		spriteBatch = null;
	}

	@Override
	public final void update(float delta) {
		// Skipped while tweenManager is null; every timeline in the unlock chain advances only
		// through this call.
		if (tweenManager != null)
			tweenManager.update(delta);
	}

	@Override
	public final void show2() {
		// Releases the last visit's build, which this show makes again.
		release();
		// Everything else in the scene derives from sceneId, so it is set before assetPrefix and
		// buildScene.
		sceneId = 62;
		assetPrefix = "data/scene" + sceneId + "a/";

		portaHalves = new com.badlogic.gdx.f.a.b.a[2];

		// The dial position arrays pair with digitSlots and digitLabels by index; each needs at
		// least as many entries as digitLabels.
		digitXs = new int[] { 159, 159, 352, 287, 285, 42,
		   423 };
		digitYs = new int[] { 543, 478, 448, 478, 338, 338,
		   338 };
		// which of the three code digits each dial label shows
		digitSlots = new int[] { 0, 0, 0, 1, 1, 2, 2 };
		digitLabels = new Label[7];
		digitValues = new int[3];
		// Three entries each, one per code digit, matching the largest digitSlots value of 2.
		targetCode = new int[] { 5, 1, 4 };

		// The counter arrays pair by index, one black label per entry.
		counterLabels = new Label[5];
		counterXs = new int[] { 224, 287, 109, 168, 225 };
		counterYs = new int[] { 663, 543, 452, 339, 355 };
		counterValues = new int[] { 8, 3, 7, 3, 6 };

		buildScene();
	}

	@Override
	public final void render() {
		Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.a();
		spriteBatch.a(camera.f);

		// The step passed to stage.a is capped at 0.03333334, so one long frame advances it by no
		// more than that.
		stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(),
		   0.03333334F));
		spriteBatch.a();
		stage.a();
		spriteBatch.b();

		GameSettings.exitToFloor(sceneId);
	}
}
