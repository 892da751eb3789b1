// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.c.a; hands on to com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener
// of libGDX 1.11.0.
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

public class a extends ActorGestureListener {

	@Override
	public void fling(InputEvent event, float velocityX, float velocityY, int button) {
		a(event, velocityX, velocityY, button);
	}

	/** 0.9 fling. */
	public void a(InputEvent event, float velocityX, float velocityY, int button) {
		super.fling(event, velocityX, velocityY, button);
	}
}
