/*
 * Runs when the door-squash timeline started by ResetPortaCallback fires, and brings in the exit
 * arrow. It reaches the scene through callback.listener.scene and adds the arrow to the stage. It
 * then fades the arrow in, attaches a NextLevelListener and starts an endless pulse, all on the
 * scene's tweenManager.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class FadeInCallback3
  implements TweenCallback
{
  final ResetPortaCallback callback;
  
  FadeInCallback3(ResetPortaCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public final void onEvent(int type, BaseTween source)
  {
    DoorSequenceScene scene = this.callback.listener.scene;
    
    scene.stage.a(scene.arrowImage);
    scene.arrowImage.a(1.0F, 1.0F, 1.0F, 0.0F);
    // The ALPHA tween takes the arrow to 1 linearly over 2 seconds.
    Timeline.createSequence().beginSequence().push(Tween.to(scene.arrowImage, ActorAccessor.ALPHA, 2.0F).target(1.0F).ease(Linear.INOUT)).end().setCallback(new EmptyTweenCallback(scene)).start(scene.tweenManager);
    
    scene.arrowImage.a(new NextLevelListener(scene));
    
    scene.arrowImage.g();
    
    // Two 0.7 second scale steps, to 0.9 and back to 1.0, make one 1.4 second pulse; repeat(-1, 0)
    // repeats it endlessly with no pause.
    Timeline.createSequence().beginSequence().push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7F).target(0.9F, 0.9F).ease(Linear.INOUT)).push(Tween.to(scene.arrowImage, ActorAccessor.SCALE, 0.7F).target(1.0F, 1.0F).ease(Linear.INOUT)).end().repeat(-1, 0.0F).start(scene.tweenManager);
  }
}
