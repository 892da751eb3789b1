/*
 * Handles a tap on the level picker's previous arrow: it plays a click, pulses the arrow and, when
 * the page is above 0, steps back one page and redraws the grid through refreshPage.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class PrevPageListener
extends ClickListener {
    final LevelSelectScreen screen;

    PrevPageListener(LevelSelectScreen levelSelectScreen) {
        this.screen = levelSelectScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        SoundManager.getInstance().playClick2();
        // The pulse runs on every tap, including on page 0 where the page stays put.
        Timeline.createSequence().beginSequence().push(Tween.to(this.screen.prevArrow, ActorAccessor.SCALE, 0.2f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(this.screen.prevArrow, ActorAccessor.SCALE, 0.2f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().start(this.screen.tweenManager);
        if (this.screen.page > 0) {
            LevelSelectScreen levelSelectScreen = this.screen;
            // The page must change before refreshPage, which reads it to choose the levels shown.
            levelSelectScreen.page = -1 + levelSelectScreen.page;
            this.screen.refreshPage();
        }
    }
}
