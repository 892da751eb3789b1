/*
 * Breaks the padlock in PadlockScene: it plays the explosion, updates lockActor and sets unlocked.
 * render needs that flag before it spins the wheels, and ButtonClickListener2 needs it before it
 * opens the doors.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SoundManager;

final class LockClickListener extends com.badlogic.gdx.f.a.c.e {

	final PadlockScene scene;

	LockClickListener(final PadlockScene scene) {
		this.scene = scene;
	}

	@Override
	public final void a(final com.badlogic.gdx.f.a.f event, final float x, final float y) {
		super.a(event, x, y);
		SoundManager.getInstance().playExplosion();
		this.scene.lockActor.a(com.badlogic.gdx.f.a.l.disabled);
		this.scene.lockActor.a(false);
		this.scene.unlocked = true;
	}
}
