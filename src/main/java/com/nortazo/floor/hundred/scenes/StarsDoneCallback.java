/*
 * Runs when LeverClickListener's 2.5-second star timeline ends. Unless all stars were tapped in
 * time and the state is 3, it calls door.a(true) and lever.a(false), disables and clears every
 * star, and restores lever frame 0 at (17, 440). It then sets puzzleState to 0, so the player must
 * reveal the lever again.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class StarsDoneCallback implements TweenCallback {
    final LeverClickListener listener;

    StarsDoneCallback(LeverClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // In state 3 the door has already opened, so resetting here would undo the solved scene.
        if (listener.scene.puzzleState == 3) return; // already solved
        listener.scene.door.a(true);
        listener.scene.lever.a(false);
        for (int i = 0; i < listener.scene.stars.length; i++) {
            listener.scene.stars[i].a(false);
            listener.scene.stars[i].a(com.badlogic.gdx.f.a.l.disabled);
            listener.scene.litFlags[i] = false;
        }
        listener.scene.lever.a(new com.badlogic.gdx.f.a.c.h(listener.scene.leverFrames[0]));
        // Uses the same (17, 440) as buildScene. LeverClickListener's (16, 494) applies only while
        // frame 1 is shown.
        listener.scene.lever.a(17, 440);
        listener.scene.puzzleState = 0;
    }
}
