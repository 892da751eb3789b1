/*
 * Click handler for one small tile of AlimentiScene. A click marks the tile touched, plays a click
 * and a short scale pulse, then checks the whole board against puzzleState. On a match it locks
 * every tile, lights the next entry of lights and advances sequenceIndex. The eighth match also
 * squashes the two slots and hands on to AlimentiShowCallback. touched, hitCounts, puzzleState,
 * finished and sequenceIndex are shared with RoundResetTask, which refills them each round.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.scene.Utils;

final class MatchTileListener
  extends com.badlogic.gdx.f.a.c.e
{
  final AlimentiScene scene;
  private final int tileIndex;
  
  MatchTileListener(AlimentiScene scene, int tileIndex)
  {
    this.scene = scene;
    this.tileIndex = tileIndex;
  }
  
  @Override
  public final void a(com.badlogic.gdx.f.a.f event, float x, float y)
  {
    super.a(event, x, y);
    int i = this.tileIndex;
    // The flag stays set until RoundResetTask clears it, so a tile clicked twice counts once.
    this.scene.touched[i] = true;
    SoundManager.getInstance().playClick2();
    // Pulse: scale to 0.9, then back to 1.0, 0.2 seconds each.
    Timeline.createSequence().beginSequence().push(Tween.to(this.scene.smallItems[i], ActorAccessor.SCALE, 0.2F).target(0.9F, 0.9F).ease(Linear.INOUT)).push(Tween.to(this.scene.smallItems[i], ActorAccessor.SCALE, 0.2F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().start(this.scene.tweenManager);
    // solved only when exactly the tiles showing the target are touched
    boolean bool = true;
    int j = 0;
    // Example: with puzzleState 3 and hitCounts 3, 1, 3 on the first three tiles, touching tile 0
    // alone fails on tile 2, and touching 0 and 1 fails on tile 1; touching 0 and 2 passes if no
    // other tile shows 3. touched is read at every hitCounts index, so it must be at least as
    // long.
    while (j < this.scene.hitCounts.length)
    {
      if ((this.scene.touched[j]) && (this.scene.hitCounts[j] != this.scene.puzzleState)) {
        bool = false;
      }
      if ((!this.scene.touched[j]) && (this.scene.hitCounts[j] == this.scene.puzzleState)) {
        bool = false;
      }
      j++;
    }
    if (bool)
    {
      // finished tells RoundResetTask the round was solved, so its next run keeps the lights and
      // sequenceIndex.
      this.scene.finished = true;
      i = 0;
      while (i < this.scene.smallItems.length)
      {
        this.scene.smallItems[i].a(false);
        this.scene.smallItems[i].a(com.badlogic.gdx.f.a.l.disabled);
        i++;
      }
      if (i >= this.scene.smallItems.length)
      {
        SoundManager.getInstance().playBeep();
        // lights[sequenceIndex] is read before the increment, so lights needs an entry for each of
        // the 8 steps counted here.
        this.scene.lights[this.scene.sequenceIndex].a(true);
        this.scene.sequenceIndex = (1 + this.scene.sequenceIndex);
        // The match that moves sequenceIndex from 7 to 8 takes this branch.
        if (this.scene.sequenceIndex == 8)
        {
          this.scene.alimentiImage.a(false);
          Utils.disposeQuietly(this.scene.spawnTimer);
          // The two slots' SCALE goes to 0 on the first value and 1 on the second over 1.2
          // seconds, in parallel, and AlimentiShowCallback runs when both finish.
          SoundManager.getInstance().playDoorOpen();
          ((Timeline)Timeline.createSequence().beginParallel().push(Tween.to(this.scene.slots[0], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).push(Tween.to(this.scene.slots[1], ActorAccessor.SCALE, 1.2F).target(0.0F, 1.0F).ease(Linear.INOUT)).end().setCallback(new AlimentiShowCallback(this.scene))).start(this.scene.tweenManager);
        }
      }
    }
  }
}
