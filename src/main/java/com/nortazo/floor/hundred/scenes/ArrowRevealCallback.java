package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

/**
 * Runs when both doors finish opening. It adds the arrow to the stage, starts a 2 s type-5 tween
 * on it and starts an endless pulse.
 */
final class ArrowRevealCallback implements TweenCallback
{
	final TileRotateScreen scene;

	ArrowRevealCallback(TileRotateScreen paramTileRotateScreen)
	{
		this.scene = paramTileRotateScreen;
	}

	public final void onEvent(int paramInt, BaseTween<?> paramBaseTween)
	{
		TileRotateScreen localTileRotateScreen = this.scene;
		localTileRotateScreen.stage.a(localTileRotateScreen.arrow);
		localTileRotateScreen.arrow.a(1.0F, 1.0F, 1.0F, 0.0F);
		((Timeline)Timeline.createSequence().beginSequence()
				.push(Tween.to(localTileRotateScreen.arrow, ActorAccessor.ALPHA, 2.0F).target(1.0F).ease(Linear.INOUT))
				.end()
				.setCallback(
						new FadeEndCallback(localTileRotateScreen)))
						.start(localTileRotateScreen.tweenManager);
		// The tap handler is attached while the 2 s tween is still running, so the arrow can be
		// tapped before that tween ends.
		localTileRotateScreen.arrow.a(new Scene12AdvanceListener(localTileRotateScreen));
		// Each pulse goes to 0.9 in 0.7 s and back to 1.0 in 0.7 s, making a 1.4 s cycle that
		// repeat(-1) runs forever.
		localTileRotateScreen.arrow.g();
		((Timeline)Timeline.createSequence().beginSequence()
				.push(Tween.to(localTileRotateScreen.arrow, ActorAccessor.SCALE, 0.7F).target(0.9F, 
						0.9F).ease(Linear.INOUT))
						.push(Tween.to(localTileRotateScreen.arrow, ActorAccessor.SCALE, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT))
						.end().repeat(-1, 0.0F)).start(localTileRotateScreen.tweenManager);
	}
}
