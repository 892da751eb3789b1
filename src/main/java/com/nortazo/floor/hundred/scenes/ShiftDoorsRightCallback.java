/*
 * Completes DoorSlideListener's position-4 move once its timeline ends by rotating positions 1–4
 * of scene.selected right, so [a,b,c,d,e] becomes [a,e,b,c,d] with position 0 unchanged. It then
 * runs Scene49.checkSolution and only afterwards clears scene.solved, so taps are accepted again.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ShiftDoorsRightCallback implements TweenCallback {
    final DoorSlideListener listener;

    ShiftDoorsRightCallback(DoorSlideListener doorSlideListener) {
        this.listener = doorSlideListener;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> baseTween) {
        int last = this.listener.scene.selected[4];
        this.listener.scene.selected[4] = this.listener.scene.selected[3];
        this.listener.scene.selected[3] = this.listener.scene.selected[2];
        this.listener.scene.selected[2] = this.listener.scene.selected[1];
        this.listener.scene.selected[1] = last;
        Scene49.checkSolution(this.listener.scene);
        this.listener.scene.solved = false;
    }
}
