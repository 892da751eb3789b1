// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.b.a; hands on to com.badlogic.gdx.scenes.scene2d.ui.Image
// of libGDX 1.11.0.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class a extends Image implements b_2 {

	public a() {
	}

	public a(Texture texture) {
		super(texture);
	}

	public a(TextureRegion region) {
		super(region);
	}

	public a(Drawable drawable) {
		super(drawable);
	}

	public void a(Drawable drawable) {
		setDrawable(drawable);
	}

	/** Reaches the 0.9 draw, which subclasses override, when the stage draws with the facade batch. */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (batch instanceof s) {
			a((s) batch, parentAlpha);
		} else {
			super.draw(batch, parentAlpha);
		}
	}

	/** 0.9 draw. */
	public void a(s batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
}
