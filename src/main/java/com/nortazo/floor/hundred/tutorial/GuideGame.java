/*
 * Game object for the tutorial screens. a() registers the tween accessors, builds the screen table
 * through ScreenFactory, hands this game to ScreenManager and switches to screens[0] with no fade.
 * c() passes currentScreen the delta from getDeltaTime, then calls its render, or clears to black
 * when there is no screen.
 */
package com.nortazo.floor.hundred.tutorial;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.nortazo.floor.hundred.scene.ActorAccessor;
import com.nortazo.floor.hundred.scene.SpriteAccessor;

public final class GuideGame extends com.badlogic.gdx.g {

	
	GuideScreen currentScreen;

	@Override
	public final void a() {
		
		Tween.setWaypointsLimit(5);
		

		// Accessors must be registered before any Tween.to on these types. The button listeners
		// later tween with ActorAccessor.SCALE.
		Tween.registerAccessor(com.badlogic.gdx.scenes.scene2d.Actor.class, new ActorAccessor());
		Tween.registerAccessor(ParticleEffect.class,
				new SpriteAccessor());

		
		new ScreenFactory(this).createScreens();
		// createScreens must run first, or screens is still null here. Index 0 holds
		// MainMenuScreen.
		currentScreen = ScreenFactory.screens[0];

		// setGame must come before switchScreen, because switchScreen does nothing while its game
		// is null.
		ScreenManager.getInstance().setGame(this);
		ScreenManager.getInstance().switchScreen(null, currentScreen, 0);
		
	}

	@Override
	public final void c() {

		currentScreen.a(com.badlogic.gdx.h.b.getDeltaTime());
		if (currentScreen != null) {
			currentScreen.render();
		} else {

			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		}

	}

	
}
