// Stands in for the obfuscated libGDX name com.badlogic.gdx.f.a.j; hands on to com.badlogic.gdx.scenes.scene2d.Stage of libGDX 1.11.0.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class j extends Stage {

	/** 0.9 Stage(width, height, keepAspectRatio); the batch is the facade's, so that 0.9-named draw overrides are reached. */
	public j(float width, float height, boolean keepAspectRatio) {
		super(keepAspectRatio ? new ExtendViewport(width, height) : new StretchViewport(width, height),
				new com.badlogic.gdx.graphics.g2d.s());
	}

	public void a(Actor actor) {
		addActor(actor);
	}

	public void a() {
		draw();
	}

	public void a(float delta) {
		act(delta);
	}

	public void a(Camera camera) {
		setCamera(camera);
	}

	/** 0.9 Stage made its own batch and released it with the stage. */
	@Override
	public void dispose() {
		super.dispose();
		getBatch().dispose();
	}

	/** 0.9 setCamera, gone from 1.x Stage. */
	public void setCamera(Camera camera) {
		getViewport().setCamera(camera);
	}
}
