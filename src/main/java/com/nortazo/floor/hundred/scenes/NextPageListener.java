/*
 * Handles a tap on the level picker's next arrow: it plays a click, pulses the arrow and, when a
 * later page exists, moves to it and redraws the grid through refreshPage.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class NextPageListener
extends ClickListener {
    final LevelSelectScreen screen;

    NextPageListener(LevelSelectScreen levelSelectScreen) {
        this.screen = levelSelectScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        SoundManager.getInstance().playClick2();
        // The pulse to 0.9 and back runs on every tap, even when the page does not change.
        Timeline.createSequence().beginSequence().push(Tween.to(this.screen.nextArrow, ActorAccessor.SCALE, 0.2f).target(0.9f, 0.9f).ease(Linear.INOUT)).push(Tween.to(this.screen.nextArrow, ActorAccessor.SCALE, 0.2f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().start(this.screen.tweenManager);
        // With levelCount 65, 65 / 20 is 3, so taps advance from pages 0, 1 and 2 and do nothing
        // on page 3.
        if (this.screen.levelCount / 20 > this.screen.page) {
            LevelSelectScreen levelSelectScreen = this.screen;
            levelSelectScreen.page = 1 + levelSelectScreen.page;
            this.screen.refreshPage();
        }
    }
}
