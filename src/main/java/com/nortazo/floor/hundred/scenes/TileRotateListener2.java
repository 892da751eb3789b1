/*
 * Each call to a advances one wheel tile by one of eight positions, shows the matching
 * coronaRegions image and checks every tile against targetNumbers. On a full match it disables
 * every tile, rings the bell and runs one sequential fade whose completion starts
 * TilePuzzleFadeCallback.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final class TileRotateListener2 extends com.badlogic.gdx.f.a.c.e {
	final WheelRoomScene scene;
	private final int tileIndex;

	TileRotateListener2(WheelRoomScene wheelroomscene, int i) {
		super();
		scene = wheelroomscene;
		tileIndex = i;
	}

	@Override
	public final void a(com.badlogic.gdx.f.a.f event, float x, float y) {
		super.a(event, x, y);
		SoundManager.getInstance().playClick2();
		int ai[] = scene.spinCounts;
		int k = tileIndex;
		// each tile cycles through eight positions
		ai[k] = (ai[k] + 1) % 8;
		// coronaRegions is indexed by position, so it needs at least eight entries; a tile at 7
		// wraps to 0 and shows coronaRegions[0].
		scene.coronaButtons[tileIndex].setDrawable(new com.badlogic.gdx.f.a.c.h(scene.coronaRegions[scene.spinCounts[tileIndex]]));
		WheelRoomScene wheelroomscene = scene;
		boolean flag = true;
		for (int i = 0; i < wheelroomscene.spinCounts.length; i++)
			if (wheelroomscene.spinCounts[i] != wheelroomscene.targetNumbers[i])
				flag = false;
		if (flag) {
			for (int j = 0; j < wheelroomscene.coronaButtons.length; j++)
				wheelroomscene.coronaButtons[j].setTouchable(com.badlogic.gdx.f.a.l.disabled);
			SoundManager.getInstance().playBell();
			// Sequential: each 0.3-second fade waits for the one before, so with four tiles the
			// tiles plus wheel, bar and indicator take 7 × 0.3 = 2.1 seconds before the callback.
			Timeline timeline = Timeline.createSequence().beginSequence();
			int n = 0;
			while (n < wheelroomscene.coronaButtons.length)
				timeline.push(Tween.to(wheelroomscene.coronaButtons[n++], ActorAccessor.ALPHA, 0.3F).target(0.0F).ease(Linear.INOUT));
			if (n >= wheelroomscene.coronaButtons.length)
				timeline.push(Tween.to(wheelroomscene.wheelActor, ActorAccessor.ALPHA, 0.3F).target(0.0F).ease(Linear.INOUT)).push(Tween.to(wheelroomscene.barActor, ActorAccessor.ALPHA, 0.3F)
						.target(0.0F).ease(Linear.INOUT)).push(Tween.to(wheelroomscene.indicatorActor, ActorAccessor.ALPHA, 0.3F).target(0.0F).ease(Linear.INOUT)).end().setCallback(new TilePuzzleFadeCallback(wheelroomscene))
						.start(wheelroomscene.tweenManager);
		}
	}
}
