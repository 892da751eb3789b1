/*
 * Handles the tap on the revealed arrow in SlotPuzzleScene. It records sceneId + 1 as the maximum
 * level and removes itself so a second tap does nothing. It then plays footsteps and runs the
 * level animation from 24 to 25.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class SlotArrowClickListener extends ClickListener {
    final SlotPuzzleScene scene;

    SlotArrowClickListener(SlotPuzzleScene slotPuzzleScene) {
	this.scene = slotPuzzleScene;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
	super.clicked(event, x, y);
	GameSettings.setMaxLevel(this.scene.sceneId + 1);
	this.scene.arrowActor.removeListener(this);
	SoundManager.getInstance().playFootsteps();
	GameSettings.playLevelAnimation(this.scene.sceneId, this.scene.sceneId + 1);
    }
}
