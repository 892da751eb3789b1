/*
 * Lazily created singleton that changes GuideGame.currentScreen. switchScreen can switch at once:
 * it assigns the next screen, calls its show2 and passes it to game.a. Otherwise it queues a
 * sequence on the previous screen's stage root that fades alpha to 0 over 0.5 s, then runs a
 * ScreenSwitchTask that does the same three steps. Until setGame has run, every call does nothing.
 */
package com.nortazo.floor.hundred.tutorial;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public final class ScreenManager {

   private static ScreenManager instance;
    GuideGame game;

    /**
     * Created on the first call, so the game given to setGame lives on this one shared instance.
     */
    public static ScreenManager getInstance() {
        if(instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }
     
     // animationType 0 switches at once; any other value fades the previous screen out first
     public final void switchScreen(GuideScreen previous, GuideScreen next, int animationType) {
         if(game != null) {
             if(animationType == 0) {
                 game.currentScreen  = next;
                next.show2();
                 game.a(next);
             }

             else {

                Group root = null;

                // Used only on the fading path. The fade and the switch run as the root Group
                // acts, so the new screen appears only after the 0.5 s fade.
                root = previous.stage.getRoot();

                
                AlphaAction fadeOut = Actions.action(AlphaAction.class);
                fadeOut.setAlpha(0f);
                fadeOut.setDuration(0.5f);
                fadeOut.setInterpolation(null);

                RunnableAction switchAction = Actions.action(RunnableAction.class);
                switchAction.setRunnable(new ScreenSwitchTask(this, next));

                // A sequence keeps the order, so the switch runnable waits for the fade to finish.
                SequenceAction sequenceAction = Actions.action(SequenceAction.class);
                sequenceAction.addAction(fadeOut);
                sequenceAction.addAction(switchAction);

                root.addAction(sequenceAction);
             }
         }
     }

	public final void setGame(GuideGame game) {
		this.game = game;
	}
}
