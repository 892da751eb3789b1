package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**

  * Callback al termine dell'animazione di apparizione

  * della freccia: non esegue nulla.

  */

 final class Scene15IdleCallback implements TweenCallback {
 	final Scene15Screen scene;
    
     Scene15IdleCallback(Scene15Screen scene) { this.scene = scene; }
     /**
      * Does nothing. The arrow pulse has its own timeline, started alongside the fade-in.
      */
     @Override
     public void onEvent(int type, BaseTween<?> source) {
     }
 }
