// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.c.h; hands on to com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
// of libGDX 1.11.0.
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class h extends TextureRegionDrawable {

	public h(TextureRegion region) {
		super(region);
	}
}
