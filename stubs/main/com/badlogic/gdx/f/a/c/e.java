// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.c.e; hands on to com.badlogic.gdx.scenes.scene2d.utils.ClickListener
// of libGDX 1.11.0. The real callbacks reach the 0.9-named methods, whose own bodies are the real ones.
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class e extends ClickListener {

	@Override
	public void clicked(InputEvent event, float x, float y) {
		a(new f(event), x, y);
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return a(new f(event), x, y, pointer, button);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		b(new f(event), x, y, pointer, button);
	}

	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		a(new f(event), x, y, pointer);
	}

	/** 0.9 clicked. */
	public void a(f event, float x, float y) {
		super.clicked(event.real, x, y);
	}

	public boolean a(f event, float x, float y, int pointer, int button) {
		return super.touchDown(event.real, x, y, pointer, button);
	}

	public void b(f event, float x, float y, int pointer, int button) {
		super.touchUp(event.real, x, y, pointer, button);
	}

	public void a(f event, float x, float y, int pointer) {
		super.touchDragged(event.real, x, y, pointer);
	}
}
