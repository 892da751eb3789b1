/*
 * Toggles one wheel when clicked. It plays a click, flips the wheel's entry in scene.wheelStates,
 * and tweens the wheel over 1.2 s, to 0.8 scale when pressed or back to 1.0 when released.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class Scene48WheelListener extends ClickListener {
    final Scene48 scene;
    private final int wheelIndex;

    Scene48WheelListener(Scene48 scene, int index) {
        super();
        this.scene = scene;
        wheelIndex = index;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        SoundManager.getInstance().playClick2();
        // The target comes from the state before the flip: a released wheel shrinks to 0.8, and a
        // pressed one grows back to 1.0.
        float scale = scene.wheelStates[wheelIndex] ? 1.0f : 0.8f;
        // The state flips at once, not when the tween ends, so a check during the 1.2 s animation
        // already sees the new value.
        scene.wheelStates[wheelIndex] = !scene.wheelStates[wheelIndex];
        Timeline.createSequence()
            .beginSequence()
            .push(Tween.to(scene.wheelImages[wheelIndex], ActorAccessor.SCALE, 1.2f).target(scale, scale).ease(Linear.INOUT))
            .end()
            .setCallback(new Scene48WheelTweenCallback(this))
            .start(scene.tweenManager);
    }
}
