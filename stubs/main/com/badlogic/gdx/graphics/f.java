// Stands in for the obfuscated libGDX name com.badlogic.gdx.graphics.f (0.9 GLCommon); hands on to Gdx.gl,
// com.badlogic.gdx.graphics.GL20 of libGDX 1.11.0.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;

public final class f {

	public static final int GL_COLOR_BUFFER_BIT = GL20.GL_COLOR_BUFFER_BIT;

	public void glClearColor(float red, float green, float blue, float alpha) {
		Gdx.gl.glClearColor(red, green, blue, alpha);
	}

	public void glClear(int mask) {
		Gdx.gl.glClear(mask);
	}
}
