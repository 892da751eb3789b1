/*
 * Screen for a floor whose doors open once four tappable digits show a set code. show2 sets the
 * floor number, the asset folder, the label positions and targetCode, then buildScene loads the
 * textures and font and gives each digit label a DialDigitListener with its index. A full match
 * starts DialUnlockCallback, which opens the doors and passes on to ArrowFadeInCallback2 to reveal
 * the arrow and its exit listener. All tweens share tweenManager, which update advances.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class DialLockScene extends GuideScreen
{
	String assetDir;
	com.badlogic.gdx.f.a.b.a bgImage;
	com.badlogic.gdx.graphics.p bgTexture;
	com.badlogic.gdx.graphics.g2d.s batch;
	com.badlogic.gdx.graphics.j camera;
	BitmapFont font;
	com.badlogic.gdx.f.a.b.a arrowImage;
	com.badlogic.gdx.graphics.p arrowTexture;

	/**
	 * Parallel arrays by digit index: the label, its entered value, its target, and its labelX and
	 * labelY position.
	 */
	Label[] digitLabels;
	int[] targetCode;
	com.badlogic.gdx.f.a.b.a[] portaImages;
	com.badlogic.gdx.graphics.p portaTexture;
	com.badlogic.gdx.graphics.g2d.y[] portaFrames;
	int[] labelX, labelY;
	int[] enteredCode;
	int sceneNumber;

	public DialLockScene(GuideGame guide)
	{
		super(guide);
	}

	private void buildScene()
	{
		// Releases the previous build before loading again, so repeated shows do not keep old
		// textures.
		hide();
		createTweenManager();
		camera = new com.badlogic.gdx.graphics.j();
		camera.b();
		stage = new com.badlogic.gdx.f.a.j(480F, 800F, true);
		com.badlogic.gdx.h.d.setInputProcessor(stage);
		batch = new com.badlogic.gdx.graphics.g2d.s();
		SlotManager.getInstance().init(stage, this, sceneNumber);
		addNavButtons(sceneNumber);
		bgTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal((new StringBuilder(String.valueOf(assetDir))).append("bg.jpg").toString()));
		bgImage = new com.badlogic.gdx.f.a.b.a(bgTexture);
		bgImage.a(0.0F, 800F - bgImage.i());
		stage.a(bgImage);
		portaTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal((new StringBuilder(String.valueOf(assetDir))).append("porta.jpg").toString()));
		// the door texture holds both door halves side by side
		portaFrames = com.badlogic.gdx.graphics.g2d.y.a(portaTexture, portaTexture.b() / 2, portaTexture.c())[0];
		// Only the first door has a fixed position; the second is placed from the first door's
		// values, so moving door 0 moves both.
		for(int i = 0; i < portaImages.length; i++)
		{
			portaImages[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(portaFrames[i]));
			if(i == 0)
			{
				portaImages[i].a(119F, 327F);
				portaImages[i].b(0.0F, 0.0F);
			} else
			{
				portaImages[i].a(portaImages[i - 1].f() + portaImages[i - 1].h(), portaImages[i - 1].g());
				portaImages[i].b(portaImages[1].h(), 0.0F);
			}
			stage.a(portaImages[i]);
		}

		// One font serves all four labels, and hide releases it.
		font = new BitmapFont(com.badlogic.gdx.h.e.internal("data/font/f50.fnt"), com.badlogic.gdx.h.e.internal("data/font/f50.png"), false);
		int i;
		for(i = 0; i < digitLabels.length; i++)
		{
			// Resetting to 0 on each build means a revisit starts from 0000 rather than the last
			// entry.
			enteredCode[i] = 0;
			digitLabels[i] = new Label((new StringBuilder()).append(enteredCode[i]).toString(), new LabelStyle(font, Color.WHITE));
			digitLabels[i].setPosition(labelX[i], labelY[i]);
			digitLabels[i].addListener(new DialDigitListener(this,i));
			stage.a(digitLabels[i]);
			Utils.setOriginCenter(digitLabels[i]);
		}

		if(i >= digitLabels.length)
		{
			// The arrow is created here, but only ArrowFadeInCallback2 passes it to the stage,
			// after the doors open.
			arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
            arrowImage = new com.badlogic.gdx.f.a.b.a(arrowTexture);
			arrowImage.a(201F, 417F);
			Utils.setOriginCenter(arrowImage);
			stage.a(camera);
		}
	}

	public final void hide()
	{
		// batch is null until the first build, so the first call from buildScene has nothing to
		// release.
		if (batch == null)
			return;
		bgTexture.dispose();
		portaTexture.dispose();
		font.dispose();
		arrowTexture.dispose();
		batch.dispose();
		stage.dispose();
    }

	@Override
    public final void update(float delta) {
        if (tweenManager != null) {
            tweenManager.update(delta);
        }
    }
	
	@Override
	public final void show2()
	{
		sceneNumber = 54;
		assetDir = (new StringBuilder("data/scene")).append(sceneNumber).append("a/").toString();
		portaImages = new com.badlogic.gdx.f.a.b.a[2];
		labelX = (new int[] {
            155, 305, 151, 316
        });
		labelY = (new int[] {
            607, 607, 354, 354
        });
		digitLabels = new Label[4];
		enteredCode = new int[4];
		// Code 3614 by index: 3 at (155, 607), 6 at (305, 607), 1 at (151, 354) and 4 at (316,
		// 354).
		targetCode = (new int[] {
            3, 6, 1, 4
        });
		buildScene();
	}
	
	@Override
	public final void render()
	{
		Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.a();
		batch.a(camera.f);
		// The stage gets at most 1/30 s per frame, so a 0.1 s stall counts as 0.0333.
		stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F));
		batch.a();
		stage.a();
		batch.b();

		GameSettings.exitToFloor(sceneNumber);
	}
}
