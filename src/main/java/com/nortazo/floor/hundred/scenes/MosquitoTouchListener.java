/*
 * Handles touches on the eighth scene's mosquito, but only while slot 0 is in state 2. A touch
 * starts the splatter effect at the touch point and disables the mosquito, so one appearance
 * counts once. It then plays a squash sound and counts the hit. After the third hit the spawn
 * timer stops and both door panels collapse, and MosquitoFadeCallback brings in the exit arrow.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;

final class MosquitoTouchListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
	final Scene8Screen owner;
	MosquitoTouchListener(Scene8Screen scene) {
		owner = scene;
	}
	@Override
	public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
		if (SlotManager.getInstance().getSlotState(0) == 2)
        {
            // Stage coordinates are used because the splatter effect is drawn by an actor on the
            // stage, not inside the mosquito's local space.
            owner.splatterEffect.setPosition(event.getStageX(), event.getStageY());
            owner.splatterEffect.start();
            owner.mosquitoImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
            SoundManager.getInstance().playSquash();
            owner.hitCount++;
            // the third hit stops the spawning and opens the doors
            if (owner.hitCount > 2)
            {
               
                // stop halts the timer and clear drops its scheduled MosquitoSpawnTask, so no new
                // mosquito appears once the doors start opening.
                owner.spawnTimer.stop();
                owner.spawnTimer.clear();
                SoundManager.getInstance().playDoorOpen();
                Timeline.createSequence().beginParallel()
                    .push(Tween.to(owner.doorPanels[0], ActorAccessor.SCALE, 1.2f).target( 0,1.f ).ease(Linear.INOUT))
                    .push(Tween.to(owner.doorPanels[1], ActorAccessor.SCALE, 1.2f).target( 0,1.f ).ease(Linear.INOUT))
                .end()
                .setCallback(new MosquitoFadeCallback(this))
                .start(owner.tweenManager);
            }
        }
		// The superclass touchDown runs for every touch, whatever the slot state, so
		// ClickListener's own press tracking is kept.
		return super.touchDown(event, x, y, pointer, button);
	}

}
