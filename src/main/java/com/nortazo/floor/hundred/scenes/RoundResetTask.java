/*
 * Timer task that starts a new round of AlimentiScene. If the previous round was not solved, it
 * plays an error sound, passes false to every light and resets sequenceIndex to 0, so all progress
 * is lost. It then picks a random target from 0 to 7 for puzzleState and shows its frame. Every
 * small tile is re-enabled with a random value from 0 to 7 and a cleared touched flag. Finally the
 * board is topped up so the target appears at least twice.
 */
package com.nortazo.floor.hundred.scenes;

import com.badlogic.gdx.utils.Timer;
import com.nortazo.floor.hundred.scene.SoundManager;
import java.util.Random;

final class RoundResetTask
  extends Timer.Task
{
  final AlimentiScene scene;
  
  RoundResetTask(AlimentiScene scene)
  {
    this.scene = scene;
  }
  
  @Override
  public final void run()
  {
    if (!this.scene.finished)
    {
      SoundManager.getInstance().playError();
      int i = 0;
      while (i < this.scene.lights.length)
      {
        this.scene.lights[i].a(false);
        i++;
      }
      this.scene.sequenceIndex = 0;
    }
    // Cleared in both cases, so the next run judges the new round; MatchTileListener can set it
    // true again.
    this.scene.finished = false;
    this.scene.puzzleState = new Random().nextInt(8);
    this.scene.alimentiImage.a(new com.badlogic.gdx.f.a.c.h(this.scene.alimentiFrames[this.scene.puzzleState]));
    int i = 0;
    int j = 0;
    while (i < this.scene.smallItems.length)
    {
      this.scene.smallItems[i].a(true);
      this.scene.smallItems[i].a(com.badlogic.gdx.f.a.l.enabled);
      // Tile values and puzzleState both come from nextInt(8), so piccoliFrames and alimentiFrames
      // each need eight frames.
      this.scene.hitCounts[i] = new Random().nextInt(8);
      this.scene.smallItems[i].a(new com.badlogic.gdx.f.a.c.h(this
        .scene.piccoliFrames[this.scene.hitCounts[i]]));
      this.scene.touched[i] = false;
      // j counts tiles already showing the target.
      if (this.scene.hitCounts[i] == this.scene.puzzleState) {
        j++;
      }
      i++;
    }
    // make sure at least two tiles show the target
    if (j < 2)
    {
      // Example: j of 0 converts two tiles and j of 1 converts one; a draw k that already matches
      // is retried without counting.
      i = 0;
      while (i < 2 - j)
      {
        // k comes from nextInt(8), so only the first eight tiles can be converted, and hitCounts
        // needs at least eight entries.
        int k = new Random().nextInt(8);
        if (this.scene.hitCounts[k] != this.scene.puzzleState)
        {
          this.scene.hitCounts[k] = this.scene.puzzleState;
          this.scene.smallItems[k].a(new com.badlogic.gdx.f.a.c.h(this
            .scene.piccoliFrames[this.scene.puzzleState]));
          i++;
        }
      }
    }
  }
}
