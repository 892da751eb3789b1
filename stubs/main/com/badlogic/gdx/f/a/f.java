// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.f; wraps com.badlogic.gdx.scenes.scene2d.InputEvent of libGDX 1.11.0.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public final class f {

	public final InputEvent real;

	public f(InputEvent real) {
		this.real = real;
	}

	public float j() {
		return real.getStageX();
	}

	public float k() {
		return real.getStageY();
	}
}
