// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.l; holds the values of com.badlogic.gdx.scenes.scene2d.Touchable
// of libGDX 1.11.0 (an enum, which cannot be extended).
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class l {

	public static final Touchable disabled = Touchable.disabled;
	public static final Touchable enabled = Touchable.enabled;

	private l() {
	}
}
