/*
 * Drag-and-drop handler for one TiltPuzzleScene tile, keyed by its index into tiles, homeX, homeY
 * and tileDone. Only pointer 0 counts: touch-down returns true only for it, dragging moves the
 * tile with the event, and release decides the outcome. A snapped drop marks the tile done, and
 * the final one opens the door slots; any other drop sends the tile home.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class TileDragListener2 extends com.badlogic.gdx.f.a.h {
    final TileButton button;
    private final int index;

    TileDragListener2(TileButton buttonInput, int tileIndex) {
        this.button = buttonInput;
        this.index = tileIndex;
    }

    @Override
    public final void a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer) {
        super.a(event, x, y, pointer);
        if (pointer == 0) {
            this.button.a(event.j() - (this.button.h() / 2.0f), event.k() - (this.button.i() / 2.0f));
        }
    }

    @Override
    public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int mouseButton) {
        return pointer == 0;
    }

    @Override
    public final void b(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int mouseButton) {
        super.b(event, x, y, pointer, mouseButton);
        if (pointer == 0) {
            TiltPuzzleScene scene = this.button.scene;
            int index = this.index;
            // Snapping needs an active countdown, f() within snapTolerance of targetX and g()
            // within it of targetY; with 200, 450 and 50, f() must lie in 150..250 and g() in
            // 400..500, so every drop before a shake fails.
            boolean snapped = scene.animating && scene.tiles[index].f() <= scene.targetX + scene.snapTolerance && scene.tiles[index].f() >= scene.targetX - scene.snapTolerance && scene.tiles[index].g() <= scene.targetY + scene.snapTolerance && scene.tiles[index].g() >= scene.targetY - scene.snapTolerance;
            if (snapped) {
                SoundManager.getInstance()
                        .playEat();
                scene.tileDone[index] = true;
                scene.tiles[index].a(false);
                scene.tiles[index].a(com.badlogic.gdx.f.a.l.disabled);
                boolean allDone = true;
                // The scan checks every flag, so the door opens only on the drop that completes
                // the last of the eight tiles.
                for (int i = 0; i < scene.tileDone.length; i++) {
                    if (!scene.tileDone[i]) {
                        allDone = false;
                    }
                }
                if (allDone) {
                    // solved stops later shakes in TiltPuzzleScene.render from starting a new
                    // countdown.
                    scene.solved = true;
                    scene.button.a(false);
                    SoundManager.getInstance()
                            .playDoorOpen();
                    // Both slots tween in parallel for 1.2 s toward scale 0 on the first value and
                    // 1 on the second, and RevealCallback runs once both finish.
                    Timeline.createSequence()
                            .beginParallel()
                            .push(Tween.to(scene.slots[0], ActorAccessor.SCALE, 1.2f)
                                    .target(0.0f, 1.0f)
                                    .ease(Linear.INOUT))
                            .push(Tween.to(scene.slots[1], ActorAccessor.SCALE, 1.2f)
                                    .target(0.0f, 1.0f)
                                    .ease(Linear.INOUT))
                            .end()
                            .setCallback(new RevealCallback(scene))
                            .start(scene.tweenManager);
                }
            } else {
                // A missed drop clears the flag and tweens the tile back to its home position in
                // 0.2 s.
                scene.tileDone[index] = false;
                Tween.to(scene.tiles[index], ActorAccessor.POSITION, 0.2f)
                        .target(scene.homeX[index], scene.homeY[index])
                        .ease(Linear.INOUT)
                        .start(scene.tweenManager);
            }
        }
    }
}
