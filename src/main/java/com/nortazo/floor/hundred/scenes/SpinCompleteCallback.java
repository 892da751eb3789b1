/*
 * Runs at the end of each turn that TileRotateListener starts and checks whether every count in
 * rotations is a multiple of 4. On success it disables each piece, plays the door sound and
 * collapses both doors in parallel over 1.2 s. It then hands off to PuzzleFadeCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class SpinCompleteCallback implements TweenCallback
{
	final PuzzleScene scene;

	SpinCompleteCallback(PuzzleScene scene)
	{
		this.scene = scene;
	}

	public final void onEvent(int type, BaseTween<?> source)
	{
		boolean bool1 = true;

		// A count of 4 or 8 passes and a count of 5 fails; any single failing piece clears bool1.
		for (int j = 0; j < scene.rotations.length; j++)
			if (scene.rotations[j] % 4 == 0)
				continue;

			else
				bool1 = false;

		if (bool1)
		{
			int i;
			for (i = 0; i < scene.rotations.length; i++)
			{
				scene.pieces[i].a(com.badlogic.gdx.f.a.l.disabled);
				scene.pieces[i].a();
			}

			// i ends at rotations.length, so the doors open only when rotations has at least as
			// many entries as pieces.
			if (i >= scene.pieces.length)
			{
				SoundManager.getInstance().playDoorOpen();
				((Timeline)Timeline.createSequence().beginParallel().push(Tween.to(scene.doors[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(
						Linear.INOUT)).push(Tween.to(scene.doors[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).end()
						.setCallback(new PuzzleFadeCallback(scene))).start(scene.tweenManager);
			}
		}
	}
}
