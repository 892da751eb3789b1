/*
 * Builds one key image for KeyPuzzleScene and attaches a KeyTouchListener holding its index, which
 * fixes the key's step in the solution order.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class KeyActor extends com.badlogic.gdx.f.a.b.a {
    final KeyPuzzleScene scene;
    public KeyActor(KeyPuzzleScene scene, Drawable drawable, int index) {
	   super(drawable);
	   this.scene = scene;
	   a(new KeyTouchListener(this, index));
    }
}
