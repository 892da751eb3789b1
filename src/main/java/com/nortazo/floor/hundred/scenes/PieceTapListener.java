/*
 * Handles a tap on either door half of KeyRopeScene, and acts only when slot 0 reports state 2. It
 * then locks both halves, plays the door sound and shrinks them over 1.2 s. The tween ends in
 * KeySceneFadeCallback, which reads the scene through this listener.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SlotManager;
import com.nortazo.floor.hundred.scene.SoundManager;

final class PieceTapListener extends com.badlogic.gdx.f.a.c.e {
    final KeyRopeScene scene;
    private final int index;


    PieceTapListener(final KeyRopeScene scene, int index) {
        super();
        this.scene = scene;
        this.index = index;
    }


    @Override
    public void a(com.badlogic.gdx.f.a.f event, float x, float y) {
        super.a(event, x, y);
        // With any other slot state the tap has no effect, so the door can be tapped freely before
        // then.
        if (SlotManager.getInstance().getSlotState(0) == 2) {
            // Both halves are disabled, since both halves tween below.
            scene.pieces[0].a(com.badlogic.gdx.f.a.l.disabled);
            scene.pieces[1].a(com.badlogic.gdx.f.a.l.disabled);
            SoundManager.getInstance().playDoorOpen();
            Timeline.createSequence().beginParallel()
                    .push(Tween.to(scene.pieces[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT))
                    .push(Tween.to(scene.pieces[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT))
                    .end().setCallback(new KeySceneFadeCallback(this)).start(scene.tweenManager);
        }

    }
}
