/*
 * Runs when SymbolCompleteCallback's door timeline finishes, and reaches SymbolScene through that
 * callback's scene field, hence scene.scene. It passes the arrow to the stage and sets its alpha
 * to zero, so the 2 s fade starts transparent. It then attaches SymbolArrowClickListener right
 * away and starts an endless pulse from scale 1.0 to 0.9 and back, 0.7 s each way.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class SymbolArrowRevealCallback implements TweenCallback {
    /**
     * Holds the callback that created this one, not the scene itself.
     */
    final SymbolCompleteCallback scene;

    SymbolArrowRevealCallback(SymbolCompleteCallback symbolCompleteCallback) {
	this.scene = symbolCompleteCallback;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> baseTween) {
	this.scene.scene.stage.a(this.scene.scene.arrowActor);
	this.scene.scene.arrowActor.setColor(1.0f, 1.0f, 1.0f, 0.0f);
	((Timeline) Timeline.createSequence().beginSequence().push(Tween.to(this.scene.scene.arrowActor, ActorAccessor.ALPHA, 2.0f).target(1.0f).ease(Linear.INOUT)).end().setCallback(new SymbolIdleCallback(this.scene.scene))).start(this.scene.scene.tweenManager);
	this.scene.scene.arrowActor.addListener(new SymbolArrowClickListener(this.scene.scene));
	this.scene.scene.arrowActor.getY();
	((Timeline) Timeline.createSequence().beginSequence().push(Tween.to(this.scene.scene.arrowActor, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(this.scene.scene.arrowActor, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeat(-1, 0.0f)).start(this.scene.scene.tweenManager);
    }
}
