/*
 * Runs when PanelListener's box slide ends after a correct order: it tweens the owner's two door
 * images and then chains StartSceneCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class FadeInCallback4 implements TweenCallback {
    final PanelListener panel;

    FadeInCallback4(final PanelListener panel) {
        this.panel = panel;
    }

    @Override
    public final void onEvent(final int i, final BaseTween baseTween) {
        // Both 1.2 s tweens run in one parallel block, driving the first SCALE value to 0 while
        // the second stays 1, so the callback fires once, after both.
        Timeline.createSequence().beginParallel().push(Tween.to(this.panel.board.owner.doorImages[0], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).push(Tween.to(this.panel.board.owner.doorImages[1], ActorAccessor.SCALE, 1.2f).target(0.0f, 1.0f).ease(Linear.INOUT)).end().setCallback(new StartSceneCallback(this)).start(this.panel.board.owner.tweenManager);
    }
}
