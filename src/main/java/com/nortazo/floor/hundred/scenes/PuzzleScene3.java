/*
 * Puzzle screen for level 47. show2 disposes any previous build, fills the level data and calls
 * configure, which loads images from data/scene47a/ and builds the background, a two-part door, a
 * spinning light, a key, a lock, a fixed frame and eight draggable pieces on a 480 by 800 stage.
 * PieceDragListener2 reads and advances placedCount, while UnlockListener and its callbacks open
 * the door and bring in the arrow. update drives tweenManager and render draws the stage.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class PuzzleScene3 extends GuideScreen {
    com.badlogic.gdx.graphics.j camera;
    com.badlogic.gdx.f.a.b.a background;
    com.badlogic.gdx.graphics.g2d.s batch;
    com.badlogic.gdx.f.a.b.a arrow;
    com.badlogic.gdx.f.a.b.a keyImage;
    com.badlogic.gdx.f.a.b.a lockImage;
    com.badlogic.gdx.f.a.b.a lightImage;
    com.badlogic.gdx.f.a.b.a[] doorParts;
    com.badlogic.gdx.graphics.g2d.y[] doorRegions;
    com.badlogic.gdx.f.a.b.a[] pieces;
    com.badlogic.gdx.graphics.p[] pieceTextures;
    com.badlogic.gdx.graphics.p backgroundTexture;
    com.badlogic.gdx.graphics.p arrowTexture;
    com.badlogic.gdx.graphics.p keyTexture;
    com.badlogic.gdx.graphics.p lockTexture;
    com.badlogic.gdx.graphics.p lightTexture;
    com.badlogic.gdx.graphics.p doorTexture;
    int levelId;
    /**
     * Snaps so far, which is also the slot index the next piece must fill, since only piece
     * placedCount + 1 is accepted.
     */
    int placedCount;
    int tolerance;
    /**
     * startX/startY and slotX/slotY hold draggable piece i at index i - 1, so their eight entries
     * serve pieces 1 to 8.
     */
    int[] startX;
    int[] startY;
    int[] slotX;
    int[] slotY;
    String assetPrefix;

    public PuzzleScene3(final GuideGame game) {
        super(game);
    }

    /**
     * Reads every field show2 sets: loops run to doorParts.length and pieces.length and pieces
     * take startX/startY values, so it must run after them.
     */
    private void configure() {
        this.createTweenManager();
        (this.camera = new com.badlogic.gdx.graphics.j()).b();
        this.stage = new com.badlogic.gdx.f.a.j(480.0f, 800.0f, true);
        com.badlogic.gdx.h.d.setInputProcessor(this.stage);
        this.batch = new com.badlogic.gdx.graphics.g2d.s();
        SlotManager.getInstance().init(this.stage, this, this.levelId);
        this.addNavButtons(this.levelId);
        (this.background = new com.badlogic.gdx.f.a.b.a(this.backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetPrefix)).append("bg.jpg").toString())))).a(0.0f, 800.0f - this.background.i());
        this.stage.a(this.background);
        // y.a gets half of porta.jpg's b() and its full c(), and row 0 of the result gives one
        // region per door part.
        this.doorRegions = com.badlogic.gdx.graphics.g2d.y.a(this.doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetPrefix)).append("porta.jpg").toString())), this.doorTexture.b() / 2, this.doorTexture.c())[0];
        for (int i = 0; i < this.doorParts.length; ++i) {
            this.doorParts[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(this.doorRegions[i]));
            // Part 0 gets (119, 327); each later part takes the previous part's f() plus h() and
            // the same g().
            if (i == 0) {
                this.doorParts[i].a(119.0f, 327.0f);
                this.doorParts[i].b(0.0f, 0.0f);
            }
            else {
                this.doorParts[i].a(this.doorParts[i - 1].f() + this.doorParts[i - 1].h(), this.doorParts[i - 1].g());
                this.doorParts[i].b(this.doorParts[1].h(), 0.0f);
            }
            this.stage.a(this.doorParts[i]);
        }
        (this.lightImage = new com.badlogic.gdx.f.a.b.a(this.lightTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetPrefix)).append("luce.png").toString())))).a(-238.0f, -135.0f);
        Utils.setOriginCenter(this.lightImage);
        this.stage.a(this.lightImage);
        this.lightImage.a(com.badlogic.gdx.f.a.l.disabled);
        // The light's rotation runs to 360 over 10 s, and repeat(-1, 0) restarts it with no delay,
        // endlessly.
        Timeline.createSequence().beginSequence().push(Tween.to(this.lightImage, ActorAccessor.ROTATION, 10.0f).target(360.0f).ease(Linear.INOUT)).end().repeat(-1, 0.0f).start(this.tweenManager);
        (this.keyImage = new com.badlogic.gdx.f.a.b.a(this.keyTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetPrefix)).append("key.png").toString())))).a(203.0f, 208.0f);
        Utils.setOriginCenter(this.keyImage);
        this.stage.a(this.keyImage);
        Utils.attachSlotListener(this.keyImage);
        (this.lockImage = new com.badlogic.gdx.f.a.b.a(this.lockTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetPrefix)).append("lucchetto.png").toString())))).a(185.0f, 401.0f);
        Utils.setOriginCenter(this.lockImage);
        this.stage.a(this.lockImage);
        // UnlockListener does nothing until SlotManager reports state 2 for slot 0.
        this.lockImage.a(new com.nortazo.floor.hundred.scenes.UnlockListener(this));
        int i = 0;
        // Piece 0 is the fixed frame; the others can be dragged.
        while (i < this.pieces.length) {
            this.pieceTextures[i] = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(new StringBuilder(String.valueOf(this.assetPrefix)).append(i).append(".png").toString()));
            // Files are named by index, 0.png to 8.png; piece 0 gets (110, 191) and piece i from 1
            // gets startX[i - 1], startY[i - 1], e.g. piece 5 at (378, 384).
            if (i == 0) {
                (this.pieces[i] = new com.badlogic.gdx.f.a.b.a(this.pieceTextures[i])).a(110.0f, 191.0f);
            }
            else {
                (this.pieces[i] = new com.nortazo.floor.hundred.scenes.DraggablePiece(this, this.pieceTextures[i], i)).a(this.startX[i - 1], this.startY[i - 1]);
                Utils.setOriginCenter(this.pieces[i]);
            }
            this.stage.a(this.pieces[i]);
            ++i;
        }
        // i outlives the loop and equals pieces.length here, so this block runs whenever the loop
        // completes; the arrow is built but left for UnlockCallback to give to the stage.
        if (i >= this.pieces.length) {
            this.arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
            (this.arrow = new com.badlogic.gdx.f.a.b.a(this.arrowTexture)).a(201.0f, 417.0f);
            Utils.setOriginCenter(this.arrow);
            this.stage.a(this.camera);
        }
    }

    @Override
    public final void show2() {
        // Releases the last visit's build, which this show makes again.
        this.hide();
        this.levelId = 47;
        this.assetPrefix = "data/scene" + this.levelId + "a/";
        this.doorParts = new com.badlogic.gdx.f.a.b.a[2];
        // Pieces 1 to 4 start at x 0 and pieces 5 to 8 at x 378, all at 384.
        this.startX = new int[] { 0, 0, 0, 0, 378, 378, 378, 378 };
        this.startY = new int[] { 384, 384, 384, 384, 384, 384, 384, 384 };
        this.slotX = new int[] { 138, 226, 144, 226, 186, 223, 169, 206 };
        this.slotY = new int[] { 270, 376, 376, 486, 486, 617, 617, 713 };
        this.tolerance = 30;
        // Nine entries: the frame at index 0 and, at 1 to 8, the pieces matching the eight slot
        // entries.
        this.pieceTextures = new com.badlogic.gdx.graphics.p[9];
        this.pieces = new com.badlogic.gdx.f.a.b.a[9];
        // Resetting placedCount makes each visit start the order again from piece 1.
        this.placedCount = 0;
        this.configure();
    }

    @Override
    public final void render() {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.camera.a();
        this.batch.a(this.camera.f);
        // The value passed to the stage is the frame delta capped at 0.03333334, so a long pause
        // cannot push one huge step.
        this.stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334f));
        this.batch.a();
        this.stage.a();
        this.batch.b();
        GameSettings.exitToFloor(this.levelId);
    }

    @Override
    public final void update(final float amount) {
        // The null check lets update run before a tween manager exists.
        if (this.tweenManager != null) {
            this.tweenManager.update(amount);
        }
    }

    public final void hide() {
        // batch is first set in configure, so the hide at the start of the first show2 returns
        // here with nothing loaded to dispose.
        if (this.batch == null) {
            return;
        }
        this.backgroundTexture.dispose();
        this.doorTexture.dispose();
        this.lightTexture.dispose();
        this.keyTexture.dispose();
        this.lockTexture.dispose();
        this.arrowTexture.dispose();
        for (com.badlogic.gdx.graphics.p texture : this.pieceTextures) {
            texture.dispose();
        }
        this.batch.dispose();
        this.stage.dispose();
    }
}
