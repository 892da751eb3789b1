/*
 * On each call of a(event, x, y), plays a click and a 0.2 s shrink-and-restore pulse on this ball.
 * Until the scene is solved, it then advances scene.ballStep if this ball's index is the one
 * expected next.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class BallTapListener extends com.badlogic.gdx.f.a.c.e {
    private final int ballIndex;
    final BallPuzzleScene scene;

    BallTapListener(final BallPuzzleScene scene, final int ballIndex) {
        this.scene = scene;
        this.ballIndex = ballIndex;
    }

    @Override
    public final void a(final com.badlogic.gdx.f.a.f event, final float x, final float y) {
        super.a(event, x, y);
        SoundManager.getInstance().playClick2();
        Timeline.createSequence().beginSequence().push(Tween.to(this.scene.ballImages[this.ballIndex], ActorAccessor.SCALE, 0.2f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(this.scene.ballImages[this.ballIndex], ActorAccessor.SCALE, 0.2f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().start(this.scene.tweenManager);
        if (!this.scene.solved) {
            // Balls must be tapped in index order
            if (this.scene.ballStep == this.ballIndex) {
                ++this.scene.ballStep;
            }
            else {
                // Any wrong ball resets the count to 0, ball 0 included. With ballStep at 3,
                // tapping ball 0 gives 0, not 1, so ball 0 must be tapped again.
                this.scene.ballStep = 0;
            }
            // A ballStep of 9 means balls 0 to 8 were tapped in order. Setting solved freezes the
            // counter, and the switch gets a(true).
            if (this.scene.ballStep == 9) {
                SoundManager.getInstance().playSynth();
                this.scene.solved = true;
                this.scene.switchImage.a(true);
            }
        }
    }
}
