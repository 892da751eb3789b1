// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.b.c; hands on to com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle
// of libGDX 1.11.0.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class c extends Label.LabelStyle {

	public c(BitmapFont font, Color fontColor) {
		super(font, fontColor);
	}
}
