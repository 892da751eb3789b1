// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.h; hands on to com.badlogic.gdx.scenes.scene2d.InputListener
// of libGDX 1.11.0. The real callbacks reach the 0.9-named methods, whose own bodies are the real ones.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class h extends InputListener {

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
