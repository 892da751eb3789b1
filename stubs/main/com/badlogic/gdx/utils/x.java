// Stands in for the obfuscated libGDX name com.badlogic.gdx.utils.x; hands on to com.badlogic.gdx.utils.Timer of libGDX 1.11.0.
package com.badlogic.gdx.utils;

public class x extends Timer {

	public void a(Task task, float delaySeconds, float intervalSeconds, int repeatCount) {
		scheduleTask(task, delaySeconds, intervalSeconds, repeatCount);
	}

	public void a() {
		stop();
	}

	public void b() {
		clear();
	}
}
