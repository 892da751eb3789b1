/*
 * Runs when TileTapListener's finale timeline completes. It plays the door sound and tweens both
 * porta images' SCALE to (0, 1) over 1.2 s in parallel, and ArrowRevealCallback5 runs when that
 * completes.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class PortaFadeCallback implements TweenCallback
{
    final TileTapListener owner;

    PortaFadeCallback(final TileTapListener owner) {
        this.owner = owner;
    }

    public final void onEvent(final int type, final BaseTween baseTween) {
        SoundManager.getInstance().playDoorOpen();
    	// Both doors share one parallel block, so the reveal callback fires once, after both
    	// tweens end.
    	Timeline.createSequence().beginParallel().push(Tween.to(this.owner.scene.portaImages[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).push(Tween.to(this.owner.scene.portaImages[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).end().setCallback(new ArrowRevealCallback5(this)).start(this.owner.scene.tweenManager);
    }
}
