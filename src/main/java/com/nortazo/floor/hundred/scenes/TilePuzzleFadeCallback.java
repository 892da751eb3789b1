/*
 * Door-opening step of the WheelRoomScene unlock chain, started by TileRotateListener2 when the
 * solve fade completes. It plays the door sound, shrinks slotActors 0 and 1 in parallel over 1.2
 * seconds to zero in the first SCALE value while the second stays 1, then passes itself to
 * TilePuzzleRevealCallback, which reads the scene back through it.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class TilePuzzleFadeCallback implements TweenCallback {
	final WheelRoomScene scene;

	TilePuzzleFadeCallback(WheelRoomScene wheelroomscene) {
		super();
		scene = wheelroomscene;
	}

	@Override
	public final void onEvent(int type, BaseTween tween) {
		SoundManager.getInstance().playDoorOpen();
		WheelRoomScene wheelroomscene = scene;
		Timeline.createSequence().beginParallel().push(Tween.to(wheelroomscene.slotActors[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).push(Tween.to(wheelroomscene
				.slotActors[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).end().setCallback(new TilePuzzleRevealCallback(this)).start(wheelroomscene.tweenManager);
	}
}
