/*
 * Runs once both scene 28 doors have finished shrinking and brings in the exit arrow; it keeps the
 * lamp listener only to reach its screen. The arrow is passed to stage.a, given a last argument of
 * 0, and tweened in ALPHA to 1 over 2 seconds, ending in the empty Level28FadeListener. It then
 * gets Level28ExitListener and a pulse to 0.9 scale and back, 1.4 seconds per cycle. Both tweens
 * advance only through the screen's tweenManager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class Level28RevealListener implements TweenCallback {
	
	final Level28LampListener lampListener;
	
	Level28RevealListener(Level28LampListener listener) {
		this.lampListener = listener;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		Level28Screen screen = lampListener.screen;

		screen.stage.a(screen.arrowImage);
		screen.arrowImage.a(1f, 1f, 1f, 0f);

		TweenCallback fadeEnded = new Level28FadeListener(screen);
		
		// tween type 5: alpha
		Timeline.createSequence()
                .beginSequence()
                .push(Tween.to(screen.arrowImage, ActorAccessor.ALPHA, 2f).target(1f).ease(Linear.INOUT))
                .end()
                .setCallback(fadeEnded)
                .start(screen.tweenManager);
		
		screen.arrowImage.a(new Level28ExitListener(screen));
		screen.arrowImage.g();

        // tween type 3: scale, endless pulse
        Timeline.createSequence()
                .beginSequence()
                .push(Tween.to(screen.arrowImage, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT))
                .push(Tween.to(screen.arrowImage, ActorAccessor.SCALE, 0.7f).target(1f, 1f).ease(Linear.INOUT))
                .end()
                .repeat(-1, 0f)
                .start(screen.tweenManager);
	}

}
