/*
 * Builds and runs the figure-sequence puzzle screen for level 21. show2 releases any earlier
 * build, sets figure positions, frames and the tap order, then calls buildScene. buildScene
 * creates the background, two doors, a mask that sweeps endlessly, four figures wired to
 * FigureButtonClickListener, and the arrow. The listener advances progress on the shared fields,
 * and FigureSolvedCallback later uses arrow and tweenManager. update advances the tween manager
 * and render draws the stage each frame.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;

public final class FigurePuzzleScene extends GuideScreen {
	com.badlogic.gdx.graphics.j camera;
	com.badlogic.gdx.graphics.g2d.s batch;
	int level;
	String sceneFolder;

	com.badlogic.gdx.f.a.b.a background, arrow, mask;
	com.badlogic.gdx.graphics.p backgroundTexture, arrowTexture, maskTexture, doorTexture,
			figureTexture;
	com.badlogic.gdx.f.a.b.a[] doors, figures;
	com.badlogic.gdx.graphics.g2d.y[] doorFrames, figureFrames;

	float figureX[], figureY[];
	/**
	 * Number of solution entries matched in a row; show2 resets it to 0, and only
	 * FigureButtonClickListener changes it.
	 */
	int progress;
	/**
	 * figureIndices[i] picks which figureFrames entry figure i shows; solution lists figure
	 * indices in the order they must be tapped.
	 */
	int[] solution, figureIndices;

	public FigurePuzzleScene(GuideGame game) {
		super(game);
	}

	private void buildScene() {
		createTweenManager();

		this.camera = new com.badlogic.gdx.graphics.j();
		this.camera.b();
		this.stage = new com.badlogic.gdx.f.a.j(480, 800, true);
		com.badlogic.gdx.h.d.setInputProcessor(stage);
		this.batch = new com.badlogic.gdx.graphics.g2d.s();

		SlotManager.getInstance().init(this.stage, this, this.level);
		addNavButtons(level);

		this.backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(sceneFolder
				+ "bg.jpg"));
		this.background = new com.badlogic.gdx.f.a.b.a(backgroundTexture);
		this.background.a(0, 800 - this.background.i());
		this.stage.a(this.background);

		this.doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(sceneFolder + "porta.jpg"));
		doorFrames = com.badlogic.gdx.graphics.g2d.y.a(doorTexture,
				doorTexture.b() / 2, doorTexture.c())[0];
		// doors[0] gets fixed arguments (119, 327), and doors[1] is placed from doors[0]'s f()
		// plus h() and its g(), so build order matters.
		for (int i = 0; i < this.doors.length; i++) {
			this.doors[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(doorFrames[i]));
			if (i == 0) {
				this.doors[i].a(119, 327);
				this.doors[i].b(0, 0);
			} else {
				this.doors[i].a(this.doors[i - 1].f()
						+ this.doors[i - 1].h(), this.doors[i - 1].g());
				this.doors[i].b(this.doors[1].h(), 0);
			}
			this.stage.a(this.doors[i]);
		}
		
		this.maskTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(sceneFolder + "mask.png"));
		this.mask = new com.badlogic.gdx.f.a.b.a(this.maskTexture);
		Utils.setOriginCenter(this.mask);
		
		this.stage.a(this.mask);

		// The mask first jumps to (9, 559) through Tween.set, then moves to (9, 326) over 3.75 s.
		// repeatYoyo(-1, 0) plays the sequence forward and backward alternately forever with no
		// pause.
		Timeline.createSequence()
			.beginSequence()
				.push(Tween.set(this.mask, ActorAccessor.POSITION)
					.target(9, 559)
					.ease(Linear.INOUT)
				)
				.push(Tween.to(this.mask, ActorAccessor.POSITION, 3.75f)
					.target(9, 326)
					.ease(Linear.INOUT)
				)
			.end()
			.repeatYoyo(-1, 0)
			.start(tweenManager);
		
		this.mask.a(com.badlogic.gdx.f.a.l.disabled);

		this.figureTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(sceneFolder + "figure.png"));
		figureFrames = com.badlogic.gdx.graphics.g2d.y.a(figureTexture,
				figureTexture.b() / 3, figureTexture.c())[0];

		int i = 0;
		for (; i < this.figures.length; i++) {
			// figureIndices reach 2, so figureFrames needs at least three entries; figures 0 and 1
			// share frame 1.
			this.figures[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.figureFrames[this.figureIndices[i]]));
			this.figures[i].a(this.figureX[i], this.figureY[i]);
			this.stage.a(this.figures[i]);
			
			Utils.setOriginCenter(this.figures[i]);
			
			if(i == 1) { 
				this.figures[i].g(180);
			}

			this.figures[i].a(new FigureButtonClickListener(this, i));
		}

		if (i >= this.figures.length) {
			this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
			this.arrow = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
			this.arrow.a(201, 417);

			Utils.setOriginCenter(this.arrow);

			// the arrow is only added to the stage once the puzzle is solved
			this.stage.a(this.camera);
		}
	}

	/**
	 * Returns early while batch is still null, as on the first show2; after a build it releases
	 * all five textures, the batch and the stage.
	 */
	public final void dispose() {
		if (this.batch == null) {
			return;
		}
		this.backgroundTexture.dispose();
		this.doorTexture.dispose();
		this.maskTexture.dispose();
		this.figureTexture.dispose();
		this.arrowTexture.dispose();
		this.batch.dispose();
		this.stage.dispose();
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
		this.dispose();
		this.level = 21;
		this.sceneFolder = "data/scene" + this.level + "a/";
		this.doors = new com.badlogic.gdx.f.a.b.a[2];
		this.figures = new com.badlogic.gdx.f.a.b.a[4];
		// Entry i is figure i's position: figures 0 and 1 share 206 in the first coordinate, and
		// figures 2 and 3 share 177 in the second.
		this.figureX = new float[]{
				206,
				206,
				23,
				388
		};
		this.figureY = new float[]{
				606,
				319,
				177,
				177
		};
		this.progress = 0;
		// Tap order by figure index. Its length, 6, is the progress value at which
		// FigureButtonClickListener treats the puzzle as solved.
		this.solution = new int[]{
				2,
				3,
				0,
				1,
				3,
				2
		};
		// Frame choice per figure, each value below the number of figureFrames entries.
		this.figureIndices = new int[]{
				1,
				1,
				0,
				2
		};
		buildScene();
	}

	@Override
	public final void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		this.camera.a();
		this.batch.a(this.camera.f);

		// The frame delta is capped at 0.03333334, so a long stall passes only that cap to
		// stage.a.
		this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F));

		this.batch.a();
		this.stage.a();
		this.batch.b();

		// Called on every rendered frame with this scene's level.
		GameSettings.exitToFloor(this.level);
	}
}
