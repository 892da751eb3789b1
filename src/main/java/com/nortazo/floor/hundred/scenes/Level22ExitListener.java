/*
 * Click handler on the level 22 exit arrow: it raises the stored maximum level to 23, detaches
 * itself, plays footsteps and starts the 22-to-23 level animation.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class Level22ExitListener extends ClickListener {
	final Level22Screen screen;

	Level22ExitListener(Level22Screen level22Screen) {
		screen = level22Screen;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		GameSettings.setMaxLevel(screen.levelNumber + 1);
		// Removing the listener during its own click keeps a second tap from repeating the level
		// change.
		screen.arrow.removeListener(this);
		SoundManager.getInstance().playFootsteps();
		GameSettings.playLevelAnimation(screen.levelNumber, screen.levelNumber + 1);
	}
}
