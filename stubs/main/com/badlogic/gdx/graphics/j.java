// Stands in for the obfuscated libGDX name com.badlogic.gdx.graphics.j; hands on to com.badlogic.gdx.graphics.OrthographicCamera
// of libGDX 1.11.0.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class j extends OrthographicCamera {

	/** The same object as combined, which is updated in place. */
	public final Matrix4 f = combined;

	public void a() {
		update();
	}

	/** The scenes' 480x800 world, y up. */
	public void b() {
		setToOrtho(false, 480, 800);
	}
}
