/*
 * Timer task that makes the eighth scene's mosquito appear. It plays a buzz, makes the mosquito
 * touchable and sets it instantly to a random spot at full alpha and scale. It then shrinks it to
 * 0.6 over one second and fades it out over half a second. MosquitoHideCallback disables touch
 * when the sequence ends.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

import java.util.Random;

final class MosquitoSpawnTask extends com.badlogic.gdx.utils.Timer.Task {
final Scene8Screen owner;
MosquitoSpawnTask(Scene8Screen scene) {
	owner = scene;
}
@Override
public void run() {
	SoundManager.getInstance().playBuzz();
	owner.mosquitoImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.enabled);
    Random rndX = new Random();
    // nextInt(400) gives x from 0 to 399; y adds 200, giving 200 to 599.
    float x = rndX.nextInt(400);
    Random rndY = new Random();
    float y = rndY.nextInt(400)+200;
    // The three set steps act instantly and reset position, alpha and scale, so each run starts
    // full size and fully visible, whatever the last run left behind.
    Timeline.createSequence().beginSequence()
        .push(Tween.set(owner.mosquitoImage, ActorAccessor.POSITION).target(x, y).ease(Linear.INOUT))
        .push(Tween.set(owner.mosquitoImage, ActorAccessor.ALPHA).target(1f).ease(Linear.INOUT))
        .push(Tween.set(owner.mosquitoImage, ActorAccessor.SCALE).target(1, 1).ease(Linear.INOUT))
        .push(Tween.to(owner.mosquitoImage, ActorAccessor.SCALE, 1.0f).target(0.6f, 0.6f).ease(Linear.INOUT))
        .push(Tween.to(owner.mosquitoImage, ActorAccessor.ALPHA, 0.5f).target(0.0f).ease(Linear.INOUT))
    .end()
    .setCallback(new MosquitoHideCallback(this))
    .start(owner.tweenManager);

}
}
