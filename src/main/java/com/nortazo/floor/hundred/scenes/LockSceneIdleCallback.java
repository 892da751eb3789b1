/*
 * Completion callback for the lock scene's arrow fade-in. Its onEvent is empty, so finishing the
 * fade starts nothing further.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class LockSceneIdleCallback implements TweenCallback{
	final CombinationLockScene parent;

    LockSceneIdleCallback(CombinationLockScene screen) {
        parent = screen;
    }

    @Override
    public final void onEvent(int i, BaseTween basetween) {
    }
}
