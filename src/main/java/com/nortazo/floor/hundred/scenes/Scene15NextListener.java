/*
 * Handles the tap on the revealed arrow: records the next scene as the highest reached, detaches
 * itself, plays footsteps and starts the level animation from this scene to the next.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

/**

  * Click sulla freccia: salva il progresso e

  * lancia l'animazione di uscita verso la floor.

  */

 final class Scene15NextListener extends ClickListener {

 	final Scene15Screen scene;

     Scene15NextListener(Scene15Screen scene) { this.scene = scene; }

     @Override
     public void clicked(InputEvent event, float x, float y) {
         super.clicked(event, x, y);
         GameSettings.setMaxLevel(scene.sceneId + 1);
         // Removing itself keeps a second tap from repeating the save and the animation.
         scene.arrow.removeListener(this);
         SoundManager.getInstance().playFootsteps();
         GameSettings.playLevelAnimation(scene.sceneId, scene.sceneId + 1);
     }
 }
