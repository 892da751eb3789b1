/*
 * Runs a puzzle in which six rings sit on seven fixed slots, with one slot empty, and moves go on
 * until the ring-to-slot table matches a target layout. show2 releases any earlier build, sets the
 * scene data and calls initScene, which loads textures, lays out the doors, polygon and rings, and
 * gives each ring a TileMoveListener. moveTile animates a move, updates tileSlots and, once the
 * puzzle is solved, fades the rings and polygon before RingWinCallback takes over. update advances
 * the shared tween manager, and render draws the stage each frame.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.tutorial.GuideGame;
import com.nortazo.floor.hundred.tutorial.GuideScreen;

public final class RingPuzzleScene extends GuideScreen {
    int sceneId;

    String assetDir;

    com.badlogic.gdx.f.a.b.a backgroundImage;

    com.badlogic.gdx.graphics.p backgroundTexture;

    com.badlogic.gdx.graphics.g2d.s spriteBatch;

    com.badlogic.gdx.graphics.j camera;

    com.badlogic.gdx.f.a.b.a arrowImage;

    com.badlogic.gdx.graphics.p arrowTexture;

    com.badlogic.gdx.f.a.b.a[] tileImages;

    com.badlogic.gdx.graphics.p ringTexture;

    com.badlogic.gdx.graphics.g2d.y[] ringRegions;

    com.badlogic.gdx.f.a.b.a squareImage;

    com.badlogic.gdx.graphics.p polygonTexture;

    com.badlogic.gdx.f.a.b.a[] doorImages;

    com.badlogic.gdx.graphics.p doorTexture;

    com.badlogic.gdx.graphics.g2d.y[] doorRegions;

    /**
     * Slot table: the index is a slot from 0 to 6, and the value is the ring in it or -1 when
     * empty. initScene leaves slot 6 as the only -1.
     */
    int[] tileSlots;

    /**
     * Target ring for slots 0 to 5; for example, ring 3 must end in slot 0. Slot 6 has no entry
     * and is never compared.
     */
    int[] solvedSlots;

    /**
     * Coordinates for each of the seven slots, indexed by slot, with tileYs holding the matching
     * values; slot 6, for example, is 206, 479.
     */
    int[] tileXs;

    int[] tileYs;

    public RingPuzzleScene(GuideGame game) {
        super(game);
    }

    // Animates the ring into toSlot, updates the slot table and starts the win sequence once solved.
    static void moveTile(RingPuzzleScene scene, int tile, int fromSlot, int toSlot) {
        SoundManager.getInstance().playRingMove();
        // Movement and a full 360 rotation run in parallel for 0.5 s, and the callback fires when
        // the timeline completes, which is the Tween Engine default. Moving ring 3 into slot 0
        // targets 209, 654.
        Timeline.createSequence().beginParallel()
                .push(Tween.to(scene.tileImages[tile], ActorAccessor.POSITION, 0.5F).target(scene.tileXs[toSlot], scene.tileYs[toSlot]).ease(Linear.INOUT))
                .push(Tween.to(scene.tileImages[tile], ActorAccessor.ROTATION, 0.5F).target(360.0F).ease(Linear.INOUT)).end()
                .setCallback(new RingTileFadeCallback(scene, tile)).start(scene.tweenManager);
        // The table changes at once, before the animation ends, so the check below sees the new
        // layout. toSlot must already be empty, since its old entry is overwritten without being
        // moved anywhere.
        scene.tileSlots[toSlot] = tile;
        scene.tileSlots[fromSlot] = -1;

        boolean solved = true;
        // Compares slots 0 to 5 only. With six distinct rings matching those slots, slot 6 is
        // forced to be empty.
        for (int slot = 0; slot < scene.tileSlots.length - 1; ++slot) {
            if (scene.tileSlots[slot] != scene.solvedSlots[slot]) {
                solved = false;
            }
        }

        if (solved) {
            SoundManager.getInstance().playBell();
            // Win sequence: every ring scales to 15 and fades to 0 over 2 s alongside the polygon
            // fade, each ring is given the disabled value, and RingWinCallback runs after the
            // whole parallel group ends.
            Timeline timeline = Timeline.createSequence().beginParallel();
            for (int i = 0; i < scene.tileImages.length; ++i) {
                timeline.push(Tween.to(scene.tileImages[i], ActorAccessor.SCALE, 2.0F).target(15.0F, 15.0F).ease(Linear.INOUT));
                timeline.push(Tween.to(scene.tileImages[i], ActorAccessor.ALPHA, 2.0F).target(0.0F).ease(Linear.INOUT));
                scene.tileImages[i].a(com.badlogic.gdx.f.a.l.disabled);
            }
            timeline.push(Tween.to(scene.squareImage, ActorAccessor.ALPHA, 2.0F).target(0.0F).ease(Linear.INOUT));
            timeline.end().setCallback(new RingWinCallback(scene)).start(scene.tweenManager);
        }
    }

    private void initScene() {
        // initScene must run after show2 has filled sceneId, assetDir and the arrays, because it
        // reads all of them. The tween manager is created first because later moves start tweens
        // on it.
        createTweenManager();
        camera = new com.badlogic.gdx.graphics.j();
        camera.b();
        stage = new com.badlogic.gdx.f.a.j(480.0F, 800.0F, true);
        com.badlogic.gdx.h.d.setInputProcessor(stage);
        spriteBatch = new com.badlogic.gdx.graphics.g2d.s();

        SlotManager slotManager = SlotManager.getInstance();
        slotManager.init(stage, this, sceneId);

        addNavButtons(sceneId);

        backgroundTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetDir + "bg.jpg"));
        backgroundImage = new com.badlogic.gdx.f.a.b.a(backgroundTexture);
        backgroundImage.a(0.0F, 800.0F - backgroundImage.i());

        stage.a(backgroundImage);

        doorTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetDir + "porta.jpg"));
        doorRegions = com.badlogic.gdx.graphics.g2d.y.a(doorTexture, doorTexture.b() / 2, doorTexture.c())[0];

        for (int i = 0; i < doorImages.length; ++i) {
            doorImages[i] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(doorRegions[i]));
            if (i == 0) {
                doorImages[i].a(119.0F, 327.0F);
                doorImages[i].b(0.0F, 0.0F);
            } else {
                doorImages[i].a(doorImages[i - 1].f() + doorImages[i - 1].h(), doorImages[i - 1].g());
                doorImages[i].b(doorImages[1].h(), 0.0F);
            }
            stage.a(doorImages[i]);
        }

        polygonTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetDir + "poligono.png"));
        squareImage = new com.badlogic.gdx.f.a.b.a(polygonTexture);
        squareImage.a(66.0F, 302.0F);
        Utils.setOriginCenter(squareImage);

        stage.a(squareImage);

        ringTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal(assetDir + "anelli.png"));
        // Row 0 of the result supplies one region per ring, read by ring index in the loop below.
        ringRegions = com.badlogic.gdx.graphics.g2d.y.a(ringTexture, ringTexture.b() / 6, ringTexture.c())[0];

        int tile;
        // Ring i starts in slot i, so the start layout is 0 to 5 in slots 0 to 5, unlike the
        // target 3, 0, 4, 5, 1, 2. Each ring's listener carries that ring's index.
        for (tile = 0; tile < tileImages.length; ++tile) {
            tileImages[tile] = new com.badlogic.gdx.f.a.b.a(new com.badlogic.gdx.f.a.c.h(ringRegions[tile]));
            tileImages[tile].a(tileXs[tile], tileYs[tile]);
            stage.a(tileImages[tile]);
            tileSlots[tile] = tile;

            Utils.setOriginCenter(tileImages[tile]);
            tileImages[tile].a(new TileMoveListener(this, tile));
        }
        
        if (tile >= tileImages.length) {
            // Slot 6 holds no ring, so it is the empty slot available to the first move.
            tileSlots[6] = -1;

            arrowTexture = new com.badlogic.gdx.graphics.p(com.badlogic.gdx.h.e.internal("data/freccia.png"));
            arrowImage = new com.badlogic.gdx.f.a.b.a(arrowTexture);
            arrowImage.a(203.0F, 431.0F);
            Utils.setOriginCenter(arrowImage);

            arrowImage = new com.badlogic.gdx.f.a.b.a(arrowTexture);
            arrowImage.a(201.0F, 417.0F);
            Utils.setOriginCenter(arrowImage);
            
            stage.a(camera);
        }
    }

    public final void onPause() {
    }

    @Override
    public final void update(float delta) {
        if (this.tweenManager != null) {
            this.tweenManager.update(delta);
        }
    }

    /** Releases the last visit's build, which show2 makes again. */
    private void disposeAssets() {
        // spriteBatch is null only before the first build, so the first show2 skips this. Later
        // calls free the previous textures, batch and stage before initScene replaces them.
        if (spriteBatch == null) {
            return;
        }
        backgroundTexture.dispose();
        doorTexture.dispose();
        polygonTexture.dispose();
        ringTexture.dispose();
        arrowTexture.dispose();
        spriteBatch.dispose();
        stage.dispose();
    }

    @Override
    public final void show2() {
        disposeAssets();
        this.sceneId = 52;
        this.assetDir = "data/scene" + this.sceneId + "a/";
        doorImages = new com.badlogic.gdx.f.a.b.a[2];

        tileXs = new int[]{209, 361, 362, 209, 56, 54, 206};
        tileYs = new int[]{654, 570, 393, 305, 390, 568, 479};

        tileSlots = new int[7];
        solvedSlots = new int[]{3, 0, 4, 5, 1, 2};

        tileImages = new com.badlogic.gdx.f.a.b.a[6];

        initScene();
    }

    @Override
    public final void render() {
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.a();
        spriteBatch.a(camera.f);

        // Delta is capped at 0.03333334 s, so after a 0.1 s stall the stage advances by about a
        // thirtieth of a second, not the full gap.
        stage.a(Math.min(com.badlogic.gdx.h.b.getDeltaTime(), 0.03333334F));

        spriteBatch.a();
        stage.a();
        spriteBatch.b();

        GameSettings.exitToFloor(sceneId);
    }
}
