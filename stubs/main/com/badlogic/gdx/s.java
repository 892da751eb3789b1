// Stands in for the obfuscated libGDX name com.badlogic.gdx.s; it is com.badlogic.gdx.InputProcessor of libGDX 1.11.0.
package com.badlogic.gdx;

public interface s extends InputProcessor {
}
