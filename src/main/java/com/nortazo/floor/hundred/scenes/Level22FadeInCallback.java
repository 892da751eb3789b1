/*
 * Runs when the door halves finish shrinking: it makes the arrow fully transparent, fades it in
 * over 2 seconds, makes it clickable at once, and starts an endless pulse that scales it to 0.9
 * and back.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class Level22FadeInCallback implements TweenCallback {
	final Level22PortaCallback parent;

	Level22FadeInCallback(Level22PortaCallback level22PortaCallback) {
		parent = level22PortaCallback;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		Level22Screen scr = parent.screen;
		scr.stage.a(scr.arrow);
		scr.arrow.setColor(1, 1, 1, 0);
		Timeline t = Timeline.createSequence();
		t.beginSequence();
		t.push(Tween.to(scr.arrow, ActorAccessor.ALPHA, 2f).target(1).ease(Linear.INOUT));
		t.end();
		t.setCallback(new Level22EndCallback(scr));
		t.start(scr.tweenManager);
		// The exit listener is attached before the fade ends, so the arrow can be tapped while it
		// is still partly transparent.
		scr.arrow.addListener(new Level22ExitListener(scr));
		scr.arrow.getY();
		t = Timeline.createSequence();
		t.beginSequence();
		t.push(Tween.to(scr.arrow, ActorAccessor.SCALE, .7f).target(0.9f, 0.9f).ease(Linear.INOUT));
		t.push(Tween.to(scr.arrow, ActorAccessor.SCALE, .7f).target(1, 1).ease(Linear.INOUT));
		t.end();
		// repeat(-1, 0) loops the 1.4-second shrink-and-grow cycle forever with no pause between
		// rounds.
		t.repeat(-1, 0);
		t.start(scr.tweenManager);
	}

}
