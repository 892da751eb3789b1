/*
 * Runs a placement puzzle: four tiles start at home positions, and each must be dropped into the
 * slot that solution names before two doors open and an exit arrow appears. show2 disposes the
 * previous visit's assets, sets the layout and calls buildScene. TileDragListener on each
 * DraggableTile moves the tiles, updates tileSlots and checks the solution, then
 * ArrowRevealCallback and Scene12AdvanceListener finish the scene. Every animation runs on
 * tweenManager, which only update advances.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;

public final class TileRotateScreen extends GuideScreen
{
	com.badlogic.gdx.f.a.b.a arrow;
	com.badlogic.gdx.graphics.p arrowTexture;
	String assetPrefix;
	com.badlogic.gdx.f.a.b.a background;
	com.badlogic.gdx.graphics.p backgroundTexture;
	com.badlogic.gdx.graphics.j camera;
	com.badlogic.gdx.f.a.b.a[] doors;
	/**
	 * Home position of each tile, indexed by tile. Tiles start here and are tweened back here when
	 * a drop fits no free slot.
	 */
	float[] homeX;
	float[] homeY;
	com.badlogic.gdx.graphics.g2d.y[] portaRegions;
	com.badlogic.gdx.graphics.p portaTexture;
	int sceneId;
	/**
	 * Slot positions indexed by slot number, which is the value stored in tileSlots and solution.
	 */
	float[] slotX;
	float[] slotY;
	com.badlogic.gdx.graphics.g2d.s spriteBatch;
	/**
	 * solution[t] is the slot tile t must hold; {2, 0, 1, 3} puts tile 0 at (5, 350) and tile 1 at
	 * (5, 622).
	 */
	int[] solution;
	com.badlogic.gdx.f.a.b.a[] tiles;
	com.badlogic.gdx.graphics.p[] tileTextures;
	/**
	 * Slot each tile currently holds, or -1 while the tile is in no slot.
	 */
	int[] tileSlots;
	/**
	 * Half-width of the snap window: a slot accepts a tile only when the tile's f() and g() are
	 * strictly within this distance of the slot's coordinates.
	 */
	int tolerance;

	public TileRotateScreen(GuideGame game)
	{
		super(game);
	}

	/**
	 * Expects show2 to have allocated doors, tiles, tileTextures and tileSlots, and to have filled
	 * homeX and homeY with one entry per tile.
	 */
	private void buildScene()
	{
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
		this.portaRegions = com.badlogic.gdx.graphics.g2d.y.a(this.portaTexture, this.portaTexture.b() / 2, this.portaTexture.c())[0];

		for (int j = 0; j < this.doors.length; j++)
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
				// built in index order.
				this.doors[j].a(this.doors[(j - 1)].f() + this.doors[(j - 1)].h(), this.doors[(j - 1)].g());
				this.doors[j].b(this.doors[1].h(), 0.0F);
			}

			this.stage.a(this.doors[j]);
		}

		int i = 0;

		while (i < this.tiles.length)
		{
			// For scene 12 the textures are data/scene12a/0.png through 3.png, one for each tile
			// index.
			this.tileTextures[i] = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/scene" + this.sceneId + "a/" + i + ".png"));
			this.tiles[i] = new DraggableTile(this, this.tileTextures[i], i);
			this.tiles[i].a(this.homeX[i], this.homeY[i]);
			// Every build resets tileSlots to -1, so a new visit starts with no tile placed.
			this.tileSlots[i] = -1;
			this.stage.a(this.tiles[i]);
			i++;
		}

		// The arrow is built here, but it is handed to stage.a only in ArrowRevealCallback, after
		// the doors open.
		this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
		this.arrow = new com.badlogic.gdx.f.a.b.a(this.arrowTexture);
		this.arrow.a(201.0F, 417.0F);
		Utils.setOriginCenter(this.arrow);
		this.stage.a(this.camera);
	}

	public final void a()
	{
	}

	public final void update(float delta)
	{
		// The null check covers update calls made before buildScene has run createTweenManager.
		if (this.tweenManager != null)
			this.tweenManager.update(delta);
	}

	/** Releases the last visit's build, which show2 makes again. */
	private void disposeAssets() {
		// spriteBatch stays null until the first buildScene, so the first show2 skips disposing
		// fields that are still null.
		if (this.spriteBatch == null) {
			return;
		}
		this.backgroundTexture.dispose();
		this.portaTexture.dispose();
		this.arrowTexture.dispose();
		for (com.badlogic.gdx.graphics.p texture : this.tileTextures) {
			texture.dispose();
		}
		this.spriteBatch.dispose();
		this.stage.dispose();
	}

	public final void show2()
	{
		// Disposal has to run before tileTextures is replaced below, because it walks the old
		// array to release each tile texture.
		this.disposeAssets();
		this.sceneId = 12;
		this.assetPrefix = ("data/scene" + this.sceneId + "a/");
		this.doors = new com.badlogic.gdx.f.a.b.a[2];
		this.homeX = new float[] { 150.0F, 262.0F, 325.0F, 97.0F };
		this.homeY = new float[] { 286.0F, 285.0F, 188.0F, 192.0F };
		// With tolerance 20, a tile at (20, 610) fits slot 0 at (5, 622), since 20 < 25 and 610 >
		// 602, while a tile at (25, 610) does not.
		this.slotX = new float[] { 5.0F, 395.0F, 5.0F, 395.0F };
		this.slotY = new float[] { 622.0F, 622.0F, 350.0F, 350.0F };
		this.tolerance = 20;
		this.tileTextures = new com.badlogic.gdx.graphics.p[4];
		this.tiles = new com.badlogic.gdx.f.a.b.a[4];
		this.tileSlots = new int[4];
		this.solution = new int[] { 2, 0, 1, 3 };
		buildScene();
	}

	public final void render()
	{
		Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		this.camera.a();
		this.spriteBatch.a(this.camera.f);
		// The value passed to stage.a is the frame delta capped at 0.03333334, so a 0.1 s stall is
		// passed on as 0.0333.
		this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F));
		this.spriteBatch.a();
		this.stage.a();
		this.spriteBatch.b();
		GameSettings.exitToFloor(this.sceneId);
	}
}
