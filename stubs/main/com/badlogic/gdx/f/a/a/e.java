// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.a.e; hands on to com.badlogic.gdx.scenes.scene2d.actions.SequenceAction
// of libGDX 1.11.0.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class e extends SequenceAction {

	public void a(Action action) {
		addAction(action);
	}
}
