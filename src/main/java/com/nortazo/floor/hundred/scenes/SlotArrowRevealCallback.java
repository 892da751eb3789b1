/*
 * Runs when the door timeline finishes. It passes the arrow built in buildScene to the stage, sets
 * its alpha to zero and fades it in over 2 s, then starts an endless pulse from scale 1.0 to 0.9
 * and back, 0.7 s each way.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class SlotArrowRevealCallback implements TweenCallback {
    final SlotPuzzleScene scene;

    SlotArrowRevealCallback(SlotPuzzleScene slotPuzzleScene) {
	this.scene = slotPuzzleScene;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> baseTween) {
	this.scene.stage.a(this.scene.arrowActor);
	// Tween.to starts from the current value, so zeroing alpha first makes the fade begin fully
	// transparent.
	this.scene.arrowActor.setColor(1.0f, 1.0f, 1.0f, 0.0f);
	((Timeline) Timeline.createSequence().beginSequence().push(Tween.to(this.scene.arrowActor, ActorAccessor.ALPHA, 2.0f).target(1.0f).ease(Linear.INOUT)).end().setCallback(new SlotIdleCallback(this.scene))).start(this.scene.tweenManager);
	// The listener is attached at once, so the arrow can be tapped even while it is still fading
	// in.
	this.scene.arrowActor.addListener(new SlotArrowClickListener(this.scene));
	this.scene.arrowActor.getY();
	((Timeline) Timeline.createSequence().beginSequence().push(Tween.to(this.scene.arrowActor, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(this.scene.arrowActor, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeat(-1, 0.0f)).start(this.scene.tweenManager);
    }
}
