/*
 * Exit arrow handler for the ninth scene: saves sceneNumber+1 as the max level, removes itself
 * from the arrow so later taps do nothing, plays footsteps and starts the animation from scene 9
 * to 10.
 */
package com.nortazo.floor.hundred.scenes;

import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.scene.SoundManager;

final class Scene9ExitClick extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
final Scene9Screen owner;
 Scene9ExitClick(Scene9Screen scene) {
	owner = scene;
}
@Override
 public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float offsetX, float offsetY) {
	super.clicked(event, offsetX, offsetY);
        
    GameSettings.setMaxLevel(owner.sceneNumber+1);
    owner.arrowImage.removeListener(this);
    SoundManager.getInstance().playFootsteps();
    GameSettings.playLevelAnimation(owner.sceneNumber, owner.sceneNumber+1);
}
}
