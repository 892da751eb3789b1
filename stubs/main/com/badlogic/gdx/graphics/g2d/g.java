// Stands in for the obfuscated libGDX name com.badlogic.gdx.graphics.g2d.g; hands on to com.badlogic.gdx.graphics.g2d.ParticleEffect
// of libGDX 1.11.0.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class g extends ParticleEffect {

	public void a(FileHandle effectFile, FileHandle imagesDir) {
		load(effectFile, imagesDir);
	}

	public void a(float x, float y) {
		setPosition(x, y);
	}

	public void a() {
		start();
	}
}
