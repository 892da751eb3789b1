/*
 * Click handler for one of the eight level 22 switches: it toggles that switch's state and image,
 * then compares every switch with targetStates. On a full match it plays a bell, fades the
 * switches out one after another and disables their touch. When that timeline ends,
 * Level22PortaCallback opens the door.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.f.a.c.h;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class Level22SwitchListener extends ClickListener {
	private final int switchIndex;
	final Level22Screen screen;

	Level22SwitchListener(Level22Screen level22Screen, final int index) {
		super();
		screen = level22Screen;
		switchIndex = index;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		SoundManager.getInstance().playSwitch();
		if (screen.switchStates[switchIndex]) {
			screen.switchStates[switchIndex] = false;
			screen.switches[switchIndex].setDrawable(new h(screen.offOnRegions[0]));
		} else {
			screen.switchStates[switchIndex] = true;
			screen.switches[switchIndex].setDrawable(new h(screen.offOnRegions[1]));
		}

		Level22Screen scr = screen;
		boolean res = true;
		// The loop checks all eight entries rather than stopping at the first mismatch; any one
		// difference leaves res false.
		for (int i = 0; i < scr.switchStates.length; i++) {
			if (scr.switchStates[i] != scr.targetStates[i]) {
				res = false;
			}
		}

		if (res) {
			SoundManager.getInstance().playBell();
			// A sequence of eight 0.5-second fades, so the door starts opening 4 seconds after the
			// winning click.
			Timeline t = Timeline.createSequence().beginSequence();
			int i = 0;
			while (i < scr.switches.length) {
				t.push(Tween.to(scr.switches[i], ActorAccessor.ALPHA, .5f).target(0).ease(Linear.INOUT));
				// Touch is disabled right away rather than after the fade, so no later click can
				// change a switch or restart this sequence.
				scr.switches[i].setTouchable(Touchable.disabled);
				i++;
			}
			t.end();
			t.setCallback(new Level22PortaCallback(scr));
			t.start(scr.tweenManager);
		}
	}
}
