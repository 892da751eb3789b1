package com.nortazo.floor.hundred.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that draws a particle effect, so that the effect takes its place in the stage's
 * drawing order. The effect keeps its own position; the floors set it and start it.
 */
public final class SpriteActor extends Actor implements com.badlogic.gdx.f.a.b_2 {

	private ParticleEffect effect;

	public void setSprite(ParticleEffect effect) {
		this.effect = effect;
	}

	public void setEffect(ParticleEffect effect) {
		this.effect = effect;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		effect.draw(batch, Gdx.graphics.getDeltaTime());
	}
}
