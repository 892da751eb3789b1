// Stands in for the obfuscated libGDX name com.badlogic.gdx.math.ai; hands on to com.badlogic.gdx.math.Vector3 of libGDX 1.11.0.
package com.badlogic.gdx.math;

public class ai extends Vector3 {

	public ai a(Vector3 vector) {
		set(vector);
		return this;
	}

	public ai c() {
		nor();
		return this;
	}
}
