// Stands in for the obfuscated libGDX name com.badlogic.gdx.utils.z; it is com.badlogic.gdx.utils.Timer.Task of libGDX 1.11.0.
package com.badlogic.gdx.utils;

public abstract class z extends Timer.Task {
}
