/*
 * Handles the tap on the revealed arrow in SymbolScene. It stores sceneId + 1 as the maximum level
 * and removes itself so later taps do nothing. It then plays footsteps and runs the level
 * animation from 25 to 26.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class SymbolArrowClickListener extends ClickListener {
    final SymbolScene scene;

    SymbolArrowClickListener(SymbolScene symbolScene) {
	this.scene = symbolScene;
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
