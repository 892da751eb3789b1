/*
 * Each call of a(event, x, y) on switchImage plays a click and flips scene.switchOn, swapping the
 * switch frame and lightImage's a(...) flag together.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;

final class SwitchToggleListener extends com.badlogic.gdx.f.a.c.e {
    final BallPuzzleScene scene;

    SwitchToggleListener(final BallPuzzleScene scene) {
        this.scene = scene;
    }

    @Override
    public final void a(final com.badlogic.gdx.f.a.f event, final float x, final float y) {
        super.a(event, x, y);
        SoundManager.getInstance().playClick1();
        // switchOn records which frame switchImage was given: off uses switchFrames[0] and on uses
        // switchFrames[1]. lightImage gets a(true) only when the switch turns on.
        if (!this.scene.switchOn) {
            this.scene.switchImage.a(new com.badlogic.gdx.f.a.c.h(this.scene.switchFrames[1]));
            this.scene.switchOn = true;
            this.scene.lightImage.a(true);
        }
        else {
            this.scene.switchImage.a(new com.badlogic.gdx.f.a.c.h(this.scene.switchFrames[0]));
            this.scene.switchOn = false;
            this.scene.lightImage.a(false);
        }
    }
}
