/*
 * Completion callback for the eighth scene's arrow fade-in; its onEvent is empty, so finishing the
 * fade triggers nothing.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class Scene8IdleCallback implements TweenCallback {
final Scene8Screen owner;
Scene8IdleCallback(Scene8Screen scene) {
	owner = scene;
}
@Override
public void onEvent(int type, BaseTween<?> source) {
	
	
}

}
