/*
 * Handles a tap on the main menu's continue button: it clears the home flag, plays a click, and
 * runs a short press animation on the button through the menu's tween manager, after which
 * ContinueCallback takes over.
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

final class ContinueButtonListener
extends ClickListener {
    final MainMenuScreen menu;

    ContinueButtonListener(MainMenuScreen mainMenuScreen) {
        this.menu = mainMenuScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        GameSettings.setHomeFlag(false);
        SoundManager.getInstance().playClick1();
        // The button shrinks to 0.95 and returns to 1.0 over 0.2 s each, so the callback fires
        // about 0.4 s after the tap, once the sequence completes.
        Timeline.createSequence().beginSequence().push(Tween.to(this.menu.continueButton, ActorAccessor.SCALE, 0.2f).target(0.95f, 0.95f).ease(Linear.INOUT)).push(Tween.to(this.menu.continueButton, ActorAccessor.SCALE, 0.2f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().setCallback(new ContinueCallback(this)).start(this.menu.tweenManager);
    }
}
