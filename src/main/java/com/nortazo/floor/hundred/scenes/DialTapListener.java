/*
 * Handles a tap on one symbol of a SymbolScene by advancing it through twelve frames. Once every
 * symbol shows the frame that matches its own index, all of them fade out and
 * SymbolCompleteCallback takes over. The scene's symbolTypes, symbolActors and symbolFrames arrays
 * are shared and indexed alike.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class DialTapListener extends com.badlogic.gdx.f.a.c.e {
    final SymbolScene owner;
    private final int index;


    DialTapListener(final SymbolScene owner, int index) {
        super();
        this.owner = owner;
        this.index = index;
    }


    @Override
    public void a(com.badlogic.gdx.f.a.f event, float x, float y) {
        super.a(event, x, y);
        SoundManager.getInstance().playClick2();
        // Wraps 11 back to 0, so twelve taps return a symbol to where it started.
        owner.symbolTypes[this.index] = (owner.symbolTypes[this.index] + 1) % 12;
        owner.symbolActors[this.index].setDrawable(new com.badlogic.gdx.f.a.c.h(owner.symbolFrames[owner.symbolTypes[this.index]]));
        boolean allMatch = true;

        int i;
        for (i = 0; i < owner.symbolTypes.length; ++i) {
            // The target is the slot's own index, so symbol 3 must show frame 3. Every entry is
            // checked, with no early exit.
            if (owner.symbolTypes[i] != i) {
                allMatch = false;
            }
        }

        if (allMatch) {
            SoundManager.getInstance().playBell();
            Timeline kek = Timeline.createSequence().beginParallel();

            // Touch is switched off for each symbol, so no tap can change one during the 2.5 s
            // parallel fade.
            for (i = 0; i < owner.symbolActors.length; ++i) {
                owner.symbolActors[i].setTouchable(com.badlogic.gdx.f.a.l.disabled);
                kek.push(Tween.to(owner.symbolActors[i], ActorAccessor.ALPHA, 2.5F).target(0.0F).ease(Linear.INOUT));
            }

            if (i >= owner.symbolActors.length) {
                kek.end().setCallback(new SymbolCompleteCallback(owner));
                kek.start(owner.tweenManager);
            }

        }
    }
}
