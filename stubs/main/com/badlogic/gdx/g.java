// Stands in for the obfuscated libGDX name com.badlogic.gdx.g (0.9 Game); hands on to com.badlogic.gdx.Game of libGDX 1.11.0.
package com.badlogic.gdx;

public abstract class g extends Game {

	aa screen;

	/** 0.9 create: builds the game. */
	public abstract void a();

	/** 0.9 render: one frame. */
	public abstract void c();

	/** 0.9 setScreen: keeps the screen and shows it; Game's own screen stays unused. */
	public void a(aa s) {
		screen = s;
		s.a();
	}

	@Override
	public void create() {
		h.sync();
		a();
	}

	@Override
	public void render() {
		c();
	}

	@Override
	public void resume() {
		h.sync();
		super.resume();
	}
}
