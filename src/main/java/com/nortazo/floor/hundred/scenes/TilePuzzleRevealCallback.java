/*
 * Last step of the WheelRoomScene unlock chain, run when both slot actors finish shrinking. It
 * adds arrowActor to the stage fully transparent, fades it in over 2 seconds with
 * WheelEmptyCallback on completion, attaches a TilePuzzleRevealListener and starts a looping
 * pulse, all on the scene's tweenManager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class TilePuzzleRevealCallback implements TweenCallback {
	final TilePuzzleFadeCallback owner;

	TilePuzzleRevealCallback(TilePuzzleFadeCallback fadeCallback) {
		super();
		owner = fadeCallback;
	}

	@Override
	public final void onEvent(int type, BaseTween tween) {
		WheelRoomScene wheelroomscene = owner.scene;
		wheelroomscene.stage.a(wheelroomscene.arrowActor);
		wheelroomscene.arrowActor.setColor(1.0F, 1.0F, 1.0F, 0.0F);
		// The pulse below starts alongside this fade: 0.7 seconds down to scale 0.9 and 0.7 back
		// to 1, 1.4 seconds per cycle, looped by repeat(-1, 0).
		Timeline.createSequence().beginSequence().push(Tween.to(wheelroomscene.arrowActor, ActorAccessor.ALPHA, 2.0F).target(1.0F).ease(Linear.INOUT)).end().setCallback(new WheelEmptyCallback(wheelroomscene)).start(wheelroomscene.tweenManager);
		wheelroomscene.arrowActor.addListener(new TilePuzzleRevealListener(wheelroomscene));
		wheelroomscene.arrowActor.getY();
		// endless pulsing of the arrow
		Timeline.createSequence().beginSequence().push(Tween.to(wheelroomscene.arrowActor, ActorAccessor.SCALE, 0.7F).target(0.9F, 0.9F).ease(Linear.INOUT)).push(Tween.to(wheelroomscene
				.arrowActor, ActorAccessor.SCALE, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().repeat(-1, 0.0F).start(wheelroomscene.tweenManager);
	}
}
