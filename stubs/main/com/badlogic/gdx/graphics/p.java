// Stands in for the obfuscated libGDX name com.badlogic.gdx.graphics.p; hands on to com.badlogic.gdx.graphics.Texture of libGDX 1.11.0.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class p extends Texture {

	public p(FileHandle file) {
		super(file);
	}

	public p(String internalPath) {
		super(internalPath);
	}

	public int b() {
		return getWidth();
	}

	public int c() {
		return getHeight();
	}
}
