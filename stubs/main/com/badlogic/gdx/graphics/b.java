// Stands in for the obfuscated libGDX name com.badlogic.gdx.graphics.b (0.9 Color); hands on to
// com.badlogic.gdx.graphics.Color of libGDX 1.11.0: its statics, and a snapshot of an actor's colour.
package com.badlogic.gdx.graphics;

public final class b {

	public static final Color b = Color.WHITE;
	public static final Color c = Color.BLACK;

	/** Red, green and blue. */
	public final float p, q, r;

	public b(Color color) {
		p = color.r;
		q = color.g;
		r = color.b;
	}
}
