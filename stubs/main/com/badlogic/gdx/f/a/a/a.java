// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.a.a; hands on to com.badlogic.gdx.scenes.scene2d.actions.Actions
// of libGDX 1.11.0.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class a {

	private a() {
	}

	/** Actions.action: a pooled action of the type. */
	public static <T extends Action> T a(Class<T> type) {
		return Actions.action(type);
	}
}
