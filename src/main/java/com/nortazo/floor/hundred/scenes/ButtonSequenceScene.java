/*
 * Screen for a floor whose doors open after two buttons are pressed in a fixed order. show2 sets
 * the floor number, the asset folder, the button layout and the expected press order, then
 * buildScene loads textures and gives each button a SequenceButtonListener4 carrying its index.
 * That listener moves sequenceIndex along correctSequence and, on the last correct press, opens
 * the doors and hands over to SequenceUnlockCallback, which reveals the arrow. update drives every
 * tween through tweenManager, and hide releases what buildScene loaded.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class ButtonSequenceScene extends GuideScreen
{
	int sceneNumber;
	String assetDir;
	com.badlogic.gdx.f.a.b.a bgImage;
	com.badlogic.gdx.graphics.p bgTexture;
	com.badlogic.gdx.graphics.g2d.s batch;
	com.badlogic.gdx.graphics.j camera;
	com.badlogic.gdx.f.a.b.a buttonImage;
	com.badlogic.gdx.graphics.p buttonTexture;
	String[] buttonFileNames;
	com.badlogic.gdx.f.a.b.a doorImages[];
	com.badlogic.gdx.graphics.p portaTexture;
	com.badlogic.gdx.graphics.g2d.y[] portaFrames;
    com.badlogic.gdx.f.a.b.a[] buttonImages;
	com.badlogic.gdx.graphics.p[] buttonTextures;
	int sequenceIndex;
	/**
	 * Expected button indices in press order; sequenceIndex counts how many of them have been
	 * matched so far.
	 */
	int correctSequence[];
	float buttonX[];
	float buttonY[];

	public ButtonSequenceScene(GuideGame guide)
	{
		super(guide);
	}

	/**
	 * Must run after show2 has filled the arrays and assetDir, since it indexes them by the same
	 * positions.
	 */
	private void buildScene()
	{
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
		for(int i = 0; i < doorImages.length; i++)
		{
			doorImages[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(portaFrames[i]));
			// Only the first door has a fixed position; the second is placed from the first door's
			// values, so moving door 0 moves both.
			if(i == 0)
			{
				doorImages[i].a(119F, 327F);
				doorImages[i].b(0.0F, 0.0F);
			} else
			{
				doorImages[i].a(doorImages[i - 1].f() + doorImages[i - 1].h(), doorImages[i - 1].g());
				doorImages[i].b(doorImages[1].h(), 0.0F);
			}
			stage.a(doorImages[i]);
		}

		int i;
		for(i = 0; i < buttonImages.length; i++)
		{
			buttonTextures[i] = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal((new StringBuilder(String.valueOf(assetDir))).append(buttonFileNames[i]).toString()));
			buttonImages[i] = new com.badlogic.gdx.f.a.b.a(buttonTextures[i]);
			buttonImages[i].a(buttonX[i], buttonY[i]);
			Utils.setOriginCenter(buttonImages[i]);
			stage.a(buttonImages[i]);
			// The index given here is what correctSequence holds, so 0 is pulsante1.png at x 34
			// and 1 is pulsante2.png at x 373.
			buttonImages[i].a(new SequenceButtonListener4(this,i));
		}

		// The loop above ends only when i equals the length, so this block always runs.
		if(i >= buttonImages.length)
		{
			// The arrow comes from the shared data folder rather than assetDir, and only
			// SequenceUnlockCallback later passes it to the stage.
			buttonTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
            buttonImage = new com.badlogic.gdx.f.a.b.a(buttonTexture);
			buttonImage.a(201F, 417F);
            Utils.setOriginCenter(buttonImage);
			stage.a(camera);
		}
	}

	@Override
    public final void update(float delta) {
        // The check lets update be called before show2 has created the tween manager.
        if (tweenManager != null) {
            tweenManager.update(delta);
        }
    }
	
	public final void hide() {
	    // batch stays null until buildScene has run, so a hide before anything was loaded does
	    // nothing.
	    if (batch == null) {
	        return;
	    }
	    bgTexture.dispose();
	    portaTexture.dispose();
	    buttonTexture.dispose();
	    for (com.badlogic.gdx.graphics.p texture : buttonTextures) {
	        texture.dispose();
	    }
	    batch.dispose();
	    stage.dispose();
	}

	@Override
	public final void show2()
	{
	    // Releases the last visit's build, which this show makes again.
	    hide();
	    sceneNumber = 55;
        assetDir = (new StringBuilder("data/scene")).append(sceneNumber).append("a/").toString();
		buttonTextures = new com.badlogic.gdx.graphics.p[2];
		buttonX = (new float[] {
            34F, 373F
        });
		buttonY = (new float[] {
            485F, 485F
        });
		buttonImages = new com.badlogic.gdx.f.a.b.a[2];
		doorImages = new com.badlogic.gdx.f.a.b.a[2];
		buttonFileNames = (new String[] {
            "pulsante1.png", "pulsante2.png"
        });
		sequenceIndex = 0;
		// Twenty-four presses: six of button 1, four of button 0, two of button 1, then twelve of
		// button 0.
		correctSequence = (new int[] {
            1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 
            1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 
            0, 0, 0, 0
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
		// The frame time given to the stage is capped at 1/30 s, so a 0.1 s stall still advances
		// it by only 0.0333.
		stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F));
		batch.a();
		stage.a();
		batch.b();

		GameSettings.exitToFloor(sceneNumber);
	}
}
