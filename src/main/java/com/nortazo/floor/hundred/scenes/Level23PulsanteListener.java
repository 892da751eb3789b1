/*
 * Three-stage click handler on the pulsante actor; which stage runs depends on slot states and the
 * screen's flags. With slot 0 in state 2, the first click shows viteFinaleActor. Then, with slot 1
 * in state 2, a click spins it 360 degrees over 2 seconds, after which Level23PortaCallback sets
 * pathOpen. A click after that opens the door and reveals the arrow.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;

final class Level23PulsanteListener extends ClickListener {
	final Level23Screen screen;

	Level23PulsanteListener(Level23Screen level23Screen) {
		screen = level23Screen;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		if (SlotManager.getInstance().getSlotState(0) == 2 && !screen.firstLeverOn) {
			screen.firstLeverOn = true;
			screen.viteFinaleActor.setVisible(true);
			SoundManager.getInstance().playSnap();
		} else if (SlotManager.getInstance().getSlotState(1) == 2 && screen.firstLeverOn && !screen.finalSequenceStarted) {
			SoundManager.getInstance().playWheel();
			screen.finalSequenceStarted = true;
			Timeline t = Timeline.createSequence();
			t.beginSequence();
			t.push(Tween.to(screen.viteFinaleActor, ActorAccessor.ROTATION, 2.0f).target(360).ease(Linear.INOUT));
			t.end();
			t.setCallback(new Level23PortaCallback(this));
			t.start(screen.tweenManager);
		} else if (screen.pathOpen) {
			// Disabling touch first means the door sequence can start only once.
			screen.pulsanteActor.setTouchable(Touchable.disabled);

			SoundManager.getInstance().playDoorOpen();
			// shrink both door halves to zero width around their outer edges
			Timeline t = Timeline.createSequence();
			t.beginParallel();
			// target(0, 1) collapses only the width, each half closing toward the origin build
			// gave it.
			t.push(Tween.to(screen.portaPieces[0], ActorAccessor.SCALE, 1.2f).target(0, 1).ease(Linear.INOUT));
			t.push(Tween.to(screen.portaPieces[1], ActorAccessor.SCALE, 1.2f).target(0, 1).ease(Linear.INOUT));
			t.end();
			t.setCallback(new Level23FadeInCallback(this));
			t.start(screen.tweenManager);

		}
	}
}
