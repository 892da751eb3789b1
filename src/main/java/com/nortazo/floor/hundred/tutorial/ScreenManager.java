package com.nortazo.floor.hundred.tutorial;

/**
 * Created lazily on first getInstance; setGame must be called before switchScreen does anything.
 */
public final class ScreenManager {

   private static ScreenManager instance;
    GuideGame game;

    public static ScreenManager getInstance() {
        if(instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }
     
     // animationType 0 switches at once; any other value fades the previous screen out first
     public final void switchScreen(GuideScreen previous, GuideScreen next, int animationType) {
         // With no game set, the call is ignored without error.
         if(game != null) {
             if(animationType == 0) {
                 game.currentScreen  = next;
                next.show2();
                 game.a(next);
             }

             else {

                com.badlogic.gdx.f.a.e root = null;

                // This branch needs a non-null previous with a stage. GuideGame's first switch
                // passes null with type 0 and never reaches it.
                root = previous.stage.d();

                
                com.badlogic.gdx.f.a.a.b fadeOut = com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.b.class);
                fadeOut.d();
                fadeOut.e();
                fadeOut.f();

                com.badlogic.gdx.f.a.a.d switchAction = com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.d.class);
                switchAction.a(new ScreenSwitchTask(this, next));

                com.badlogic.gdx.f.a.a.e sequenceAction = com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.e.class);
                sequenceAction.a(fadeOut);
                sequenceAction.a(switchAction);

                // The two actions run in order on previous's root, so next is shown only after the
                // first one finishes.
                root.a(sequenceAction);
             }
         }
     }

	public final void setGame(GuideGame game) {
		this.game = game;
	}
}
