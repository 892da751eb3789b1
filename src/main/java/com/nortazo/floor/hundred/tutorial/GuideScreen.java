/*
 * Abstract base of the screens in ScreenFactory's table. It holds the shared GuideGame, stage and
 * TweenManager, and forwards a(delta) to the subclass update. It builds two navigation buttons,
 * and their listeners lead either to the unlock prompt or home. showUnlockDialog uses the floor
 * number, a telrilin check and a saved per-floor flag to decide between prompting for points and
 * showing the floor image at once.
 */
package com.nortazo.floor.hundred.tutorial;

import android.app.AlertDialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.aa;
import com.badlogic.gdx.graphics.p;
import com.nortazo.floor.hundred.scene.SoundManager;
import com.nortazo.floor.hundred.settings.GameSettings;
import com.nortazo.floor.hundred.ui.FloorImageDialog;

public abstract class GuideScreen implements aa {

	protected GuideGame game;
	
	public com.badlogic.gdx.f.a.j stage;
	
	/**
	 * Null until createTweenManager runs. Both button listeners start their press timelines on it,
	 * so it must exist before a button is pressed.
	 */
	public TweenManager tweenManager;
	
	 /**
	  * Written by ScoreCallback when the points store reports a total. It is read only when
	  * showUnlockDialog builds its message.
	  */
	 int score;
		com.badlogic.gdx.f.a.b.a playButton;
		 com.badlogic.gdx.f.a.b.a homeButton;
	/**
	 * The two textures are always replaced together, so checking playTexture alone in
	 * addNavButtons covers homeTexture too.
	 */
	p playTexture, homeTexture;

	
	public GuideScreen(GuideGame tutorialGame) {
		this.game = tutorialGame;
	
	}

	public abstract void show2();
    public abstract void render();
	public abstract void update(float delta);

	@Override
	public void a(float delta) {
		update(delta);
	}
    
	@Override
	public void a() {
		SoundManager.getInstance().loadSounds();
	}
	 /**
	  * Static, so AdRewardCallback and showUnlockDialog can both reach it. A floor of 0 or below
	  * shows a short failure toast instead of an image.
	  */
	 static  void showFloorDialog(int floor) {
		if(floor>0){
			 FloorImageDialog fid=new FloorImageDialog(floor);
				fid.show();
		}else {
			Toast.makeText(GameSettings.activity, "查看失败", Toast.LENGTH_SHORT).show();
	}
	}
	/**
	 * stage must already be set by the subclass. Each listener stores this floor, so calling this
	 * again with another floor builds new buttons tied to the new number.
	 */
	public final void addNavButtons(final int floor) {
	    // The last visit's buttons are released, as this floor's build makes them again.
		if (playTexture != null) {
			playTexture.dispose();
			homeTexture.dispose();
		}
		playTexture = new p(com.badlogic.gdx.h.e.internal("data/jiaocheng.png"));
		playButton=new com.badlogic.gdx.f.a.b.a(playTexture); 
	playButton.a(0.0F, 0.0F);
	playButton.a(new PlayButtonListener(this, floor));
			stage.a(playButton);
		  homeTexture = new p(com.badlogic.gdx.h.e.internal("data/gohome.png"));
		  homeButton=new com.badlogic.gdx.f.a.b.a(homeTexture);
			homeButton.a(240.0F, 0.0F);
			homeButton.a(new HomeButtonListener(this, floor));
			stage.a(homeButton);
					
	}
	public final void createTweenManager() {
		tweenManager=new TweenManager();
	}
	/**
	 * Floors 1 to 6, a false telrilin check, and floors already stored under their number as a
	 * string all skip the prompt and show the floor image directly.
	 */
	public final  void showUnlockDialog(int floor) {
		
		if(floor>6&&com.telrilin.TelrilinSdk.getInstance((Context) GameSettings.activity).isAdShown()&&
        	!GameSettings.activity.getSharedPreferences("hundredfloor", Context.MODE_PRIVATE).getBoolean(String.valueOf(floor), false)){
			
			// The score request goes out before the message is built, and the message shows
			// whatever score holds at that moment.
			com.telrilin.PointsStore.getInstance(GameSettings.activity).getPoints(new ScoreCallback(this));
	    		
	    		  String content="想要获得开门的图文攻略吗？安装推荐的免费精品应用即可获得10积分，查看仅需2积分，让你轻轻松松上到100层。\n"+"您当前的积分为：" +score;
       	   // Positive deducts points through UnlockClickListener, neutral opens the points page,
       	   // and negative only closes the dialog.
       	   AlertDialog dialog=new AlertDialog.Builder(GameSettings.activity).setTitle("温馨提示")
       			  .setMessage(content)  
       			  .setPositiveButton("看攻略", new UnlockClickListener(this,floor))
       			  .setNeutralButton("获取积分",new ScoreClickListener(this))
       			  .setNegativeButton("继续挑战", new CancelClickListener(this))
       			  .create();    
       			dialog.show();
           
        }else {
      	  
      	  showFloorDialog(floor);
        }
		
	}

}
