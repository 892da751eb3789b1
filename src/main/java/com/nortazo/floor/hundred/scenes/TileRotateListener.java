/*
 * Turns one PuzzleScene piece a quarter turn on each a call. The count in rotations[tileIndex]
 * goes up by one, and a sequence grows the piece to 1.2, tweens its ROTATION to count × -90 and
 * shrinks it back to 1.0. The sequence ends in SpinCompleteCallback, which checks every count.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class TileRotateListener extends com.badlogic.gdx.f.a.c.e
{
	final PuzzleScene scene;
	private final int tileIndex;

	TileRotateListener(PuzzleScene scene, int tileIndex)
	{
		this.scene = scene;
		this.tileIndex = tileIndex;
	}

	public final void a(com.badlogic.gdx.f.a.f event, float x, float y)
	{
		super.a(event, x, y);
		SoundManager.getInstance().playWheel2();
		PuzzleScene puzzle = this.scene;
		int i = this.tileIndex;
		// For example, a count of 3 becomes 4 and ROTATION targets -360, so the piece keeps
		// turning the same way instead of going back toward 0.
		int j = 1 + puzzle.rotations[i];
		puzzle.pieces[i].a(101);
		puzzle.rotations[i] = j;
		// rotations[i] is stored before this change, so a count of -1 is saved as 0 while the
		// tween still targets 4 × -90 = -360.
		if (j == 0)
			j = 4;
		((Timeline)Timeline.createSequence().beginSequence().push(Tween.to(puzzle.pieces[i], ActorAccessor.SCALE, 0.5F).target(1.2F, 
				1.2F).ease(Linear.INOUT)).push(Tween.to(puzzle.pieces[i], ActorAccessor.ROTATION, 0.5F).target(j * -90).ease(Linear.INOUT))
				.push(Tween.to(puzzle.pieces[i], ActorAccessor.SCALE, 0.2F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().setCallback(
						new SpinCompleteCallback(puzzle))).start(puzzle.tweenManager);
	}
}
