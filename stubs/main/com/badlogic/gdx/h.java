// Stands in for the obfuscated libGDX name com.badlogic.gdx.h (0.9 Gdx statics); hands on to com.badlogic.gdx.Gdx of libGDX 1.11.0.
package com.badlogic.gdx;

public final class h {

	public static Graphics b;
	public static Input d;
	public static Files e;

	private h() {
	}

	/** Copies Gdx's current objects; the backend replaces them when the activity is re-created. */
	static void sync() {
		b = Gdx.graphics;
		d = Gdx.input;
		e = Gdx.files;
	}
}
