/*
 * Opens the seventh scene's doors when its button is tapped, but only while inventory slot 0 is in
 * state 2. The button becomes untouchable and a door sound plays. Both door panels then shrink to
 * zero width in parallel over 1.2 seconds, and FadeOutCallback continues afterwards.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;

final class FadeOutClick extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
final SeventhScene owner;
FadeOutClick(SeventhScene scene) {
	owner = scene;
}
@Override
public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
	super.clicked(event, x, y);
	
	if (SlotManager.getInstance().getSlotState(0) == 2)
    {
        // Touch is disabled before the tween starts, so a second tap cannot start another door
        // sequence.
        owner.buttonImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        SoundManager.getInstance().playDoorOpen();
        Timeline.createSequence().beginParallel()
            .push(Tween.to(owner.doorImages[0], ActorAccessor.SCALE, 1.2f).target( 0,1.f ).ease(Linear.INOUT))
            .push(Tween.to(owner.doorImages[1], ActorAccessor.SCALE, 1.2f).target( 0,1.f ).ease(Linear.INOUT))
        .end()
        .setCallback(new FadeOutCallback(this))
        .start(owner.tweenManager);
    }
	
}
}
