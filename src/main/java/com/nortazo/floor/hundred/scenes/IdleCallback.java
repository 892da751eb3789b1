/*
 * Tween callback tied to the first scene; its onEvent body is empty, so invoking it does nothing.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class IdleCallback implements TweenCallback {
final FirstScene owner;
IdleCallback(FirstScene scene){
	owner = scene;
}
@Override
public void onEvent(int type, BaseTween<?> source) {
	
	
}
	

}
