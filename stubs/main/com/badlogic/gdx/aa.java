// Stands in for the obfuscated libGDX name com.badlogic.gdx.aa (0.9 Screen); a plain interface driven by
// com.badlogic.gdx.g, not com.badlogic.gdx.Screen of libGDX 1.11.0.
package com.badlogic.gdx;

public interface aa {

	/** 0.9 show. */
	void a();

	/** 0.9 render(delta). */
	void a(float delta);
}
