// Stands in for the obfuscated libGDX name com.badlogic.gdx.r; hands on to com.badlogic.gdx.InputMultiplexer of libGDX 1.11.0.
package com.badlogic.gdx;

public class r extends InputMultiplexer {

	public r(InputProcessor... processors) {
		super(processors);
	}

	public void a(InputProcessor processor) {
		addProcessor(processor);
	}
}
