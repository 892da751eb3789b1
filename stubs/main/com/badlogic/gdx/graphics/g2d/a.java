// Stands in for the obfuscated libGDX name com.badlogic.gdx.graphics.g2d.a; hands on to com.badlogic.gdx.graphics.g2d.BitmapFont
// of libGDX 1.11.0.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class a extends BitmapFont {

	public a(FileHandle fontFile, FileHandle imageFile) {
		super(fontFile, imageFile, false);
	}
}
