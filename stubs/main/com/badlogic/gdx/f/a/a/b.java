// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.a.b; hands on to com.badlogic.gdx.scenes.scene2d.actions.AlphaAction
// of libGDX 1.11.0. The 0.9 setters lost their constant arguments; the fade-out ones are put back.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public class b extends AlphaAction {

	public void d() {
		setAlpha(0f);
	}

	public void e() {
		setDuration(0.5f);
	}

	public void f() {
		setInterpolation(null);
	}
}
