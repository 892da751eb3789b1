package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Unlocks the slot actor after error tween completes.
 */
final class SlotUnlockCallback implements TweenCallback {

    /** Reference to the parent slot drag listener. */
    final SlotDragListener slotListener;

    /**
     * Creates the callback.
     *
     * @param slotListener the parent slot listener
     */
    SlotUnlockCallback(SlotDragListener slotListener) {
        this.slotListener = slotListener;
    }

    @Override
    public void onEvent(int type, BaseTween source) {
        // Clearing busy after the return tween is what lets this reel be snapped again.
        slotListener.slotActor.busy = false;
    }
}
