/*
 * Handles the puzzle's check button. Unless all six checks are done, a click squeezes the button
 * to 0.8 scale and back over 0.2 s in total. When that timeline ends, it runs
 * Scene48CheckCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class Scene48ButtonListener extends ClickListener {
    final Scene48 scene;

    Scene48ButtonListener(Scene48 scene) {
        super();
        this.scene = scene;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        SoundManager.getInstance().playClick1();
        // step becomes 6 as soon as the sixth check passes, but Scene48WinCallback only makes the
        // button untouchable 2 s later, so this test blocks another check in between.
        if (scene.step != 6) {
            Timeline.createSequence()
                .beginSequence()
                .push(Tween.to(scene.buttonImage, ActorAccessor.SCALE, 0.1f).target(0.8f, 0.8f).ease(Linear.INOUT))
                .push(Tween.to(scene.buttonImage, ActorAccessor.SCALE, 0.1f).target(1f, 1f).ease(Linear.INOUT))
                .end()
                .setCallback(new Scene48CheckCallback(this))
                .start(scene.tweenManager);
        }
    }
}
