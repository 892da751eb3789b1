/*
 * Each call of a(event, x, y) on lightImage plays a click and a 0.2 s pulse, then toggles the
 * first step of the tile sequence held in scene.tileStep.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class LightToggleListener extends com.badlogic.gdx.f.a.c.e {
    final BallPuzzleScene scene;

    LightToggleListener(final BallPuzzleScene scene) {
        this.scene = scene;
    }

    @Override
    public final void a(final com.badlogic.gdx.f.a.f event, final float x, final float y) {
        super.a(event, x, y);
        SoundManager.getInstance().playClick2();
        Timeline.createSequence().beginSequence().push(Tween.to(this.scene.lightImage, ActorAccessor.SCALE, 0.2f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(this.scene.lightImage, ActorAccessor.SCALE, 0.2f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().start(this.scene.tweenManager);
        // A tileStep of 0 becomes 1, which makes tile 0 the expected tap. Any other value, such as
        // 4 mid-sequence, resets to 0, so a second light tap cancels the attempt.
        if (this.scene.tileStep == 0) {
            ++this.scene.tileStep;
        }
        else {
            this.scene.tileStep = 0;
        }
    }
}
