/*
 * Handles a tap on the main menu's levels button: it clears the home flag, plays a click and runs
 * the same press animation as the continue button, then hands control to VibrateCallback once the
 * timeline completes.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;

final class LevelsButtonListener
extends ClickListener {
    final MainMenuScreen menu;

    LevelsButtonListener(MainMenuScreen mainMenuScreen) {
        this.menu = mainMenuScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        GameSettings.setHomeFlag(false);
        SoundManager.getInstance().playClick1();
        // The button dips to 0.95 and back over 0.2 s each, so the callback fires about 0.4 s
        // after the tap.
        Timeline.createSequence().beginSequence().push(Tween.to(this.menu.levelsButton, ActorAccessor.SCALE, 0.2f).target(0.95f, 0.95f).ease(Linear.INOUT)).push(Tween.to(this.menu.levelsButton, ActorAccessor.SCALE, 0.2f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().setCallback(new VibrateCallback(this)).start(this.menu.tweenManager);
    }
}
