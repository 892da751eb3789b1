/*
 * Handles a tap on one of the circle scene's five tiles. It toggles that tile's state and frame,
 * then compares every tile with the solution. On a full match all tiles grow and fade together,
 * taps are turned off, and the chain continues with CircleRevealCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class CircleToggleListener extends ClickListener {
    final CerchioRotateScene scene;
    private final int tileIndex;

    CircleToggleListener(CerchioRotateScene scene, int tileIndex) {
        this.scene = scene;
        this.tileIndex = tileIndex;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        super.clicked(inputEvent, x, y);
        SoundManager.getInstance().playClick2();
        // The state is toggled first, so the frame choice and the solution check both see the new
        // value.
        this.scene.tileFlipped[this.tileIndex] = !this.scene.tileFlipped[this.tileIndex];
        if (this.scene.tileFlipped[this.tileIndex]) {
            this.scene.tileImages[this.tileIndex].setDrawable(new TextureRegionDrawable(this.scene.circleRegions[this.tileIndex][1]));
        } else {
            this.scene.tileImages[this.tileIndex].setDrawable(new TextureRegionDrawable(this.scene.circleRegions[this.tileIndex][0]));
        }
        CerchioRotateScene s = this.scene;
        boolean solved = true;
        // Checks every index with no early exit, so solved stays true only if all five match. With
        // states {true, false, true, false, false} it succeeds, and one more flip anywhere makes
        // it fail.
        for (int i = 0; i < s.tileFlipped.length; i++) {
            if (s.tileFlipped[i] != s.tileSolution[i]) {
                solved = false;
            }
        }
        if (solved) {
            SoundManager.getInstance().playBell();
            Timeline timeline = Timeline.createSequence().beginParallel();
            for (int i2 = 0; i2 < s.tileImages.length; i2++) {
                // Each tile scales to 15x and fades to alpha 0 over 2 s. All tweens are in one
                // parallel block, so they end together and the callback fires once.
                timeline.push(Tween.to(s.tileImages[i2], ActorAccessor.SCALE, 2.0f).target(15.0f, 15.0f).ease(Linear.INOUT));
                timeline.push(Tween.to(s.tileImages[i2], ActorAccessor.ALPHA, 2.0f).target(0.0f).ease(Linear.INOUT));
                // Turning touch off stops further taps from changing the solved state during or
                // after the animation.
                s.tileImages[i2].setTouchable(Touchable.disabled);
            }
            ((Timeline) timeline.end().setCallback(new CircleRevealCallback(s))).start(s.tweenManager);
        }
    }
}
