package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SwipeHandler;

// Every swipe direction triggers the same action on the scene
final class ForwardingActionListener implements SwipeHandler {
    /**
     * The swipe direction is never passed on, so scrubDirt cannot tell which way the swipe went.
     */
    final RugHoldScene owner;
    
    ForwardingActionListener(final RugHoldScene scene) {
        super();
        this.owner = scene;
    }
    
    @Override
    public final void onSwipeDown() {
        RugHoldScene.scrubDirt(this.owner);
    }
    
    @Override
    public final void onSwipeLeft() {
        RugHoldScene.scrubDirt(this.owner);
    }
    
    @Override
    public final void onSwipeRight() {
        RugHoldScene.scrubDirt(this.owner);
    }
    
    @Override
    public final void onSwipeUp() {
        RugHoldScene.scrubDirt(this.owner);
    }
}
