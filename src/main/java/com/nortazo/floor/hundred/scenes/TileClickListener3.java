/*
 * Handles a tap on a tile's number image in the level picker, doing the same as a tap on its
 * stand: it finds the level the slot shows on the current page and, if it is unlocked, plays a
 * click, squeezes both actors and starts that level when the animation completes.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class TileClickListener3
extends ClickListener {
    final LevelSelectScreen screen;
    private final int tileIndex;

    TileClickListener3(LevelSelectScreen levelSelectScreen, int index) {
        this.screen = levelSelectScreen;
        this.tileIndex = index;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        int level = this.screen.page * 20 + this.tileIndex + 1;
        if (level <= this.screen.levelCount) {
            SoundManager.getInstance().playClick1();
            // Stand and number shrink to 0.8 together over 0.2 s, then return to 1.0 together, so
            // LevelStartCallback fires about 0.4 s after the tap.
            Timeline.createSequence().beginSequence().beginParallel().push(Tween.to(this.screen.tileBackgrounds[this.tileIndex], ActorAccessor.SCALE, 0.2f).target(0.8f, 0.8f).ease(Linear.INOUT)).push(Tween.to(this.screen.tileImages[this.tileIndex], ActorAccessor.SCALE, 0.2f).target(0.8f, 0.8f).ease(Linear.INOUT)).end().beginParallel().push(Tween.to(this.screen.tileBackgrounds[this.tileIndex], ActorAccessor.SCALE, 0.2f).target(1.0f, 1.0f).ease(Linear.INOUT)).push(Tween.to(this.screen.tileImages[this.tileIndex], ActorAccessor.SCALE, 0.2f).target(1.0f, 1.0f).ease(Linear.INOUT)).end().end().setCallback(new LevelStartCallback(this.screen, level)).start(this.screen.tweenManager);
        }
    }
}
