// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.e; wraps com.badlogic.gdx.scenes.scene2d.Group of libGDX 1.11.0.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;

public final class e {

	final Group group;

	e(Group group) {
		this.group = group;
	}

	public void a(Action action) {
		group.addAction(action);
	}
}
