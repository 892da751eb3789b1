/*
 * Click handler on the lock of PuzzleScene3. Once SlotManager reports state 2 for slot 0, it
 * updates the lock and light, plays the door-open sound and tweens both door parts at once, and
 * UnlockCallback brings in the arrow when they finish.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.f.a.c.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.l;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;

final class UnlockListener extends e {
    final PuzzleScene3 scene;

    UnlockListener(final PuzzleScene3 scene) {
        this.scene = scene;
    }

    @Override
    public final void a(final f event, final float x, final float y) {
        super.a(event, x, y);
        // Any other slot 0 state leaves the click with no effect, so it can be tried again later.
        if (SlotManager.getInstance().getSlotState(0) != 2) {
            return;
        }
        this.scene.lockImage.a(l.disabled);
        this.scene.lockImage.a(false);
        this.scene.lightImage.a(false);
        SoundManager.getInstance().playDoorOpen();
        // The two 1.2 s tweens run in one parallel block, so UnlockCallback fires once, after
        // both.
        Timeline.createSequence().beginParallel().push(Tween.to(this.scene.doorParts[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).push(Tween.to(this.scene.doorParts[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).end().setCallback(new UnlockCallback(this)).start(this.scene.tweenManager);
    }
}
