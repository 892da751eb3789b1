package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

/**
 * Tap handler for one piece. Each tap adds one quarter turn to that piece's counter.
 */
final class TileRotateListener extends com.badlogic.gdx.f.a.c.e
{
	final PuzzleScene scene;
	private final int tileIndex;

	TileRotateListener(PuzzleScene paramPuzzleScene, int paramInt)
	{
		this.scene = paramPuzzleScene;
		this.tileIndex = paramInt;
	}

	public final void a(com.badlogic.gdx.f.a.f paramf, float paramFloat1, float paramFloat2)
	{
		super.a(paramf, paramFloat1, paramFloat2);
		SoundManager.getInstance().playWheel2();
		PuzzleScene localPuzzleScene = this.scene;
		int i = this.tileIndex;
		int j = 1 + localPuzzleScene.rotations[i];
		localPuzzleScene.pieces[i].a(101);
		// The counter is stored before the tween starts, so a quick second tap targets the newer
		// angle. The angle grows without bound: the 5th tap targets -450, which the modulo-4 check
		// treats as one quarter turn.
		localPuzzleScene.rotations[i] = j;
		if (j == 0)
			j = 4;
		((Timeline)Timeline.createSequence().beginSequence().push(Tween.to(localPuzzleScene.pieces[i], ActorAccessor.SCALE, 0.5F).target(1.2F, 
				1.2F).ease(Linear.INOUT)).push(Tween.to(localPuzzleScene.pieces[i], ActorAccessor.ROTATION, 0.5F).target(j * -90).ease(Linear.INOUT))
				.push(Tween.to(localPuzzleScene.pieces[i], ActorAccessor.SCALE, 0.2F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().setCallback(
						new SpinCompleteCallback(localPuzzleScene))).start(localPuzzleScene.tweenManager);
	}
}
