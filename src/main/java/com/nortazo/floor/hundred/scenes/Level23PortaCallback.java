/*
 * Runs after viteFinaleActor's full turn: it switches the pulsante image to its second region and
 * sets pathOpen, which lets the next pulsante click open the door.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.f.a.c.h;

final class Level23PortaCallback implements TweenCallback {
	final Level23PulsanteListener parent;

	Level23PortaCallback(Level23PulsanteListener pulsanteListener) {
		parent = pulsanteListener;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		parent.screen.pulsanteActor.setDrawable(new h(parent.screen.pulsanteRegions[1]));
		parent.screen.pathOpen = true;
	}
}
