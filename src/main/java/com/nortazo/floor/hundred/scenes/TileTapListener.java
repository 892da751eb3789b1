/*
 * On each call of a(event, x, y) for tile tileIndex, reads the accelerometer once and classifies
 * the tilt into one of the scene's direction codes. Only at targetDirection does it pulse the tile
 * and advance or reset scene.tileStep. Reaching 9 sets every puzzle actor to l.disabled and starts
 * the finale timeline, whose PortaFadeCallback continues the door and arrow sequence.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;

final class TileTapListener extends com.badlogic.gdx.f.a.c.e {
    private final int tileIndex;
    final BallPuzzleScene scene;

    TileTapListener(final BallPuzzleScene scene, final int tileIndex) {
        this.scene = scene;
        this.tileIndex = tileIndex;
    }

    @Override
    public final void a(final com.badlogic.gdx.f.a.f event, final float x, final float y) {
        super.a(event, x, y);
        // A single reading is taken per tap; the tilt is not tracked between taps.
        final float accelX = Utils.getAccelerometerX();
        final float accelY = Utils.getAccelerometerY();
        // Classify the device tilt from a single accelerometer reading
        int domdir;
        // Branches are tried in order and the first match wins: west (-10, 0), north (0, 10), east
        // (10, 0), then target (0, -10), each passing tileSize as isNear's third argument. A
        // reading that matches none gets otherDirection.
        if (Utils.isNear(-10.0f, accelX, this.scene.tileSize) && Utils.isNear(0.0f, accelY, this.scene.tileSize)) {
            domdir = this.scene.westDirection;
        }
        else if (Utils.isNear(0.0f, accelX, this.scene.tileSize) && Utils.isNear(10.0f, accelY, this.scene.tileSize)) {
            domdir = this.scene.northDirection;
        }
        else if (Utils.isNear(10.0f, accelX, this.scene.tileSize) && Utils.isNear(0.0f, accelY, this.scene.tileSize)) {
            domdir = this.scene.eastDirection;
        }
        else if (Utils.isNear(0.0f, accelX, this.scene.tileSize) && Utils.isNear(-10.0f, accelY, this.scene.tileSize)) {
            domdir = this.scene.targetDirection;
        }
        else {
            domdir = this.scene.otherDirection;
        }
        // A tap at any other tilt plays no sound, runs no pulse and leaves tileStep unchanged, so
        // a wrong tilt neither advances nor resets progress.
        if (domdir == this.scene.targetDirection) {
            SoundManager.getInstance().playClick2();
            Timeline.createSequence().beginSequence().push(Tween.to(this.scene.tileImages[this.tileIndex], ActorAccessor.SCALE, 0.2f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(this.scene.tileImages[this.tileIndex], ActorAccessor.SCALE, 0.2f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().start(this.scene.tweenManager);
            // Tile i is expected when tileStep is i + 1, because the light tap supplies step 1:
            // the light gives 1, tile 0 gives 2 and tile 7 gives 9. A wrong tile resets the count
            // to 0, so the light must be tapped again.
            if (this.scene.tileStep == this.tileIndex + 1) {
                ++this.scene.tileStep;
            }
            else {
                this.scene.tileStep = 0;
            }
            if (this.scene.tileStep == 9) {
                // Once tileStep is 9, every ball and tile, the light and the switch get l.disabled
                // before the finale starts.
                for (int i = 0; i < this.scene.ballImages.length; ++i) {
                    this.scene.ballImages[i].a(com.badlogic.gdx.f.a.l.disabled);
                }
                for (int j = 0; j < this.scene.tileImages.length; ++j) {
                    this.scene.tileImages[j].a(com.badlogic.gdx.f.a.l.disabled);
                }
                this.scene.lightImage.a(com.badlogic.gdx.f.a.l.disabled);
                this.scene.switchImage.a(com.badlogic.gdx.f.a.l.disabled);
                SoundManager.getInstance().playBell();
                // The finale holds 19 tweens in one parallel block: nine ball and eight tile
                // ROTATION tweens to 360, plus the light and switch ALPHA tweens to 0, all over 2
                // s.
                final Timeline parallel = Timeline.createSequence().beginSequence().beginParallel();
                for (int k = 0; k < this.scene.ballImages.length; ++k) {
                    parallel.push(Tween.to(this.scene.ballImages[k], ActorAccessor.ROTATION, 2.0f).target(360.0f).ease(Linear.INOUT));
                }
                int index;
                for (index = 0; index < this.scene.tileImages.length; ++index) {
                    parallel.push(Tween.to(this.scene.tileImages[index], ActorAccessor.ROTATION, 2.0f).target(360.0f).ease(Linear.INOUT));
                }
                if (index >= this.scene.tileImages.length) {
                    parallel.push(Tween.to(this.scene.lightImage, ActorAccessor.ALPHA, 2.0f).target(0.0f).ease(Linear.INOUT)).push(Tween.to(this.scene.switchImage, ActorAccessor.ALPHA, 2.0f).target(0.0f).ease(Linear.INOUT)).end().setCallback(new PortaFadeCallback(this)).start(this.scene.tweenManager);
                }
            }
        }
    }
}
