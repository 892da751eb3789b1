/*
 * Builds and runs the button puzzle screen for level 20. show2 releases any earlier build and
 * fills the layout and solution arrays. buildScene then loads textures from the level's folder and
 * creates the background, two doors, eight buttons wired to ButtonClickListener, the DraggableDoor
 * and the arrow. ButtonClickListener, PuzzleSolvedCallback, ArrowFadeInCallback and
 * DoorClickListener read and change these package-private fields directly. update advances the
 * tween manager, and render draws the stage each frame.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;

public final class DoorPuzzleScene extends GuideScreen {
	com.badlogic.gdx.graphics.j camera;
	com.badlogic.gdx.graphics.g2d.s batch;
	int level;
	String sceneFolder;

	com.badlogic.gdx.f.a.b.a background, arrow, door;
	com.badlogic.gdx.graphics.p backgroundTexture, arrowTexture, doorTexture;
	com.badlogic.gdx.f.a.b.a[] doors, buttons;
	com.badlogic.gdx.graphics.g2d.y[] doorFrames, buttonFrames;
	com.badlogic.gdx.graphics.p doorFramesTexture, buttonTexture;
	
	float buttonX[], buttonY[];
	/**
	 * Current state of each button, 0 to 3, stepped by ButtonClickListener; buildScene resets
	 * every entry to 0.
	 */
	int buttonStates[];
	/**
	 * Target state per button; the puzzle counts as solved when buttonStates equals it at every
	 * index.
	 */
	int solution[];

	public DoorPuzzleScene(GuideGame game) {
		super(game);
	}
	
	private void buildScene() {
		// The tween manager must exist before any listener or callback starts a timeline on it.
		createTweenManager();
		
		this.camera = new com.badlogic.gdx.graphics.j();
		this.camera.b();
		this.stage = new com.badlogic.gdx.f.a.j(480, 800, true);
		com.badlogic.gdx.h.d.setInputProcessor(stage);
	    this.batch = new com.badlogic.gdx.graphics.g2d.s();

	    SlotManager.getInstance().init(this.stage, this, this.level);
		addNavButtons(level);
	    
	    this.backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(
				sceneFolder + "bg.jpg"));
		this.background = new com.badlogic.gdx.f.a.b.a(backgroundTexture);
		this.background.a(0, 800 - this.background.i());
		this.stage.a(this.background);
		
		this.doorFramesTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(sceneFolder + "porta2.jpg"));
		doorFrames = com.badlogic.gdx.graphics.g2d.y.a(doorFramesTexture, 
				doorFramesTexture.b() / 2, doorFramesTexture.c())[0];
		// doors[0] gets the fixed arguments (119, 327). Each later door is placed from the
		// previous door's f() plus h() and its g(), so the doors must be built strictly in order.
		for (int i = 0; i < this.doors.length; i++) {
			this.doors[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(doorFrames[i]));
			if (i == 0) {
				this.doors[i].a(119, 327);
				this.doors[i].b(0, 0);
			} else {
				this.doors[i].a(this.doors[i - 1].f() + this.doors[i - 1].h(), this.doors[i - 1].g());
				this.doors[i].b(this.doors[1].h(), 0);
			}
			this.stage.a(this.doors[i]);
		}

		this.buttonTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(sceneFolder + "pulsante.png"));
		buttonFrames = com.badlogic.gdx.graphics.g2d.y.a(buttonTexture, buttonTexture.b() / 4, buttonTexture.c())[0];
		int i;

		for (i = 0; i < this.buttons.length; i++) {
			// Resetting here means each visit starts from state 0, which matches the
			// buttonFrames[0] set just below.
			this.buttonStates[i] = 0;
			
			this.buttons[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(buttonFrames[0]));
			this.buttons[i].a(this.buttonX[i], this.buttonY[i]);

			Utils.setOriginCenter(this.buttons[i]);
			
			this.stage.a(this.buttons[i]);

			this.buttons[i].a(new ButtonClickListener(this, i));
		}
		
		if (i >= this.buttons.length) {
			// doorTexture must be loaded before DraggableDoor is constructed, because its
			// constructor reads scene.doorTexture.
			this.doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(sceneFolder + "porta1.jpg"));
			this.door = new DraggableDoor(this);
			this.door.a(119, 328);

			Utils.setOriginCenter(door);
			
			this.stage.a(this.door);

			this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
			this.arrow = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
			this.arrow.a(201, 417);

			Utils.setOriginCenter(this.arrow);
			
			// the arrow is only added to the stage once the puzzle is solved
			this.stage.a(this.camera);
		}
	}

    /**
     * Returns early while batch is still null, as on the first show2 before any build. After a
     * build it releases the batch, the stage and all five textures.
     */
    public final void dispose() {
		if (this.batch == null) {
			return;
		}
		this.batch.dispose();
		this.stage.dispose();
		this.backgroundTexture.dispose();
		this.doorFramesTexture.dispose();
		this.buttonTexture.dispose();
		this.doorTexture.dispose();
		this.arrowTexture.dispose();
	}

	@Override
	public final void update(float delta) {
		// The null check skips the step while no tween manager exists yet.
		if (this.tweenManager != null) { 
			this.tweenManager.update(delta);
		}
	}

	@Override
	public final void show2()	{
		// Releases the last visit's build, which this show makes again.
		dispose();
		this.level = 20;
		this.sceneFolder = "data/scene" + this.level + "a/";
		this.doors = new com.badlogic.gdx.f.a.b.a[2];
		this.buttons = new com.badlogic.gdx.f.a.b.a[8];
		// Entry i of buttonX and buttonY is button i's position. Buttons 0 to 3 share 11, buttons
		// 4 to 7 share 390, and each group uses the same four values of the other coordinate. Each
		// of these arrays has eight entries, matching buttons.
		this.buttonX = new float[]{11, 11, 11, 11, 390, 390, 390, 390 };
		this.buttonY = new float[]{608, 520, 433, 345, 608, 520, 433, 345 };
		this.buttonStates = new int[8];
		// Example: button 0 needs three taps (0 to 3), button 3 needs none, and button 7 needs
		// three. The second group mirrors the first.
		solution = new int[]{
				3,
				2,
				1,
				0,
				0,
				1,
				2,
				3
		};
		// Must run after the fields above are set, because buildScene reads level, sceneFolder and
		// every array.
		buildScene();
	}
	@Override
	public final void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		this.camera.a();
	    this.batch.a(this.camera.f);
	    
	    // The frame delta is capped at 0.03333334, so a stall of, say, 0.5 s passes only the cap
	    // to stage.a.
	    this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F));

	    this.batch.a();
	    this.stage.a();
	    this.batch.b();

	    // Called on every rendered frame with this scene's level.
	    GameSettings.exitToFloor(this.level);
	}
}
