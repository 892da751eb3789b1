package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ShiftDoorsLeftCallback implements TweenCallback {
    final DoorSlideListener listener;

    ShiftDoorsLeftCallback(DoorSlideListener doorSlideListener) {
        this.listener = doorSlideListener;
    }

    /**
     * Rotates positions 0-3 left to match the animation, so [a,b,c,d,e] becomes [b,c,d,a,e];
     * position 4 is unchanged. solved is cleared only after checkSolution.
     */
    @Override
    public final void onEvent(int type, BaseTween<?> baseTween) {
        int first = this.listener.scene.selected[0];
        this.listener.scene.selected[0] = this.listener.scene.selected[1];
        this.listener.scene.selected[1] = this.listener.scene.selected[2];
        this.listener.scene.selected[2] = this.listener.scene.selected[3];
        this.listener.scene.selected[3] = first;
        Scene49.checkSolution(this.listener.scene);
        this.listener.scene.solved = false;
    }
}
