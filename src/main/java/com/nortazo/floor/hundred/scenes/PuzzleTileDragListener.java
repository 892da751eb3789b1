/*
 * Drags one puzzle tile with the first finger. On release it snaps the tile onto a free target
 * slot or tweens it back to its home, then checks whether every tile sits in its solution slot.
 * Slot bookkeeping is shared through Scene15Screen.occupiedSlot, indexed by tile. A full match
 * locks all tiles and opens the door, and Scene15ArrowRevealCallback then reveals the arrow.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SoundManager;

final   class PuzzleTileDragListener extends InputListener
 {
final PuzzleTile tile;
private final int tileIndex;

PuzzleTileDragListener(PuzzleTile tile, int tileIndex) {
    this.tile      = tile;
    this.tileIndex = tileIndex;
 }
@Override
public void touchDragged(InputEvent event, float x, float y, int pointer) {
    super.touchDragged(event, x, y, pointer);
    // Drags and releases from other fingers are ignored here as well.
    if (pointer != 0) return;
    // Centers the tile under the finger in stage coordinates, so the tile jumps to the touch point
    // whatever spot on it was grabbed.
    float nx = event.getStageX() - tile.getWidth()/2f;
    float ny = event.getStageY() - tile.getHeight()/2f;
    tile.setPosition(nx, ny);
 }
 @Override
 public boolean touchDown(InputEvent event,
                          float x, float y, int pointer, int button) {
     // Accepting only pointer 0 means scene2d sends drag and release events here just for the
     // first finger.
     return (pointer == 0);
 }
 @Override
     public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
         super.touchUp(event, x, y, pointer, button);
         if (pointer != 0) return;
         int i = this.tileIndex;
         Scene15Screen s = this.tile.scene;
         // Verifica snap su slot
         boolean snapped = false;
         for (int slot = 0; slot < s.tiles.length; slot++) {
             // The tile's lower-left corner must lie strictly inside snapTolerance of the slot
             // corner; with tolerance 20 and slot 0 at (8, 625), x must be in (-12, 28) and y in
             // (605, 645).
             if (s.tiles[i].getX() > s.targetX[slot] - s.snapTolerance &&
                 s.tiles[i].getX() < s.targetX[slot] + s.snapTolerance &&
                 s.tiles[i].getY() > s.targetY[slot] - s.snapTolerance &&
                 s.tiles[i].getY() < s.targetY[slot] + s.snapTolerance) {

                 // Slot già occupato da un'altra tessera?
                 boolean occupied = false;
                 for (int j = 0; j < s.occupiedSlot.length; j++) {
                     // Only another tile makes a slot taken, so a tile may drop back onto its own
                     // slot; if the slot is taken, the loop goes on to any later slot in range.
                     if (j != i && s.occupiedSlot[j] == slot) { occupied = true; break; }
                 }

                 if (!occupied) {
                     // Snap sul target
                     SoundManager.getInstance().playSnap();
                     s.occupiedSlot[i] = slot;
                     s.tiles[i].setPosition(s.targetX[slot], s.targetY[slot]);
                     snapped = true;
                     break;
                 }
             }
         }
         // Nessuno snap → ritorno a home
         if (!snapped) {
             SoundManager.getInstance().playError();
             Timeline.createSequence()
                 .beginSequence()
                     .push(Tween.to(s.tiles[i], ActorAccessor.POSITION, 1f)
                               .target(s.homeX[i], s.homeY[i])
                               .ease(Linear.INOUT))
                 .end()
                 .start(s.tweenManager);
             // A missed drop also frees whatever slot this tile held before.
             s.occupiedSlot[i] = -1;
         }
         // Controlla soluzione
         boolean solutionfine = true;
         // Every tile must match, including ones never placed, which still hold -1.
         for (int k = 0; k < s.solution.length; k++) {
             if (s.solution[k] != s.occupiedSlot[k]) {
                 solutionfine = false;
                 break;
             }
         }
         if (solutionfine) {
             for (int k = 0; k < s.solution.length; k++) {
                 // Locking the tiles stops any later drag from undoing the solved state or opening
                 // the door a second time.
                 s.tiles[k].setTouchable(Touchable.disabled);
             }
             // Both door halves shrink to zero width over 1.2 s around the outer-edge origins set
             // in buildScene.
             SoundManager.getInstance().playDoorOpen();
             // Apri la porta e rivela la freccia
             Timeline.createSequence()
                 .beginParallel()
                     .push(Tween.to(s.fadeImages[0], ActorAccessor.SCALE, 1.2f).target(0, 1f).ease(Linear.INOUT))
                     .push(Tween.to(s.fadeImages[1], ActorAccessor.SCALE, 1.2f).target(0, 1f).ease(Linear.INOUT))
                 .end()
                 .setCallback(new  Scene15ArrowRevealCallback(s))
                 .start(s.tweenManager);
         }
 }
}
