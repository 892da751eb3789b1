/*
 * Handles a click on SequenceScene's arrow. It raises the max level to sceneId + 1, hands itself
 * to arrow.b, plays footsteps, and then runs the level animation from sceneId to sceneId + 1.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.c.e;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class SequenceArrowClickListener extends e {
    final SequenceScene scene;
    
    SequenceArrowClickListener(final SequenceScene sequenceScene) {
        this.scene = sequenceScene;
    }
    
    @Override
    public final void a(final f f, final float x, final float y) {
        super.a(f, x, y);
        // With the sceneId of 18 set in show2, the max level becomes 19 and the animation runs
        // from 18 to 19.
        GameSettings.setMaxLevel(this.scene.sceneId + 1);
        this.scene.arrow.b(this);
        SoundManager.getInstance().playFootsteps();
        GameSettings.playLevelAnimation(this.scene.sceneId, this.scene.sceneId + 1);
    }
}
