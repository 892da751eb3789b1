/*
 * Last step once the box puzzle is solved, reached from FadeInCallback4 through panel.board.owner:
 * it gives the owner's arrowImage to owner.stage, fades it in over 2 s with BoxEmptyCallback at
 * the end, passes it a NextBoxLevelListener and starts an endless pulse.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class StartSceneCallback implements TweenCallback {
    final FadeInCallback4 fade;

    StartSceneCallback(final FadeInCallback4 fade) {
        this.fade = fade;
    }

    @Override
    public final void onEvent(final int i, final BaseTween baseTween) {
        final BoxScene owner = this.fade.panel.board.owner;
        owner.stage.a(owner.arrowImage);
        owner.arrowImage.a(1.0f, 1.0f, 1.0f, 0.0f);
        Timeline.createSequence().beginSequence().push(Tween.to(owner.arrowImage, ActorAccessor.ALPHA, 2.0f).target(1.0f).ease(Linear.INOUT)).end().setCallback(new com.nortazo.floor.hundred.scenes.BoxEmptyCallback(owner)).start(owner.tweenManager);
        owner.arrowImage.a(new NextBoxLevelListener(owner));
        owner.arrowImage.g();
        // The pulse shrinks to 0.9 and back, 0.7 s each way, and repeat(-1, 0) loops it with no
        // pause.
        Timeline.createSequence().beginSequence().push(Tween.to(owner.arrowImage, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(owner.arrowImage, ActorAccessor.SCALE, 0.7f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().repeat(-1, 0.0f).start(owner.tweenManager);
    }
}
