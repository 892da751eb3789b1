/*
 * Turns swipes into cuts on ederaImage for scene 28. All four direction handlers share one body,
 * so a change to one must be copied to the other three. A swipe counts as a cut only while slot 0
 * is in state 2; it then plays the cut sound and lowers the screen's attemptsLeft. Reaching zero
 * sets solved, which Level28LampListener checks before it reacts to lamp presses.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.SwipeHandler;

final class Level28InputListener implements SwipeHandler {

	final Level28Screen screen;
	
	Level28InputListener(Level28Screen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onSwipeDown() {
		// only cut while the knife slot is selected
		if (SlotManager.getInstance().getSlotState(0) != 2)
			return;
		
		SoundManager.getInstance().playCut();

		// show2 starts this at 10, so ten accepted swipes in any mix of directions bring it to 0.
		screen.attemptsLeft--;
		
		if (screen.attemptsLeft == 0) {
			screen.ederaImage.a();
			screen.solved = true;
		} else {
			// The last argument falls with each cut: 0.9 after the first cut, 0.1 after the ninth.
			screen.ederaImage.a(1f, 1f, 1f, 0.1f * screen.attemptsLeft);
		}
	}
	
	@Override
	public void onSwipeLeft() {
		if (SlotManager.getInstance().getSlotState(0) != 2)
			return;
		
		SoundManager.getInstance().playCut();

		screen.attemptsLeft--;
		
		if (screen.attemptsLeft == 0) {
			screen.ederaImage.a();
			screen.solved = true;
		} else {
			screen.ederaImage.a(1f, 1f, 1f, 0.1f * screen.attemptsLeft);
		}
	}
	
	@Override
	public void onSwipeRight() {
		if (SlotManager.getInstance().getSlotState(0) != 2)
			return;
		
		SoundManager.getInstance().playCut();

		screen.attemptsLeft--;
		
		if (screen.attemptsLeft == 0) {
			screen.ederaImage.a();
			screen.solved = true;
		} else {
			screen.ederaImage.a(1f, 1f, 1f, 0.1f * screen.attemptsLeft);
		}
	}
	
	@Override
	public void onSwipeUp() {
		if (SlotManager.getInstance().getSlotState(0) != 2)
			return;
		
		SoundManager.getInstance().playCut();

		screen.attemptsLeft--;
		
		if (screen.attemptsLeft == 0) {
			screen.ederaImage.a();
			screen.solved = true;
		} else {
			screen.ederaImage.a(1f, 1f, 1f, 0.1f * screen.attemptsLeft);
		}
	}
}
