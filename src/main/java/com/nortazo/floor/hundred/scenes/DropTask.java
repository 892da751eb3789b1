/*
 * A timer task that gives one SequencePuzzleScene button a random frame and slides it along on the
 * scene's tweenManager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import java.util.Random;
import com.badlogic.gdx.utils.Timer;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class DropTask extends Timer.Task {
final SequencePuzzleScene screen;
private final int index;

DropTask(SequencePuzzleScene sequencepuzzlescene, int i) {
    screen = sequencepuzzlescene;
    index = i;
}

@Override
public final void run() {
    // Picks a frame index from 0 to 6, so sequenceFrames needs at least seven entries, and stores
    // the choice in buttonAnswers.
    screen.buttonAnswers[index] = new Random().nextInt(7);
    com.badlogic.gdx.f.a.c.h drawable = new com.badlogic.gdx.f.a.c.h(screen.sequenceFrames[screen.buttonAnswers[index]]);
    screen.buttons[index].a(drawable);
    screen.buttons[index].a(true);
    // The duration ranges from 2.0 to 3.4 in steps of 0.1, and x, used as the second coordinate,
    // ranges from 320 to 659. The first coordinate jumps to -200, then moves to 500.
    float duration = 2.0f + ((float) new Random().nextInt(15)) / 10.0f;
    float x = (float) (new Random().nextInt(340) + 320);
    // Slide the button from the left edge across the screen at a random height
    Timeline.createSequence().beginSequence().push(Tween.set(screen.buttons[index], ActorAccessor.POSITION).target(-200.0f, x).ease(Linear.INOUT)).push(Tween.to(screen.buttons[index], ActorAccessor.POSITION, duration).target(500.0f, x).ease(Linear.INOUT)).end().start(screen.tweenManager);
}
}
