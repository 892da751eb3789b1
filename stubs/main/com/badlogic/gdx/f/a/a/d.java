// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.a.d; hands on to com.badlogic.gdx.scenes.scene2d.actions.RunnableAction
// of libGDX 1.11.0.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

public class d extends RunnableAction {

	public void a(Runnable runnable) {
		setRunnable(runnable);
	}
}
