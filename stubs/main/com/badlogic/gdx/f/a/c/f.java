// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.c.f; it is com.badlogic.gdx.scenes.scene2d.utils.Drawable
// of libGDX 1.11.0.
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public interface f extends Drawable {
}
