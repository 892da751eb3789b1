// Stands in for the obfuscated libGDX name com.badlogic.gdx.graphics.g2d.s; hands on to com.badlogic.gdx.graphics.g2d.SpriteBatch
// of libGDX 1.11.0.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class s extends SpriteBatch {

	public void a() {
		begin();
	}

	public void b() {
		end();
	}

	public void a(Matrix4 projection) {
		setProjectionMatrix(projection);
	}

	public void a(TextureRegion region, float x, float y) {
		draw(region, x, y);
	}
}
