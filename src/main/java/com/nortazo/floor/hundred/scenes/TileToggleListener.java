/*
 * Handles a tap on one of the porta scene's 36 tiles. It toggles that tile between hidden and
 * shown, then compares every tile with the solution. On a full match all tiles grow and fade
 * together, taps are turned off, and the chain continues with PortaRevealCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;

final class TileToggleListener extends ClickListener {
    final PortaPuzzleScene scene;
    private final int tileIndex;

    TileToggleListener(PortaPuzzleScene scene, int tileIndex) {
        this.scene = scene;
        this.tileIndex = tileIndex;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        super.clicked(inputEvent, x, y);
        SoundManager.getInstance().playClick2();
        // The state is toggled first, so the alpha choice and the solution check both use the new
        // value.
        this.scene.tileFlipped[this.tileIndex] = !this.scene.tileFlipped[this.tileIndex];
        if (this.scene.tileFlipped[this.tileIndex]) {
            Utils.setAlpha(this.scene.tiles[this.tileIndex], 1.0f);
        } else {
            Utils.setAlpha(this.scene.tiles[this.tileIndex], 0.0f);
        }
        PortaPuzzleScene s = this.scene;
        boolean solved = true;
        // Checks all 36 indices with no early exit, so solved is true only when the grid matches
        // exactly. Showing an extra tile, or missing one of the twelve, fails.
        for (int i = 0; i < s.tileFlipped.length; i++) {
            if (s.tileFlipped[i] != s.tileSolution[i]) {
                solved = false;
            }
        }
        if (solved) {
            SoundManager.getInstance().playBell();
            Timeline timeline = Timeline.createSequence().beginParallel();
            for (int i2 = 0; i2 < s.tiles.length; i2++) {
                // Each tile scales to 15x and fades to 0 over 2 s in one parallel block, so the
                // callback fires once, when all have finished.
                timeline.push(Tween.to(s.tiles[i2], ActorAccessor.SCALE, 2.0f).target(15.0f, 15.0f).ease(Linear.INOUT));
                timeline.push(Tween.to(s.tiles[i2], ActorAccessor.ALPHA, 2.0f).target(0.0f).ease(Linear.INOUT));
                // Turning touch off keeps further taps from changing the solved grid during the
                // animation.
                s.tiles[i2].setTouchable(Touchable.disabled);
            }
            ((Timeline) timeline.end().setCallback(new PortaRevealCallback(s))).start(s.tweenManager);
        }
    }
}
