/*
 * Handles a tap on one of the nine numbered code buttons of the mirror scene. Every tap plays a
 * click and pulses the label, but a tap is checked against the scene's code only after the mirror
 * is placed. Entering the whole sequence removes the keypad and opens the door, and
 * MirrorOpenCallback then shows the exit arrow.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class MirrorCodeButtonListener extends ClickListener {
	final MirrorDoorScene scene;

	MirrorCodeButtonListener(final MirrorDoorScene scene, int buttonIndex) {
		this.scene = scene;
		this.buttonIndex = buttonIndex;
	}

	/**
	 * 0-based index of this button, compared directly with the entries of the scene's code array.
	 */
	private final int buttonIndex;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		SoundManager.getInstance().playClick1();
		Timeline.createSequence()
		.beginSequence()
		.push(Tween.to(scene.codeButtons[buttonIndex], ActorAccessor.SCALE, .2f).target(.5f, .5f).ease(Linear.INOUT))
		.push(Tween.to(scene.codeButtons[buttonIndex], ActorAccessor.SCALE, .2f).target(1, 1).ease(Linear.INOUT)).end()
		.start(scene.tweenManager);
		// Once codeIndex reaches code.length the sequence is done and later taps change nothing.
		if (scene.codeIndex < scene.code.length) {
			if (scene.mirrorPlaced) {
				// A wrong tap resets to 0 without counting as a first entry: with code 6,4,7,8,
				// taps 6,4,6 leave codeIndex at 0, not 1.
				if (this.buttonIndex == scene.code[scene.codeIndex]) {
					scene.codeIndex++;
				}else{
				scene.codeIndex = 0;
				}
				if(scene.codeIndex == scene.code.length){
					scene.cellaOkActor.remove();
					for(int i = 0 ; i < scene.codeButtons.length ; i ++){
						scene.codeButtons[i].remove();
					}
					SoundManager.getInstance().playDoorOpen();
					Timeline.createSequence().beginParallel().push(Tween.to(scene.doorFrames[0], ActorAccessor.SCALE, 1.2f).target(0, 1).ease(Linear.INOUT)).push(Tween.to(scene.doorFrames[1], ActorAccessor.SCALE, 1.2f).target(0, 1).ease(Linear.INOUT)).end().setCallback(new MirrorOpenCallback(this)).start(scene.tweenManager);					
				}
			}
		}
	}
}
