/*
 * Runs a two-digit combination lock that, once solved, opens a pair of doors and shows an exit
 * arrow. show2 sets the layout and the solution {5, 6}, then buildScene rebuilds every asset. Each
 * DigitIncrementListener.a call changes one digit and then runs checkSolution. A match starts a
 * chain of callbacks on the shared tweenManager: the label fade, then DoorOpenCallback, then
 * ArrowPulseCallback, then Scene13AdvanceListener on the arrow.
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
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;

public final class DigitLockScreen extends GuideScreen
{
	com.badlogic.gdx.f.a.b.a arrow;
	com.badlogic.gdx.graphics.p arrowTexture;
	String assetPrefix;
	com.badlogic.gdx.f.a.b.a background;
	com.badlogic.gdx.graphics.p backgroundTexture;
	com.badlogic.gdx.graphics.j camera;
	int[] digits;
	Label[] digitLabels;
	com.badlogic.gdx.f.a.b.a[] doors;
	BitmapFont font;
	int[] labelX;
	int[] labelY;
	com.badlogic.gdx.graphics.g2d.y[] portaRegions;
	com.badlogic.gdx.graphics.p portaTexture;
	int sceneId;
	com.badlogic.gdx.graphics.g2d.s spriteBatch;
	int[] solution;

	public DigitLockScreen(GuideGame game)
	{
		super(game);
	}

	/**
	 * Compares the digits with the solution index by index, so solution must be at least as long
	 * as digits. With {5, 6} and a start at 0, the first label needs five increments and the
	 * second needs six before this passes.
	 */
	static void checkSolution(DigitLockScreen screen)
	{
		int i = 0;
		boolean bool1 = true;
		for (int k = 0; k < screen.digits.length; k++)
			if (screen.digits[k] != screen.solution[k])
				bool1 = false;

		if (bool1)
		{
			SoundManager.getInstance().playBell();
			// beginParallel makes all labels grow to scale 15 and fade to alpha 0 together over 2
			// seconds. The timeline's callback fires once, after all of these tweens end.
			Timeline timeline = Timeline.createSequence().beginParallel();

			for (; i < screen.digitLabels.length; i++)
			{
				timeline.push(Tween.to(screen.digitLabels[i], ActorAccessor.SCALE, 2.0F).target(15.0F, 15.0F).ease(Linear.INOUT));
				timeline.push(Tween.to(screen.digitLabels[i], ActorAccessor.ALPHA, 2.0F).target(0.0F).ease(Linear.INOUT));
				// Disabling touch on the labels stops further increments. Without it, more taps
				// could change the digits and enter this success branch again, starting a second
				// door timeline.
				screen.digitLabels[i].setTouchable(com.badlogic.gdx.f.a.l.disabled);
			}

			((Timeline)timeline.end().setCallback(new DoorOpenCallback(screen))).start(screen.tweenManager);
		}
	}

	private void buildScene()
	{
		// Disposal comes first, so the assets from an earlier visit are released before their
		// fields point at new ones.
		disposeAssets();
		createTweenManager();
		this.camera = new com.badlogic.gdx.graphics.j();
		this.camera.b();
		this.stage = new com.badlogic.gdx.f.a.j(480.0F, 800.0F, true);
		com.badlogic.gdx.h.d.setInputProcessor(this.stage);
		this.spriteBatch = new com.badlogic.gdx.graphics.g2d.s();
		SlotManager.getInstance().init(this.stage, this, this.sceneId);
		addNavButtons(this.sceneId);
		this.backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/scene" + this.sceneId + "a/bg.jpg"));
		this.background = new com.badlogic.gdx.f.a.b.a(this.backgroundTexture);
		this.background.a(0.0F, 800.0F - this.background.i());
		this.stage.a(this.background);

		this.portaTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/scene" + this.sceneId + "a/porta.jpg"));
		// Only row 0 of the split is kept. Its entries are indexed by door number below, so it
		// needs at least doors.length entries.
		this.portaRegions = com.badlogic.gdx.graphics.g2d.y.a(portaTexture, portaTexture.b() / 2, portaTexture.c())[0];

		for (int j = 0; j < doors.length; j++)
		{
			this.doors[j] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.portaRegions[j]));

			if (j == 0)
			{
				this.doors[j].a(119.0F, 327.0F);
				this.doors[j].b(0.0F, 0.0F);
			}
			else
			{
				// Each later door is placed from door j-1's f(), h() and g(), so the doors must be
				// created in index order. Door 1 is already assigned by the time its h() is read.
				this.doors[j].a(this.doors[(j - 1)].f() + this.doors[(j - 1)].h(), this.doors[(j - 1)].g());
				this.doors[j].b(this.doors[1].h(), 0.0F);
			}

			this.stage.a(this.doors[j]);
		}

		this.font = new BitmapFont(com.badlogic.gdx.h.e.internal("data/font/f50.fnt"), com.badlogic.gdx.h.e.internal("data/font/f50.png"), false);
		int i = 0;

		while (i < this.digitLabels.length)
		{
			// Every build resets each digit to 0, so a new visit starts the lock at 00.
			this.digits[i] = 0;
			this.digitLabels[i] = new Label("" + this.digits[i], new LabelStyle(this.font, Color.BLACK));
			this.digitLabels[i].setPosition(this.labelX[i], this.labelY[i]);
			this.digitLabels[i].addListener(new DigitIncrementListener(this, i));
			this.stage.a(this.digitLabels[i]);
			Utils.setOriginCenter(this.digitLabels[i]);
			i++;
		}

		// The arrow is built here, but it is handed to stage.a only later, in ArrowPulseCallback,
		// after the doors open.
		this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
		this.arrow = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
		this.arrow.a(201.0F, 417.0F);
		Utils.setOriginCenter(this.arrow);
		this.stage.a(this.camera);
	}

	/**
	 * Releases the last visit's textures, font and batch, which buildScene makes again.
	 */
	private void disposeAssets()
	{
		if (this.spriteBatch == null)
			return;
		this.backgroundTexture.dispose();
		this.portaTexture.dispose();
		this.font.dispose();
		this.arrowTexture.dispose();
		this.spriteBatch.dispose();
		this.stage.dispose();
	}

	public final void a()
	{
	}

	/**
	 * Tweens and their callbacks move forward only through this call. The null check covers calls
	 * made before buildScene has run createTweenManager.
	 */
	public final void update(float delta)
	{
		if (this.tweenManager != null)
			this.tweenManager.update(delta);
	}

	/**
	 * Sets every field that buildScene reads. The labels sit at (50, 224) and (401, 224), and
	 * digitLabels and digits take their length, 2, from labelX.
	 */
	public final void show2()
	{
		this.sceneId = 13;
		this.assetPrefix = ("data/scene" + this.sceneId + "a/");
		this.doors = new com.badlogic.gdx.f.a.b.a[2];
		this.labelX = new int[] { 50, 401 };
		this.labelY = new int[] { 224, 224 };
		this.digitLabels = new Label[this.labelX.length];
		this.digits = new int[this.digitLabels.length];
		this.solution = new int[] { 5, 6 };
		buildScene();
	}

	public final void render()
	{
		Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		this.camera.a();
		this.spriteBatch.a(this.camera.f);
		// The value passed to stage.a is the frame delta capped at 0.03333334, so a 0.1 s frame
		// stall is passed on as only 0.0333.
		this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F));
		this.spriteBatch.a();
		this.stage.a();
		this.spriteBatch.b();
		GameSettings.exitToFloor(this.sceneId);
	}
}
