/*
 * Runs after the eighth scene's doors open. It adds the arrow to that scene's stage and fades it
 * in over two seconds, ending in Scene8IdleCallback. It attaches Scene8ExitClick and starts an
 * endless pulse between scale 0.9 and 1.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class MosquitoFadeCallback implements TweenCallback {
final MosquitoTouchListener owner;
MosquitoFadeCallback(MosquitoTouchListener scene) {
	owner = scene;
}
@Override
public void onEvent(int type, BaseTween<?> source) {

    final Scene8Screen owner1 = owner.owner;
    owner1.stage.a(owner1.arrowImage);
    // Alpha starts at 0, so the two-second ALPHA tween below fades the arrow in from invisible.
    owner1.arrowImage.setColor(1,1,1,0);
    Timeline.createSequence().beginSequence()
        .push(Tween.to(owner1.arrowImage, ActorAccessor.ALPHA, 2.f).target(1.f).ease(Linear.INOUT))
    .end()
    .setCallback(new Scene8IdleCallback(owner1))
    .start(owner1.tweenManager);
    // The exit listener is attached at once, so the arrow can already be tapped while it is still
    // fading in.
    owner1.arrowImage.addListener(new Scene8ExitClick(owner1));
    owner1.arrowImage.getY();
    Timeline.createSequence().beginSequence()
        .push(Tween.to(owner1.arrowImage, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT))
        .push(Tween.to(owner1.arrowImage, ActorAccessor.SCALE, 0.7f).target(1, 1).ease(Linear.INOUT))
    .end()
    .repeat(-1, 0.0f)
    .start(owner1.tweenManager);
}

}
