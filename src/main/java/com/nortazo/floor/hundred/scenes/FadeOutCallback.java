/*
 * Runs when the seventh scene's doors finish opening. It adds the arrow to that scene's stage and
 * tweens its alpha to 1 over two seconds, ending in SeventhFadeDoneCallback. It then attaches
 * NextLevelClick to the arrow and starts an endless pulse between scale 0.9 and 1.
 */
package com.nortazo.floor.hundred.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import com.nortazo.floor.hundred.scene.ActorAccessor;

final class FadeOutCallback implements TweenCallback {
final FadeOutClick owner;
FadeOutCallback(FadeOutClick scene) {
	owner = scene;
}
@Override
public void onEvent(int type, BaseTween<?> source) {
	// The scene is reached through the click listener that started the door tween.
	final SeventhScene owner1 = owner.owner;
    owner1.stage.a(owner1.arrowImage);
    owner1.arrowImage.a(1,1,1,0);
    Timeline.createSequence().beginSequence()
        .push(Tween.to(owner1.arrowImage, ActorAccessor.ALPHA, 2.f).target(1.f).ease(Linear.INOUT))
    .end()
    .setCallback(new SeventhFadeDoneCallback(owner1))
    .start(owner1.tweenManager);
    owner1.arrowImage.a(new NextLevelClick(owner1));
    owner1.arrowImage.g();
    // repeat(-1, 0) loops the 1.4-second shrink-and-grow cycle with no pause between cycles.
    Timeline.createSequence().beginSequence()
        .push(Tween.to(owner1.arrowImage, ActorAccessor.SCALE, 0.7f).target(0.9f, 0.9f).ease(Linear.INOUT))
        .push(Tween.to(owner1.arrowImage, ActorAccessor.SCALE, 0.7f).target(1, 1).ease(Linear.INOUT))
    .end()
    .repeat(-1, 0.0f)
    .start(owner1.tweenManager);
    
}
}
