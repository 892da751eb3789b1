package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**

 * è eseguito al termine di ogni singolo passo di movimento.

 * Libera il flag `moving` per consentire il prossimo tocco.

 * Se era l'ultimo passo (hitCount == 3), la logica di

 * completamento viene gestita dal BubbleExitCallback.

 */

final class BubbleMoveDoneCallback implements TweenCallback {

    private final int bubbleIndex;
    final Scene14Screen scene;

    BubbleMoveDoneCallback(Scene14Screen scene, int bubbleIndex) {
        this.scene       = scene;
        this.bubbleIndex = bubbleIndex;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Only intermediate moves set this flag. Clearing it re-enables taps on this bubble.
        scene.moving[bubbleIndex] = false;
    }
}
