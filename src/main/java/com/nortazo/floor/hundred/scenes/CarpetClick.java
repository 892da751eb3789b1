/*
 * Handles taps on the ninth scene's carpet. A tap acts only while the scene's carpetPending flag
 * is true. It then plays a blow sound and runs a two-step tween: the carpet rises 150 units over
 * one second, then returns over one second. ReadyCallback receives control when the sequence
 * finishes.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class CarpetClick extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
	
/**
 * Scene whose carpet image, carpetPending flag and tween manager this listener reads and changes.
 */
final Scene9Screen owner;
CarpetClick(Scene9Screen scene) {
	owner = scene;
}

@Override
public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
	super.clicked(event, x, y);

    // carpetPending is cleared before the animation starts, so clicks during it do nothing;
    // ReadyCallback sets it again when the carpet is back.
    if (owner.carpetPending)
    {
        SoundManager.getInstance().playBlow();
        owner.carpetPending = false;
        
        // Both targets use the carpet's position at tap time, so it comes back to where it was;
        // from the start spot at y 187 it goes to 337 and back to 187.
        Timeline.createSequence().beginSequence()
        .push(Tween.to(owner.carpetImage, ActorAccessor.POSITION, 1).target(owner.carpetImage.getX(), owner.carpetImage.getY()+150).ease(Linear.INOUT))
        .push(Tween.to(owner.carpetImage, ActorAccessor.POSITION, 1).target(owner.carpetImage.getX(), owner.carpetImage.getY()).ease(Linear.INOUT))
    .end()
    .setCallback(new ReadyCallback(this))
    .start(owner.tweenManager);

        
    }
	
}
}
