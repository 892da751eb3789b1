// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.b.b; hands on to com.badlogic.gdx.scenes.scene2d.ui.Label
// of libGDX 1.11.0.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class b extends Label implements b_2 {

	public b(CharSequence text, LabelStyle style) {
		super(text, style);
	}

	public void a(CharSequence text) {
		setText(text);
	}
}
