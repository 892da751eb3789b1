package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

/**
 * Reveals the arrow after the doors open and
 * keeps it pulsing in scale.
 */
final class RevealArrowCallback implements TweenCallback {

    /** Reference to the parent piece listener. */
    final PieceDragListener pieceListener;

    /**
     * Creates the callback.
     *
     * @param pieceListener the parent piece listener
     */
    RevealArrowCallback(
            PieceDragListener pieceListener) {
        this.pieceListener = pieceListener;
    }

    @Override
    public void onEvent(int type, BaseTween source) {
        // Runs once, when the door timeline from PieceDragListener completes.
        PuzzleScene2 s = pieceListener.pieceActor.scene;

        // Add arrow to the STAGE
        s.stage.a(s.arrowImage);
        // The arrow joins the stage only now, so it cannot be clicked before the doors are open.
        s.arrowImage.setColor(1.0f, 1.0f,
            1.0f, 0.0f);

        // Fade in
        Timeline seq
            = Timeline.createSequence()
            .beginSequence();
        // The fade-in lasts 2 s. Its callback, FadeInCallback2, changes nothing.
        seq.push(
            Tween.to(s.arrowImage, ActorAccessor.ALPHA, 2.0f)
                .target(1.0f)
                .ease(Linear.INOUT))
            .end()
            .setCallback(
                new FadeInCallback2(
                    s));

        seq.start(s.tweenManager);

        // Click listener
        s.arrowImage.addListener(
            new ArrowClickListener3(
                s));
        s.arrowImage.getY();

        // Continuous scale pulse
        seq = Timeline.createSequence()
            .beginSequence();
        // The pulse goes 0.7 s down to 0.9 and 0.7 s back to 1.0, repeats forever and runs
        // alongside the fade-in.
        seq.push(
            Tween.to(
                s.arrowImage,
                ActorAccessor.SCALE, 0.7f)
                .target(0.9f, 0.9f)
                .ease(Linear.INOUT))
            .push(
                Tween.to(
                    s.arrowImage,
                    ActorAccessor.SCALE, 0.7f)
                    .target(1.0f, 1.0f)
                    .ease(Linear.INOUT))
            .end().repeat(-1, 0.0f);
        seq.start(s.tweenManager);
    }
}
