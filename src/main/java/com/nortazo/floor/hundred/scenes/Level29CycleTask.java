package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.f.a.c.h;
import com.badlogic.gdx.utils.Timer;

/**
 * Timer task that steps semiImage through pattern.
 */
final class Level29CycleTask extends Timer.Task {
	
	final Level29Screen screen;
	
	Level29CycleTask(Level29Screen screen) {
		this.screen = screen;
	}
	
	@Override
	public void run() {
		// after the last frame, hide the image for one tick and restart
		if (screen.cursor == screen.pattern.length) {
			screen.cursor = 0;
			screen.semiImage.a(false);
			
			return;
		}
		
		screen.semiImage.a(true);
		// Shows the region for pattern[cursor], then advances. With 10 entries, one cycle is 10
		// shown ticks plus one hidden tick.
		screen.semiImage.a(new h(screen.semiRegions[screen.pattern[screen.cursor]]));
		screen.cursor++;
	}

}
